/*
 * AgentWeb settings that install ResourceDownloadImpl as the WebView's download handler and ignore
 * the DownloadListener passed in. setDownloader reads the AgentWeb stored by bindAgentWebSupport,
 * so that binding must come first.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebListenerManager;

class WebDownloadSettings extends AbsAgentWebSettings {

    final WebMainActActivity activity;

    WebDownloadSettings(WebMainActActivity activity){
        this.activity = activity;
    }

    private AgentWeb agentWeb;

    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        // The WebView's context is cast to Activity, so the WebView must be hosted by an activity.
        super.setDownloader(webView, new ResourceDownloadImpl(this,(Activity) webView.getContext(), webView, agentWeb.getPermissionInterceptor()));
        return this;
    }

}
