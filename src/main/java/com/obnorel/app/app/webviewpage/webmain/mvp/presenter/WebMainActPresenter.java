/*
 * Connects the web main view to WebMainApi. checkUpdate and loginOut run their request on an IO
 * thread with retries, show and hide the view's loading state on the main thread, and hand results
 * to UpdateSubscriber or LoginOutSubscriber. loadWebPage enqueues a download Call whose response
 * goes to ResponseCallback. Those helpers read mRootView back through this presenter. The four
 * fields are filled by WebMainActPresenterMembersInjector after construction, so these methods
 * must be called only after injection.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.obnorel.app.app.util.LoadingTransformers;
import com.obnorel.app.app.webviewpage.contract.WebMainApi;
import com.obnorel.app.app.webviewpage.contract.WebMainView;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginOutRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.UpdateRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WebMainActPresenter extends BasePresenter<WebMainApi, WebMainView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    AppManager appManager;
    ImageLoader imageLoader;


    public WebMainActPresenter(WebMainApi model, WebMainView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    public void checkUpdate(UpdateRequest request) {
        mModel.update(request)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(LoadingTransformers.loading(mRootView))
                .subscribe(new UpdateSubscriber(this, rxErrorHandler));
    }
    public void loadWebPage(String url){
        mModel.downloadApk(url).enqueue(new ResponseCallback(this));

    }

    public void loginOut(LoginOutRequest request) {
        mModel.loginOut(request)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(LoadingTransformers.loading(mRootView))
                .subscribe(new LoginOutSubscriber(this, rxErrorHandler));
    }
}
