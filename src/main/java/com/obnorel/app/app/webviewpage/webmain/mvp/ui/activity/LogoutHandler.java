package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.blankj.utilcode.util.q;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obnorel.app.app.webviewpage.webmain.mvp.presenter.WebMainActPresenter;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginOutRequest;

import g.a.b_2;

class LogoutHandler implements BridgeHandler {

    final WebMainActActivity activity;

    LogoutHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        b_2.a("js呼叫跳转登出", new Object[0]);
        // Runs before loginOut, so AUTHTOKEN already holds the Basic value when the request is
        // built; function is never called back.
        q.a("AUTHTOKEN", "Basic YOUR_BASIC_AUTH_CREDENTIALS");
        ((WebMainActPresenter) activity.mPresenter).loginOut(new LoginOutRequest(q.b("REGISTERID"), q.a("USERID")));

    }

}
