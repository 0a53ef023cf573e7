/*
 * Connects CommonDialogFragment's text field and two buttons to views in the inflated layout, and
 * undoes this on unbind. ButterKnife.bind in the fragment creates this object. Its constructor
 * fills the field and sets a click listener on each button, and unbind, which the fragment calls
 * from onDestroyView, clears them.
 */
package com.obnorel.app.app.dialogfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.app.R;

public class CommonDialogFragment_ViewBinding implements Unbinder {
  private CommonDialogFragment target;

  private View firstButtonView;

  private View secondButtonView;

  public CommonDialogFragment_ViewBinding(final CommonDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView fail with the quoted description when the id is
    // absent from source, so the layout must contain all three ids.
    target.tv_commondialogfragment_describe = Utils.findRequiredViewAsType(source, R.id.tv_commondialogfragment_describe, "field 'tv_commondialogfragment_describe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commondialogfragment_first, "method 'onViewClick'");
    firstButtonView = view;
    // The two buttons get different listener classes, both built with this binding and the
    // fragment.
    view.setOnClickListener(new CommonDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_commondialogfragment_second, "method 'onViewClick'");
    secondButtonView = view;
    view.setOnClickListener(new CommonDialogCancelListener(this, target));
  }

  @Override
  public void unbind() {
    CommonDialogFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_commondialogfragment_describe = null;

    // Removing the click listeners drops their references to the fragment before the view fields
    // are cleared.
    firstButtonView.setOnClickListener(null);
    firstButtonView = null;
    secondButtonView.setOnClickListener(null);
    secondButtonView = null;
  }
}
