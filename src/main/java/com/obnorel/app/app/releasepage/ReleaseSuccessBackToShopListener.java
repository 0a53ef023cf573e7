/*
 * Click listener for the releasesuccess_cl2 view. onViewClick, which it calls, posts
 * RemindH5Refresh and opens WebMainActActivity.
 */
package com.obnorel.app.app.releasepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReleaseSuccessBackToShopListener extends DebouncingOnClickListener {
  final ReleaseSuccessActivity_ViewBinding binding;
  ReleaseSuccessBackToShopListener(ReleaseSuccessActivity_ViewBinding b, ReleaseSuccessActivity t) {binding=b;activity=t;}
  final ReleaseSuccessActivity activity;

  /**
   * Passes the clicked view on so onViewClick can switch on its id.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClick(view);
  }
}
