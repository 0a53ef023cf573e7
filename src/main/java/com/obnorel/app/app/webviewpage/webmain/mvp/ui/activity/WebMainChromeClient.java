package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

import logging.util.Logger;

/**
 * Chrome client of the shop web app; logs the page titles it gets.
 */
class WebMainChromeClient extends WebChromeClient {
    final WebMainActActivity activity;

    WebMainChromeClient(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Logger.log("页面标题" + title);
    }
}
