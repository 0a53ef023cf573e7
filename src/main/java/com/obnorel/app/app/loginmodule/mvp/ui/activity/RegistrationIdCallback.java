/*
 * Receives the MobPush registration id requested in LoginActivity.initData and stores it in
 * SPUtils under REGISTERID, where the login click reads it for LoginRequest.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import com.mob.pushsdk.MobPushCallback;

class RegistrationIdCallback implements MobPushCallback<String>
{
    final LoginActivity activity;

    RegistrationIdCallback(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCallback(String rId)
    {
        logging.util.Logger.log("存储rid" + rId);
        com.blankj.utilcode.util.SPUtils.getInstance().put("REGISTERID", rId);
    }
}
