/*
 * Sends each debounced click to ReleasePageActivity.onViewClick. ButterKnife's base class swallows
 * further clicks until it re-enables itself.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MailClickListener extends DebouncingOnClickListener {
    final ReleasePageActivity_ViewBinding binding;
    final ReleasePageActivity activity;

    MailClickListener(ReleasePageActivity_ViewBinding binding, ReleasePageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
