/*
 * Bridge handler that writes app values as cookies for the URL currently loaded in the activity's
 * bridgeWebView, each time the page asks. Each syncCookie call sets one name=value pair: fixed
 * topGuide and bottomGuide values of 20, the stored AUTHTOKEN, SHOPID and USERID from SPUtils, and
 * a fixed version.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AgentWebConfig;

import logging.util.Logger;

//sync cookies
class SyncCookieHandler implements BridgeHandler {

    final  WebMainActActivity activity;

    SyncCookieHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String javascriptParams, CallBackFunction javascriptCallback) {
        Logger.log(activity.bridgeWebView.getUrl()+"開始同步"+javascriptParams);
        AgentWebConfig.syncCookie(activity.bridgeWebView.getUrl(), "topGuide=20");
        AgentWebConfig.syncCookie(activity.bridgeWebView.getUrl(), "bottomGuide=20");
        // A missing AUTHTOKEN falls back to null, which string concatenation writes as token=null.
        AgentWebConfig.syncCookie(activity.bridgeWebView.getUrl(), "token="+ com.blankj.utilcode.util.SPUtils.getInstance().getString("AUTHTOKEN", null));
        AgentWebConfig.syncCookie(activity.bridgeWebView.getUrl(), "shopId="+com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID"));
        AgentWebConfig.syncCookie(activity.bridgeWebView.getUrl(), "userId="+com.blankj.utilcode.util.SPUtils.getInstance().getLong("USERID"));
        AgentWebConfig.syncCookie(activity.bridgeWebView.getUrl(), "version="+"1.0.0");
    }
}
