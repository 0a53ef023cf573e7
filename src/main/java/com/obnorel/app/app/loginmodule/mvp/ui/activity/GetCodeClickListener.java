/*
 * Sends clicks on the get-code view to LoginActivity.onViewClick, which checks the phone format
 * before calling the presenter's sendCode. Rapid repeat clicks are debounced away.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetCodeClickListener extends DebouncingOnClickListener
{
    final LoginActivity_ViewBinding binding;

    final LoginActivity activity;

    GetCodeClickListener(LoginActivity_ViewBinding binding, LoginActivity activity)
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
