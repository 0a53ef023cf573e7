/*
 * Forwards each click that reaches doClick to H5UpdateDialogFragment.onViewClick with the clicked
 * view; the ButterKnife debouncing base class filters rapid repeat clicks first.
 */
package com.obnorel.app.app.dialogfragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class H5UpdateDialogClickListener extends DebouncingOnClickListener {
  final H5UpdateDialogFragment_ViewBinding binding;
  final H5UpdateDialogFragment fragment;

  H5UpdateDialogClickListener(H5UpdateDialogFragment_ViewBinding binding,
      H5UpdateDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  public void doClick(View v) {
    fragment.onViewClick(v);
  }
}
