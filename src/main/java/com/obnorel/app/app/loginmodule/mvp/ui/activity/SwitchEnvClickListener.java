/*
 * Passes debounced clicks on mButtonSwitchEnv to LoginActivity.onViewClick, which shows
 * EnvSwitchDialogFragment. initData sets that button GONE, so it gets no taps while hidden.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchEnvClickListener extends DebouncingOnClickListener
{
    final LoginActivity_ViewBinding binding;

    final LoginActivity activity;

    SwitchEnvClickListener(LoginActivity_ViewBinding binding, LoginActivity activity)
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
