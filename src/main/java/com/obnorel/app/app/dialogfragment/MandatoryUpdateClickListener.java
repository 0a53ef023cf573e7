/*
 * Forwards each click that reaches doClick to MandatoryUpdateDialogFragment.onViewClick with the
 * clicked view; the ButterKnife debouncing base class filters rapid repeat clicks before doClick
 * runs.
 */
package com.obnorel.app.app.dialogfragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MandatoryUpdateClickListener extends DebouncingOnClickListener {
  final MandatoryUpdateDialogFragment_ViewBinding binding;
  final MandatoryUpdateDialogFragment fragment;

  MandatoryUpdateClickListener(MandatoryUpdateDialogFragment_ViewBinding binding,
      MandatoryUpdateDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  public void doClick(View v) {
    fragment.onViewClick(v);
  }
}
