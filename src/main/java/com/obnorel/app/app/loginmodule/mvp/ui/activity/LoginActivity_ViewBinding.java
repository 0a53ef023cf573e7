/*
 * Connects the inflated login layout to LoginActivity. Each view is looked up by id in source,
 * type-checked and stored in the activity's field, and each clickable view gets its own debouncing
 * listener that forwards to onViewClick. The binding keeps separate references to those clickable
 * views so unbind can detach the listeners after clearing the activity's fields. The username
 * field, the password field and the checkbox get no listener, while privacy_describe gets a
 * listener but no field.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.app.R;
import com.obnorel.app.app.customview.TimeRunTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the matching activity field is
   * nulled separately.
   */
  private View inputDeleteView;

  private View getMsgCodeView;

  private View loginButtonView;

  private View agreementDescribeView;

  private View touristView;

  private View switchEnvView;

  private View privacyDescribeView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw when an id is missing from source, and
    // castView throws when the view has another type. The description string names the field or
    // method in that error.
    target.login_inputusername_et = Utils.findRequiredViewAsType(source, R.id.login_inputusername_et, "field 'login_inputusername_et'", EditText.class);
    // One View is looked up once, cast into the activity field, kept for unbind and then given its
    // listener; the same pattern repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.login_inputdelete_im, "field 'login_inputdelete_im' and method 'onViewClick'");
    target.login_inputdelete_im = Utils.castView(view, R.id.login_inputdelete_im, "field 'login_inputdelete_im'", ImageView.class);
    inputDeleteView = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    target.login_inputpassword_et = Utils.findRequiredViewAsType(source, R.id.login_inputpassword_et, "field 'login_inputpassword_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_getmsgcode_tv, "field 'login_getmsgcode_tv' and method 'onViewClick'");
    target.login_getmsgcode_tv = Utils.castView(view, R.id.login_getmsgcode_tv, "field 'login_getmsgcode_tv'", TimeRunTextView.class);
    getMsgCodeView = view;
    view.setOnClickListener(new GetCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login_loginbtn_tv, "field 'login_loginbtn_tv' and method 'onViewClick'");
    target.login_loginbtn_tv = Utils.castView(view, R.id.login_loginbtn_tv, "field 'login_loginbtn_tv'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login_agreement_describe_tv, "field 'login_agreement_describe_tv' and method 'onViewClick'");
    target.login_agreement_describe_tv = Utils.castView(view, R.id.login_agreement_describe_tv, "field 'login_agreement_describe_tv'", TextView.class);
    agreementDescribeView = view;
    view.setOnClickListener(new AgreementClickListener(this, target));
    target.login_agreement_cb = Utils.findRequiredViewAsType(source, R.id.login_agreement_cb, "field 'login_agreement_cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_tourist_tv, "field 'login_tourist_tv' and method 'onViewClick'");
    target.login_tourist_tv = Utils.castView(view, R.id.login_tourist_tv, "field 'login_tourist_tv'", TextView.class);
    touristView = view;
    view.setOnClickListener(new TouristClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mButtonSwitchEnv, "field 'mButtonSwitchEnv' and method 'onViewClick'");
    target.mButtonSwitchEnv = Utils.castView(view, R.id.mButtonSwitchEnv, "field 'mButtonSwitchEnv'", Button.class);
    switchEnvView = view;
    view.setOnClickListener(new SwitchEnvClickListener(this, target));
    // privacy_describe has no activity field, so the view is looked up only to attach its
    // listener, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.privacy_describe, "method 'onViewClick'");
    privacyDescribeView = view;
    view.setOnClickListener(new PrivacyClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so a second unbind sees null and throws
    // instead of clearing fields twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_inputusername_et = null;
    target.login_inputdelete_im = null;
    target.login_inputpassword_et = null;
    target.login_getmsgcode_tv = null;
    target.login_loginbtn_tv = null;
    target.login_agreement_describe_tv = null;
    target.login_agreement_cb = null;
    target.login_tourist_tv = null;
    target.mButtonSwitchEnv = null;

    // Removing each listener drops the views' references to listeners that hold the activity.
    inputDeleteView.setOnClickListener(null);
    inputDeleteView = null;
    getMsgCodeView.setOnClickListener(null);
    getMsgCodeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    agreementDescribeView.setOnClickListener(null);
    agreementDescribeView = null;
    touristView.setOnClickListener(null);
    touristView = null;
    switchEnvView.setOnClickListener(null);
    switchEnvView = null;
    privacyDescribeView.setOnClickListener(null);
    privacyDescribeView = null;
  }
}
