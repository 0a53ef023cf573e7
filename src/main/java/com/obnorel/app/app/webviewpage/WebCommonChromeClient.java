/*
 * Copies each page title that the WebView reports into WebCommonActivity's title TextView. Null
 * titles are skipped, so the previous title stays in place.
 */
package com.obnorel.app.app.webviewpage;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import logging.util.Logger;

 class WebCommonChromeClient extends WebChromeClient {
    final WebCommonActivity activity ;

     WebCommonChromeClient(WebCommonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Logger.log("title"+title);
        if (title != null) {
            activity.commonweb_title_tv.setText(title);
        }
    }

}
