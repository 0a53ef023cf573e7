/*
 * Routes debounced clicks on the login button to LoginActivity.onViewClick, where the phone,
 * password and agreement checks run before the presenter's login request.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener
{
    final LoginActivity_ViewBinding binding;

    final LoginActivity activity;

    LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onViewClick(view);
    }
}
