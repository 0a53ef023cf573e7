/*
 * Forwards each click that passes the Butterknife debounce to the dialog fragment's onViewClick,
 * passing the View so one handler can tell this view from the cancel one.
 */
package com.obnorel.app.app.dialogfragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same debounced forwarding to onViewClick as UpdateVersionCancelListener, for a second bound view.
 */
class UpdateVersionConfirmListener extends DebouncingOnClickListener {
    final UpdateVersionDialogFragment_ViewBinding binding;
    final UpdateVersionDialogFragment fragment;

    UpdateVersionConfirmListener(UpdateVersionDialogFragment_ViewBinding bind, UpdateVersionDialogFragment updateDialog) {
        binding = bind;
        fragment = updateDialog;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClick(v);
    }
}
