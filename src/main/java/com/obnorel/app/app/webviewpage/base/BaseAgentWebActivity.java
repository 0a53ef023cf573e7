package com.obnorel.app.app.webviewpage.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;

/**
 * A screen that shows one web page in an AgentWeb container, with WebClientBridge and
 * WebChromeTitleClient as its middlewares; page titles arrive through onPageTitleChanged.
 */
public abstract class BaseAgentWebActivity extends AppCompatActivity {
    protected AgentWeb mAgentWeb;

    /**
     * The view the container goes into; the subclass's content view holds it.
     */
    protected abstract ViewGroup getAgentWebParent();

    protected abstract String getUrl();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .useMiddlewareWebClient(new WebClientBridge(this))
                .useMiddlewareWebChrome(new WebChromeTitleClient(this))
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    protected void onPageTitleChanged(WebView view, String title) {
    }
}
