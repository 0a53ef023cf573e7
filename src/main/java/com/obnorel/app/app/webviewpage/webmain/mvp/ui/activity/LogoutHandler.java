/*
 * Handles the page's logout request over the JS bridge: it overwrites the stored AUTHTOKEN with a
 * fixed Basic value, then asks the activity's presenter to log out with the stored REGISTERID and
 * USERID.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obnorel.app.app.webviewpage.webmain.mvp.presenter.WebMainActPresenter;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginOutRequest;

import logging.util.Logger;

class LogoutHandler implements BridgeHandler {

    final WebMainActActivity activity;

    LogoutHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        Logger.log("js呼叫跳转登出");
        // Runs before the logout request is built, so the logout call goes out after the stored
        // token has changed.
        com.blankj.utilcode.util.SPUtils.getInstance().put("AUTHTOKEN", "Basic YOUR_BASIC_AUTH_CREDENTIALS");
        ((WebMainActPresenter) activity.mPresenter).loginOut(new LoginOutRequest(com.blankj.utilcode.util.SPUtils.getInstance().getString("REGISTERID", null), com.blankj.utilcode.util.SPUtils.getInstance().getLong("USERID")));

    }

}
