/*
 * Forwards each click that reaches doClick to CommonDialogFragment.onViewClick with the clicked
 * view; the ButterKnife debouncing base class filters rapid repeat clicks first.
 */
package com.obnorel.app.app.dialogfragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonDialogClickListener extends DebouncingOnClickListener {
  final CommonDialogFragment_ViewBinding binding;
  final CommonDialogFragment fragment;

  CommonDialogClickListener(CommonDialogFragment_ViewBinding binding,
      CommonDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  public void doClick(View v) {
    fragment.onViewClick(v);
  }
}
