package com.obnorel.app.app.dialogfragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same debounced forwarding to onViewClick as BindingClickListener, for a second bound view.
 */
class BindingClickListenerAlt extends DebouncingOnClickListener {
    final UpdateVersionDialogFragment_ViewBinding binding;
    final UpdateVersionDialogFragment fragment;

    BindingClickListenerAlt(UpdateVersionDialogFragment_ViewBinding bind, UpdateVersionDialogFragment updateDialog) {
        binding = bind;
        fragment = updateDialog;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClick(v);
    }
}
