/*
 * Receives the page's answer to a bridge call and only writes it to the log after the 返回结果 prefix;
 * nothing is sent back or changed.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import logging.util.Logger;

/**
 * Same behavior as JsResultLogger: onCallBack(data) only logs.
 */
class RefreshResultLogger implements CallBackFunction {
    final WebMainActActivity activity;

    RefreshResultLogger(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String data) {
        Logger.log("返回结果" + data);
    }
}
