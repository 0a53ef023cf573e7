/*
 * Adds two view callbacks to IView: reLogin, and jumpToNext, which takes a cookie message string.
 */
package com.obnorel.app.app.splansh.contract;

import com.jess.arms.mvp.IView;

public interface SplanshViewContract extends IView{
    void reLogin();
    void jumpToNext(String cookieMessage);
}
