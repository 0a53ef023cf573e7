package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.github.lzyzsd.jsbridge.g_2;

import g.a.b_2;

/**
 * Same behavior as JsResultLogger: a(data) only logs.
 */
class JsResultLoggerAlt implements g_2 {
    final WebMainActActivity activity;

    JsResultLoggerAlt(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String data) {
        b_2.a("返回结果" + data, new Object[0]);
    }
}
