/*
 * Routes debounced clicks on privacy_describe to LoginActivity.onViewClick, which opens
 * WebCommonActivity with the privacy page. This view has no field on the activity.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyClickListener extends DebouncingOnClickListener
{
    final LoginActivity_ViewBinding binding;

    final LoginActivity activity;

    PrivacyClickListener(LoginActivity_ViewBinding binding, LoginActivity activity)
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
