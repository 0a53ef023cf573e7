/*
 * Keeps the clear icon in step with the username field: VISIBLE while the field holds any text,
 * GONE when it is empty.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class UsernameTextWatcher implements TextWatcher
{
    final LoginActivity activity;

    UsernameTextWatcher(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {
    }

    @Override
    public void onTextChanged(CharSequence name, int i, int i1, int i2)
    {
        // Clearing through the icon calls setText(""), which fires this watcher with length 0 and
        // hides the icon again.
        if (name.length() > 0)
        {
            activity.login_inputdelete_im.setVisibility(View.VISIBLE);
        } else
        {
            activity.login_inputdelete_im.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }
}
