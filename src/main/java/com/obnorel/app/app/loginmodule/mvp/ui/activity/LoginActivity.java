/*
 * Runs the phone login screen. initData resets the stored preferences, requests the push
 * registration id, colors the agreement text and hooks listeners onto the username field.
 * onViewClick is reached through the debouncing listeners that LoginActivity_ViewBinding attaches;
 * it validates input and hands requests to the injected LoginPresenter. The LoginView overrides
 * (loading dialog, messages, startTimeCount, getStatustic, jumpToNext) form the view side of that
 * contract. Stored preferences are shared state: initData writes AUTHTOKEN, RegistrationIdCallback
 * writes REGISTERID, and the login request later reads REGISTERID.
 */
package com.obnorel.app.app.loginmodule.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.obnorel.app.R;
import com.obnorel.app.app.login.di.component.DaggerLoginComponent;
import com.obnorel.app.app.login.di.component.LoginComponent;
import com.obnorel.app.app.login.mvp.contract.LoginView;
import com.obnorel.app.app.customview.TimeRunTextView;
import com.obnorel.app.app.dialogfragment.EnvSwitchDialogFragment;
import com.obnorel.app.app.dialogfragment.LoadingDialogFragment;
import com.obnorel.app.app.loginmodule.mvp.presenter.LoginPresenter;
import com.obnorel.app.app.util.NumberFormatter;
import com.obnorel.app.app.webviewpage.WebCommonActivity;
import com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity.WebMainActActivity;
import com.obnorel.app.mvp.model.api.modulebean.request.DetailRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.SendRequest;
import com.mob.pushsdk.MobPush;

/**
 * 登录页面
 * */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.login_inputusername_et)
    EditText login_inputusername_et;

    @BindView(R.id.login_inputdelete_im)
    ImageView login_inputdelete_im;

    @BindView(R.id.login_inputpassword_et)
    EditText login_inputpassword_et;

    @BindView(R.id.login_getmsgcode_tv)
    TimeRunTextView login_getmsgcode_tv;

    @BindView(R.id.login_loginbtn_tv)
    TextView login_loginbtn_tv;

    @BindView(R.id.login_agreement_describe_tv)
    TextView login_agreement_describe_tv;

    @BindView(R.id.login_agreement_cb)
    CheckBox login_agreement_cb;

    @BindView(R.id.login_tourist_tv)
    TextView login_tourist_tv;

    @BindView(R.id.mButtonSwitchEnv)
    Button mButtonSwitchEnv;

    /**
     * Stays non-null only between showLoading and a hideLoading that dismisses it, which keeps a
     * second dialog from being stacked on the first.
     */
    private LoadingDialogFragment loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        // Layout resource id handed to BaseActivity. Every id bound by LoginActivity_ViewBinding
        // must exist in this layout, or the binding's required-view lookup throws.
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {

        // The clear must run before the AUTHTOKEN write and the registration-id request, or it
        // would wipe them. It also removes any REGISTERID kept from an earlier run.
        com.blankj.utilcode.util.SPUtils.getInstance().clear();
        com.blankj.utilcode.util.SPUtils.getInstance().put("AUTHTOKEN","Basic CLIENT_CREDENTIALS_PLACEHOLDER");
        //获取脉推rid
        MobPush.getRegistrationId(new RegistrationIdCallback(this));

        // Colors the first two characters and the last one with colorPrimary and everything
        // between black. For a 10-character string the ranges are [0,2), [2,9) and [9,10). These
        // ranges only fit text of at least three characters.
        SpannableString span = new SpannableString(getResources().getString(R.string.login_agreement));
        //设置前景色
        span.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0,
                2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置前景色为黑色
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 2,
                span.length() - 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置前景色
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), span.length() - 1,
                span.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        login_agreement_describe_tv.setText(span);

        login_inputusername_et.addTextChangedListener(new UsernameTextWatcher(this));
        //获取短信验证码
        login_inputusername_et.setOnEditorActionListener(new LoginEditorActionListener(this));

        // While this button is GONE it cannot be tapped, so the environment-switch case in
        // onViewClick is not reached from the screen.
        mButtonSwitchEnv.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Only the first call creates and shows a dialog. Later calls do nothing until hideLoading
        // clears the field.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialogFragment.newInstance(null);
            if (!loadingDialog.isAdded() && !loadingDialog.isHidden()) {
                loadingDialog.show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void hideLoading()
    {
        // Acts only once the dialog is attached. dismissAllowingStateLoss avoids the exception a
        // plain dismiss throws after state is saved, and nulling the field lets the next
        // showLoading build a fresh dialog.
        if (null != loadingDialog && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message)
    {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent)
    {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself()
    {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent)
    {
        // Builds the Dagger component from the app component and this activity, then injects this
        // activity so that mPresenter, which the click handlers use, is filled in.
        LoginComponent.Builder builder = DaggerLoginComponent.builder(); //如找不到该类,请编译下项目
        builder.appComponent(appComponent);
        builder.activity(this);
        builder.build().inject(this);
    }

    @OnClick({R.id.login_inputdelete_im,R.id.login_getmsgcode_tv,R.id.login_loginbtn_tv,R.id.login_agreement_describe_tv,
            R.id.login_tourist_tv,R.id.privacy_describe,R.id.mButtonSwitchEnv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.login_inputdelete_im:
                //清除用户名
                login_inputusername_et.setText("");
                break;
            case R.id.login_getmsgcode_tv:
                //获取验证码
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(LoginActivity.this);

                // The keyboard path in LoginEditorActionListener checks the same phone rule.
                if (NumberFormatter.isPhoneFormatValid(login_inputusername_et.getText().toString())) {
                    mPresenter.sendCode(new SendRequest(login_inputusername_et.getText().toString(),
                            4, "L", getString(R.string.app_name)));
                } else {
                    showMessage("手机号格式错误");
                }
                break;
            case R.id.login_loginbtn_tv:
                //登录
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(LoginActivity.this);
                // The checks run in a fixed order: phone format, then a non-empty password field,
                // then the agreement box. Only the first failure is reported; for example, a valid
                // number with an empty password shows the password prompt even if the box is
                // unchecked.
                if (NumberFormatter.isPhoneFormatValid(login_inputusername_et.getText().toString())) {
                    if (!login_inputpassword_et.getText().toString().isEmpty()) {
                        if (login_agreement_cb.isChecked()) {
                            // REGISTERID is read with a null default, so if the push callback has
                            // not stored an id yet, the request goes out with null.
                            mPresenter.login(new LoginRequest(login_inputusername_et.getText().toString(),
                                    login_inputpassword_et.getText().toString(), "L",com.blankj.utilcode.util.SPUtils.getInstance().getString("REGISTERID", null)));
                        } else {
                            showMessage("请勾选用户协议");
                        }
                    } else {
                        showMessage(getResources().getString(R.string.login_please_input_password));
                    }
                } else {
                    showMessage("手机号格式错误");
                }

                break;
            case R.id.login_agreement_describe_tv:
                //用户协议
                Intent intent = new Intent(this,WebCommonActivity.class);
                // The page address travels under the AGREEMENTPATH extra key, the same key the
                // privacy case uses.
                intent.putExtra("AGREEMENTPATH","http://www.shop.example/agreement.html");
                startActivity(intent);
                break;
            case R.id.privacy_describe:
                //隐私政策
                Intent intent1 = new Intent(this,WebCommonActivity.class);
                intent1.putExtra("AGREEMENTPATH","http://www.shop.example/secret.html");
                startActivity(intent1);
                break;
            // The tourist entry reads no input and runs no validation; it only calls the
            // presenter's getPhone.
            case R.id.login_tourist_tv:
                //游客登录
                mPresenter.getPhone();
                break;
            case R.id.mButtonSwitchEnv:
                EnvSwitchDialogFragment
                        .newInstance()
                        .show(getSupportFragmentManager(), EnvSwitchDialogFragment.class.getCanonicalName());
        }
    }

    @Override
    public void jumpToNext(String postfix) {
        Intent intent = new Intent(this,WebMainActActivity.class);
        intent.putExtra("POSTFIX",postfix);
        startActivity(intent);
        // Finishing after the start takes the login screen off the back stack, so pressing Back on
        // the next page does not return here.
        finish();
    }

    @Override
    public void startTimeCount() {
        login_getmsgcode_tv.startTimeCount(login_inputusername_et);
    }
    @Override
    public void getStatustic(long sourceId) {
        // Wraps sourceId in a DetailRequest and passes it straight back to the presenter; no view
        // state changes here.
        mPresenter.getDetail(new DetailRequest(sourceId));
    }

}
