/*
 * Routes the user at launch. initData reads the "HASLOGIN" flag, and logged-out users go to
 * LoginActivity. Logged-in users whose stored "POSTFIXPATH" is "/login/adverst" go straight to
 * WebMainActActivity. All other logged-in users trigger the presenter's shop detail request, and
 * its subscriber later calls jumpToNext or reLogin. The logged-out branch, jumpToNext and reLogin
 * all call finish(), so the splash screen does not stay behind the next screen.
 */
package com.obnorel.app.app.splansh.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.obnorel.app.R;
import com.obnorel.app.app.splansh.di.DaggerSplanshComponent;
import com.obnorel.app.app.splansh.contract.SplanshViewContract;
import com.obnorel.app.app.loginmodule.mvp.ui.activity.LoginActivity;
import com.obnorel.app.app.splansh.mvp.presenter.SplanshPresenter;
import com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity.WebMainActActivity;
import com.obnorel.app.mvp.model.api.modulebean.request.DetailRequest;

import logging.util.Logger;

import java.util.Set;

/**
 * 闪屏跳转页面，主要做中转用
 */

public class SplanshActivity extends BaseActivity<SplanshPresenter> implements SplanshViewContract {

    /**
     * Only logs the intent's data URI and every extra. Each extra is read with getString, so a
     * value that is not a String logs as null, because Bundle.getString returns null on a type
     * mismatch.
     */
    public void dealUriPushMsg(){
        Uri uri = getIntent().getData();
        if(uri != null){

            Logger.log("获取uri"+uri.toString()+"______________"+getIntent().getDataString());
        }
        Logger.log("是华为设备");
        if(getIntent() != null){
            Bundle bundle = getIntent().getExtras();
            if(bundle == null){
                Logger.log("获取bundle为空");
            }else{
                Set<String> keys = bundle.keySet();
                if(keys == null || keys.isEmpty()){
                    Logger.log("获取value为空");
                }else{
                    for(String key : keys){
                        Logger.log("获取————————-"+key+"______________"+bundle.getString(key));
                    }
                }
            }

        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.splansh_launch_bg;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        /**
         * 判断是否已登录
         */
        if (com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("HASLOGIN", false)) {
/**
 * 已完成店铺设置则直接跳转，否则重新获取店铺详情
 */
            if (com.blankj.utilcode.util.SPUtils.getInstance().getString("POSTFIXPATH", null) != null && com.blankj.utilcode.util.SPUtils.getInstance().getString("POSTFIXPATH", null).equals("/login/adverst")) {
                jumpToNext(com.blankj.utilcode.util.SPUtils.getInstance().getString("POSTFIXPATH", null));
            } else {
                // The shop id comes from preferences, and the response handled in
                // SplanshResponseSubscriber decides which page opens next.
                mPresenter.requestDetail(
                        new DetailRequest
                                (com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID")));
            }


        } else {
            startActivity(new Intent(SplanshActivity.this, LoginActivity.class));
            finish();

        }
    }

    /**
     * Passes the path in the "POSTFIX" extra and finishes, so pressing back on the web screen does
     * not return to the splash.
     */
    @Override
    public void jumpToNext(String postfixpath) {
        Intent intent = new Intent(SplanshActivity.this, WebMainActActivity.class);
        intent.putExtra("POSTFIX", postfixpath);
        startActivity(intent);
        finish();
    }

    public void killMyself() {
        finish();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSplanshComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Left empty, so the request shows no loading indicator on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * checkNotNull throws on a null message before any snackbar is built.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The subscriber calls this for any non-zero result code. It opens login and closes the splash
     * screen.
     */
    @Override
    public void reLogin() {
        startActivity(new Intent(SplanshActivity.this, LoginActivity.class));
        finish();
    }
}
