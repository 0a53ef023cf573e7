/*
 * Connects ReleaseSuccessActivity to its layout. The constructor fills the activity's three view
 * fields and puts one debouncing click listener on each of four clickable views, and every
 * listener forwards to target.onViewClick. The clickable views are kept in fields so unbind can
 * detach their listeners later. unbind clears both the activity's fields and the listeners, and it
 * can succeed only once per binding.
 */
package com.obnorel.app.app.releasepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.app.R;

public class ReleaseSuccessActivity_ViewBinding implements Unbinder {
  private ReleaseSuccessActivity target;

  private View viewCloseLl;

  private View viewSuccessCl1;

  private View viewSuccessCl2;

  private View viewFableftCl;

  @UiThread
  public ReleaseSuccessActivity_ViewBinding(final ReleaseSuccessActivity target, View source) {
    this.target = target;

    // Reused for each clickable view before that view is stored in its own field.
    View view;
    // Throws if the id is absent from source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.releasepage_success_root_cl = Utils.findRequiredViewAsType(source, R.id.releasepage_success_root_cl, "field 'releasepage_success_root_cl'", ConstraintLayout.class);
    target.releasepage_success_fail_cl = Utils.findRequiredViewAsType(source, R.id.releasepage_success_fail_cl, "field 'releasepage_success_fail_cl'", ConstraintLayout.class);
    target.releasestatus_title_tv = Utils.findRequiredViewAsType(source, R.id.releasestatus_title_tv, "field 'releasestatus_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.releasestatus_close_ll, "method 'onViewClick'");
    viewCloseLl = view;
    view.setOnClickListener(new ReleaseSuccessCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.releasesuccess_cl1, "method 'onViewClick'");
    viewSuccessCl1 = view;
    view.setOnClickListener(new ReleaseSuccessReleaseAgainListener(this, target));
    view = Utils.findRequiredView(source, R.id.releasesuccess_cl2, "method 'onViewClick'");
    viewSuccessCl2 = view;
    view.setOnClickListener(new ReleaseSuccessBackToShopListener(this, target));
    view = Utils.findRequiredView(source, R.id.releasestatus_fableft_cl, "method 'onViewClick'");
    viewFableftCl = view;
    view.setOnClickListener(new ReleaseSuccessFailBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSuccessActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releasepage_success_root_cl = null;
    target.releasepage_success_fail_cl = null;
    target.releasestatus_title_tv = null;

    // Removing each listener drops the reference to the activity that the view held through it.
    viewCloseLl.setOnClickListener(null);
    viewCloseLl = null;
    viewSuccessCl1.setOnClickListener(null);
    viewSuccessCl1 = null;
    viewSuccessCl2.setOnClickListener(null);
    viewSuccessCl2 = null;
    viewFableftCl.setOnClickListener(null);
    viewFableftCl = null;
  }
}
