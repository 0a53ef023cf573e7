/*
 * Lets the keyboard's next, done or Enter key request a verification code the same way the
 * get-code view does. It hides the keyboard, checks the phone format, and then either calls the
 * presenter's sendCode or shows the format error.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obnorel.app.app.util.NumberFormatter;
import com.obnorel.app.mvp.model.api.modulebean.request.SendRequest;
import com.obnorel.app.R;

class LoginEditorActionListener implements TextView.OnEditorActionListener
{
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
    {
        // IME actions can arrive with a null event, hence the null check before the Enter test.
        // Only ACTION_DOWN counts, so one Enter press sends a single request.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_DOWN))
        {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
            //调用获取短信验证码接口
            if (NumberFormatter.isPhoneFormatValid(activity.login_inputusername_et
                    .getText()
                    .toString()))
            {
                activity.mPresenter.sendCode(new SendRequest(activity.login_inputusername_et
                        .getText()
                        .toString(), 4, "L", activity.getString(R.string.app_name)));
            } else
            {
                activity.showMessage("手机号格式错误");
            }
        }
        // Returns false in every case, leaving the action unconsumed so the system's default
        // handling still runs.
        return false;
    }
}
