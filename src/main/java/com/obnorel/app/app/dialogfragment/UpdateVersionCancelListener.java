/*
 * Forwards clicks from the update-version dialog's bound view to the fragment's onViewClick.
 * ButterKnife's debouncing base drops rapid repeat clicks.
 */
package com.obnorel.app.app.dialogfragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateVersionCancelListener extends DebouncingOnClickListener {
    final UpdateVersionDialogFragment_ViewBinding binding;
    final UpdateVersionDialogFragment fragment;

    UpdateVersionCancelListener(UpdateVersionDialogFragment_ViewBinding bind, UpdateVersionDialogFragment updateDialog) {
        binding = bind;
        fragment = updateDialog;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClick(v);
    }
}
