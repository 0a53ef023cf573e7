/*
 * Callback for data that the page's JavaScript returns through the bridge; it holds the activity
 * but uses nothing from it.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import logging.util.Logger;

/**
 * onCallBack(data) only logs the returned data.
 */
class JsResultLogger implements CallBackFunction {
    final WebMainActActivity activity;

    JsResultLogger(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBack(String data) {
        Logger.log("返回结果" + data);
    }
}
