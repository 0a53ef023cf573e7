/*
 * Drives the shop detail request for the splash screen. requestDetail takes the detail Observable
 * from the model and runs the call on an IO thread with retries. It shows and hides the view's
 * loading state on the main thread and passes each result or error to a SplanshResponseSubscriber.
 * SplanshPresenterMembersInjector sets the four fields after construction. Only errorHandler is
 * read here, and onDestroy nulls all four fields.
 */
package com.obnorel.app.app.splansh.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.obnorel.app.app.splansh.contract.SplanshModelContract;
import com.obnorel.app.app.splansh.contract.SplanshViewContract;
import com.obnorel.app.app.util.LoadingTransformers;
import com.obnorel.app.mvp.model.api.modulebean.request.DetailRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SplanshPresenter extends BasePresenter<SplanshModelContract, SplanshViewContract> {

    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public SplanshPresenter(SplanshModelContract model, SplanshViewContract rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void requestDetail( DetailRequest request) {

        mModel.requestDetail(request)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(LoadingTransformers.loading(mRootView))
                .subscribe(new SplanshResponseSubscriber(this,errorHandler));



    }




}
