/*
 * Bridge handler that opens a WeChat mini program at a path the page supplies. The JSON argument
 * is parsed into ShareSmallApp, and its path goes into a launch request sent through the
 * activity's wxApi. The JavaScript callback is never answered.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obnorel.app.mvp.model.api.modulebean.ShareSmallApp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import logging.util.Logger;

/**
 * pull applet
 */
@SuppressWarnings("ALL")
class LaunchMiniProgramHandler implements BridgeHandler {
    ;

    final WebMainActActivity activity;

    LaunchMiniProgramHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("ALL")
    @Override
    public void handler(String javascriptParams, CallBackFunction javascriptCallback) {
        Logger.log("拉起小程序"+javascriptParams);
        ShareSmallApp data = GsonUtils.fromJson(javascriptParams,ShareSmallApp.class);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; //小程序原始id
        req.path = data.getPath();                  //Enter the browsing address of the applet
        req.miniprogramType = 0;// 0: official version
        // sendReq hands the request to WeChat; its return value is not checked.
        activity.wxApi.sendReq(req);


    }
}
