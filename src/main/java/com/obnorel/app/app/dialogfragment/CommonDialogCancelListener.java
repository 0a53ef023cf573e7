/*
 * Forwards each click that reaches doClick to CommonDialogFragment.onViewClick with the clicked
 * view; the ButterKnife debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.obnorel.app.app.dialogfragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommonDialogCancelListener extends DebouncingOnClickListener {
  final CommonDialogFragment_ViewBinding binding;
  final CommonDialogFragment fragment;

  CommonDialogCancelListener(CommonDialogFragment_ViewBinding binding,
      CommonDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  public void doClick(View v) {
    fragment.onViewClick(v);
  }
}
