/*
 * Drives the login screen. Each public method calls one LoginModelContract method, runs the
 * request on the io scheduler, retries it up to three times two seconds apart, and hands the
 * result to a matching subscriber that updates the view. The injected errorHandler goes to every
 * subscriber, so LoginPresenterInjector must set it before any request starts. getPhone chains
 * into login through PhoneSubscriber, and LoginSubscriber then asks the view to continue with the
 * shop id.
 */
package com.obnorel.app.app.loginmodule.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.obnorel.app.app.login.mvp.contract.LoginModelContract;
import com.obnorel.app.app.login.mvp.contract.LoginView;
import com.obnorel.app.app.util.LoadingTransformers;
import com.obnorel.app.mvp.model.api.modulebean.request.DetailRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.SendRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LoginPresenter extends BasePresenter<LoginModelContract, LoginView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public LoginPresenter(LoginModelContract model, LoginView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    public void sendCode(SendRequest sendRequest) {
        // The first subscribeOn decides where the request runs. The later subscribeOn(mainThread)
        // only moves doOnSubscribe, so showLoading touches the view on the main thread. Because
        // retryWhen sits above doOnSubscribe, retries do not show loading again. doAfterTerminate
        // hides it after either success or error.
        mModel.sendCode(sendRequest)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(LoadingTransformers.loading(mRootView))
                .subscribe(new SendCodeSubscriber(this, errorHandler));
    }

    public void getPhone() {
        // Loading stays visible through the follow-up login, because PhoneSubscriber hides it only
        // on failure or error.
        mRootView.showLoading();
        mModel.getPhone().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribe(new PhoneSubscriber(this, errorHandler));

    }

    public void login(LoginRequest loginRequest) {
        // LoginSubscriber hides loading only on a non-zero code or an error; on success it stays
        // up while the view continues with getStatustic.
        mRootView.showLoading();
        mModel.login(loginRequest).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribe(new LoginSubscriber(this, errorHandler));
    }

    public void getDetail(DetailRequest detailRequest) {
        // Unlike login and getPhone, this does not call showLoading, yet DetailSubscriber calls
        // hideLoading on every outcome.
        mModel.getDetail(detailRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribe(new DetailSubscriber(this, errorHandler));

    }
}
