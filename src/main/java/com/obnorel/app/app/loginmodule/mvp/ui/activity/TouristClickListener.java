/*
 * Passes debounced clicks on the tourist view to LoginActivity.onViewClick, which only calls the
 * presenter's getPhone. The base class filters out clicks repeated in quick succession.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TouristClickListener extends DebouncingOnClickListener
{
    final LoginActivity_ViewBinding binding;

    final LoginActivity activity;

    TouristClickListener(LoginActivity_ViewBinding binding, LoginActivity activity)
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
