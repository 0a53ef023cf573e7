package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import com.blankj.utilcode.util.q;
import com.mob.pushsdk.MobPushCallback;

/**
 * Stores the push registration id under REGISTERID, which the login request reads back.
 */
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
        g.a.b_2.a("存储rid" + rId, new Object[0]);
        q.a("REGISTERID", rId);
    }
}
