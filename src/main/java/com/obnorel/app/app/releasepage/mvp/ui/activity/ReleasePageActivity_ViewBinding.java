/*
 * Connects ReleasePageActivity's fields and click handlers to views found by id under a source
 * view, in the ButterKnife Unbinder style. The constructor fills 21 activity fields and attaches a
 * click listener to 9 views, each listener built with this binding and the activity. unbind
 * reverses both steps. A binding is one-shot: after unbind its target is null and a second unbind
 * throws.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.app.R;

public class ReleasePageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ReleasePageActivity target;

  /**
   * These 9 view fields hold only the clickable views, so unbind can detach their listeners even
   * for views the activity itself does not keep.
   */
  private View shopAddrEmptyRootView;

  private View categoryView;

  private View shopMentionView;

  private View mailCheckView;

  private View mailFreeView;

  private View mailNotFreeView;

  private View addSpecView;

  private View releaseView;

  private View titleView;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException, quoting the
   * description string, when an id is missing from source, so the layout must contain all of these
   * ids.
   */
  public ReleasePageActivity_ViewBinding(final ReleasePageActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only feeds the error message; the class argument must match the view's
    // real type or the cast fails.
    target.releasepage_title_textnum_tv = Utils.findRequiredViewAsType(source, R.id.releasepage_title_textnum_tv, "field 'releasepage_title_textnum_tv'", TextView.class);
    target.releasepage_commoditydescribe_et = Utils.findRequiredViewAsType(source, R.id.releasepage_commoditydescribe_et, "field 'releasepage_commoditydescribe_et'", EditText.class);
    target.releasepage_mainpicupload_piclist_rl = Utils.findRequiredViewAsType(source, R.id.releasepage_mainpicupload_piclist_rl, "field 'releasepage_mainpicupload_piclist_rl'", RecyclerView.class);
    target.releasepage_detailpicupload_piclist_rl = Utils.findRequiredViewAsType(source, R.id.releasepage_detailpicupload_piclist_rl, "field 'releasepage_detailpicupload_piclist_rl'", RecyclerView.class);
    target.releasepage_commoditycate_tv = Utils.findRequiredViewAsType(source, R.id.releasepage_commoditycate_tv, "field 'releasepage_commoditycate_tv'", TextView.class);
    target.releasepage_mailnotfree_arrowfront_tv = Utils.findRequiredViewAsType(source, R.id.releasepage_mailnotfree_arrowfront_tv, "field 'releasepage_mailnotfree_arrowfront_tv'", TextView.class);
    target.releasepag_mailnotfree_et = Utils.findRequiredViewAsType(source, R.id.releasepag_mailnotfree_et, "field 'releasepag_mailnotfree_et'", EditText.class);
    target.releasepage_mailnotfree_afterarrow_tv = Utils.findRequiredViewAsType(source, R.id.releasepage_mailnotfree_afterarrow_tv, "field 'releasepage_mailnotfree_afterarrow_tv'", TextView.class);
    target.releasepage_shopmention_check_cb = Utils.findRequiredViewAsType(source, R.id.releasepage_shopmention_check_cb, "field 'releasepage_shopmention_check_cb'", CheckBox.class);
    target.releasepage_mail_check_cb = Utils.findRequiredViewAsType(source, R.id.releasepage_mail_check_cb, "field 'releasepage_mail_check_cb'", CheckBox.class);
    target.releasepage_mailfree_cb = Utils.findRequiredViewAsType(source, R.id.releasepage_mailfree_cb, "field 'releasepage_mailfree_cb'", CheckBox.class);
    target.releasepage_mailnotfree_cb = Utils.findRequiredViewAsType(source, R.id.releasepage_mailnotfree_cb, "field 'releasepage_mailnotfree_cb'", CheckBox.class);
    target.releasepage_mainpicupload_picnum_tv = Utils.findRequiredViewAsType(source, R.id.releasepage_mainpicupload_picnum_tv, "field 'releasepage_mainpicupload_picnum_tv'", TextView.class);
    target.releasepage_detailpicupload_picnum_tv = Utils.findRequiredViewAsType(source, R.id.releasepage_detailpicupload_picnum_tv, "field 'releasepage_detailpicupload_picnum_tv'", TextView.class);
    target.releasepage_commodityspecificate_list_rl = Utils.findRequiredViewAsType(source, R.id.releasepage_commodityspecificate_list_rl, "field 'releasepage_commodityspecificate_list_rl'", RecyclerView.class);
    target.releasepage_shopaddr_root_cl = Utils.findRequiredViewAsType(source, R.id.releasepage_shopaddr_root_cl, "field 'releasepage_shopaddr_root_cl'", ConstraintLayout.class);
    // The empty-address container is the one view that is both stored in the activity and
    // clickable, so it is looked up untyped, cast separately, and also kept in
    // shopAddrEmptyRootView.
    view = Utils.findRequiredView(source, R.id.releasepage_shopaddr_emptyroot_cl, "field 'releasepage_shopaddr_emptyroot_cl' and method 'onViewClick'");
    target.releasepage_shopaddr_emptyroot_cl = Utils.castView(view, R.id.releasepage_shopaddr_emptyroot_cl, "field 'releasepage_shopaddr_emptyroot_cl'", ConstraintLayout.class);
    shopAddrEmptyRootView = view;
    view.setOnClickListener(new ShopAddrEmptyClickListener(this,target));
    target.releasepage_shopaddr_contacter_tv = Utils.findRequiredViewAsType(source, R.id.releasepage_shopaddr_contacter_tv, "field 'releasepage_shopaddr_contacter_tv'", TextView.class);
    target.releasepage_shopaddr_addrdetail_tv = Utils.findRequiredViewAsType(source, R.id.releasepage_shopaddr_addrdetail_tv, "field 'releasepage_shopaddr_addrdetail_tv'", TextView.class);
    target.releasepage_shopaddr_area_tv = Utils.findRequiredViewAsType(source, R.id.releasepage_shopaddr_area_tv, "field 'releasepage_shopaddr_area_tv'", TextView.class);
    target.releasepage_allroot_cl = Utils.findRequiredViewAsType(source, R.id.releasepage_allroot_cl, "field 'releasepage_allroot_cl'", ConstraintLayout.class);
    // From here on, views are only made clickable; they are kept solely in the binding's own
    // fields, for unbind.
    view = Utils.findRequiredView(source, R.id.releasepage_commoditycate_cl, "method 'onViewClick'");
    categoryView = view;
    view.setOnClickListener(new CategoryClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.releasepage_shopmention_cl, "method 'onViewClick'");
    shopMentionView = view;
    view.setOnClickListener(new ShopMentionClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.releasepage_mail_cl, "method 'onViewClick'");
    mailCheckView = view;
    view.setOnClickListener(new MailClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.releasepage_mailfree_cl, "method 'onViewClick'");
    mailFreeView = view;
    view.setOnClickListener(new MailFreeClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.releasepage_mailnotfree_cl, "method 'onViewClick'");
    mailNotFreeView = view;
    view.setOnClickListener(new MailNotFreeClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.releasepage_commodityspecificate_add_tv, "method 'onViewClick'");
    addSpecView = view;
    view.setOnClickListener(new AddSpecClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.releasepage_release_tv, "method 'onViewClick'");
    releaseView = view;
    view.setOnClickListener(new ReleaseClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.releasepage_titleback_rl, "method 'onViewClick'");
    titleView = view;
    view.setOnClickListener(new TitleBackClickListener(this,target));
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first marks the binding as cleared before
    // the views are released.
    ReleasePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 21 fields drops the activity's references to its views; code that reads them
    // after unbind sees null.
    target.releasepage_title_textnum_tv = null;
    target.releasepage_commoditydescribe_et = null;
    target.releasepage_mainpicupload_piclist_rl = null;
    target.releasepage_detailpicupload_piclist_rl = null;
    target.releasepage_commoditycate_tv = null;
    target.releasepage_mailnotfree_arrowfront_tv = null;
    target.releasepag_mailnotfree_et = null;
    target.releasepage_mailnotfree_afterarrow_tv = null;
    target.releasepage_shopmention_check_cb = null;
    target.releasepage_mail_check_cb = null;
    target.releasepage_mailfree_cb = null;
    target.releasepage_mailnotfree_cb = null;
    target.releasepage_mainpicupload_picnum_tv = null;
    target.releasepage_detailpicupload_picnum_tv = null;
    target.releasepage_commodityspecificate_list_rl = null;
    target.releasepage_shopaddr_root_cl = null;
    target.releasepage_shopaddr_emptyroot_cl = null;
    target.releasepage_shopaddr_contacter_tv = null;
    target.releasepage_shopaddr_addrdetail_tv = null;
    target.releasepage_shopaddr_area_tv = null;
    target.releasepage_allroot_cl = null;

    // Each listener was built with the activity, so removing it from its view breaks that link
    // before the view field itself is nulled. These views are non-null here because the
    // constructor always sets them and unbind runs only once.
    shopAddrEmptyRootView.setOnClickListener(null);
    shopAddrEmptyRootView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    shopMentionView.setOnClickListener(null);
    shopMentionView = null;
    mailCheckView.setOnClickListener(null);
    mailCheckView = null;
    mailFreeView.setOnClickListener(null);
    mailFreeView = null;
    mailNotFreeView.setOnClickListener(null);
    mailNotFreeView = null;
    addSpecView.setOnClickListener(null);
    addSpecView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
