package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.os.Build;

import com.blankj.utilcode.util.c_2;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obnorel.app.app.eventmsg.CompatMatchMsg;
import com.obnorel.app.app.util.DeviceUtils;

import g.a.b_2;

class VivoCompatHandler implements BridgeHandler {

    final WebMainActActivity activity;

    VivoCompatHandler(WebMainActActivity activity) {
        this.activity =activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        b_2.a("是否是vivo5.0版本型号", new Object[0]);
        // Replies to JS with a serialized CompatMatchMsg, true only on vivo devices below API 23
        // (Android 6.0); data is ignored.
        function.onCallBack(c_2.a(new CompatMatchMsg(DeviceUtils.isVivo() && Build.VERSION.SDK_INT < 23), CompatMatchMsg.class));
    }

}
