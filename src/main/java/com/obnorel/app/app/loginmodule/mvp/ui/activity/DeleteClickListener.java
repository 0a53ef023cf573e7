/*
 * Passes a click on the clear icon to LoginActivity.onViewClick, which empties the username field.
 * The ButterKnife debouncing base class drops repeat clicks in quick succession.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener
{
    final LoginActivity_ViewBinding binding;

    final LoginActivity activity;

    DeleteClickListener(LoginActivity_ViewBinding binding, LoginActivity activity)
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
