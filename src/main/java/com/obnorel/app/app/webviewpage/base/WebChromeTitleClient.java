/*
 * Forwards each page title the WebView reports to the owning BaseAgentWebActivity, after the
 * middleware base class has handled it.
 */
package com.obnorel.app.app.webviewpage.base;

import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

class WebChromeTitleClient extends MiddlewareWebChromeBase {
    /**
     * Receives every title through onPageTitleChanged.
     */
    final BaseAgentWebActivity activity;

    WebChromeTitleClient(BaseAgentWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.onPageTitleChanged(view, title);

    }
}
