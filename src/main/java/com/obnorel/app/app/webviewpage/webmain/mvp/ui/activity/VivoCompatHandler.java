/*
 * Answers the page's compatibility query by replying through the bridge callback with a
 * CompatMatchMsg serialized to JSON.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.os.Build;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obnorel.app.app.eventmsg.CompatMatchMsg;
import com.obnorel.app.app.util.DeviceUtils;

import logging.util.Logger;

class VivoCompatHandler implements BridgeHandler {

    final WebMainActActivity activity;

    VivoCompatHandler(WebMainActActivity activity) {
        this.activity =activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        Logger.log("是否是vivo5.0版本型号");
        // The flag is true only on vivo devices below API 23, that is Android 5.x or older: API 22
        // gives true, API 23 gives false.
        function.onCallBack(GsonUtils.toJson(new CompatMatchMsg(DeviceUtils.isVivo() && Build.VERSION.SDK_INT < 23), CompatMatchMsg.class));
    }

}
