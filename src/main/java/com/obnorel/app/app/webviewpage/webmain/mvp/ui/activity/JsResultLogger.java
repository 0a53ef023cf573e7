package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.github.lzyzsd.jsbridge.g_2;

import g.a.b_2;

/**
 * a(data) only logs the returned data.
 */
class JsResultLogger implements g_2 {
    final WebMainActActivity activity;

    JsResultLogger(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String data) {
        b_2.a("返回结果" + data, new Object[0]);
    }
}
