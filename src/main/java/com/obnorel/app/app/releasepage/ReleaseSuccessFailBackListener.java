/*
 * Click listener for the releasestatus_fableft_cl view. It forwards to onViewClick, whose branch
 * for that id finishes the activity.
 */
package com.obnorel.app.app.releasepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReleaseSuccessFailBackListener extends DebouncingOnClickListener {
  final ReleaseSuccessActivity_ViewBinding binding;
  ReleaseSuccessFailBackListener(ReleaseSuccessActivity_ViewBinding b, ReleaseSuccessActivity t) {binding=b;activity=t;}
  final ReleaseSuccessActivity activity;

  /**
   * The id of the passed view picks the branch.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
