/*
 * Connects H5UpdateDialogFragment's version and description fields and its confirm button to views
 * in the inflated layout, and undoes this on unbind. The fragment's ButterKnife.bind creates it,
 * and onDestroyView calls unbind.
 */
package com.obnorel.app.app.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.app.R;

public class H5UpdateDialogFragment_ViewBinding implements Unbinder {
  private H5UpdateDialogFragment target;

  private View confirmView;

  public H5UpdateDialogFragment_ViewBinding(final H5UpdateDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the id is absent from the layout.
    target.update_type3_version_tv = Utils.findRequiredViewAsType(source, R.id.update_type3_version_tv, "field 'update_type3_version_tv'", TextView.class);
    target.update_type3_describe_tv = Utils.findRequiredViewAsType(source, R.id.update_type3_describe_tv, "field 'update_type3_describe_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_confirm_tv, "method 'onViewClick'");
    confirmView = view;
    // The listener is built with this binding and the fragment.
    view.setOnClickListener(new H5UpdateDialogClickListener(this, target));
  }

  @Override
  public void unbind() {
    H5UpdateDialogFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_type3_version_tv = null;
    target.update_type3_describe_tv = null;

    // Removing the listener drops its reference to the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
