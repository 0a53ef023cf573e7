/*
 * Receives the number string the web page sends over the JS bridge and only writes it to the log.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import logging.util.Logger;

class VerifyCodeHandler implements BridgeHandler {

    final WebMainActActivity activity;

    VerifyCodeHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {

        Logger.log("獲取到號碼：" + data);
    }

}
