package com.obnorel.app.app.releasepage.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsEditResponse;

import logging.util.Logger;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The selected path lists are cleared when a response arrives, whatever its code, and when the
 * request fails.
 */
class GoodsEditSubscriber extends ErrorHandleSubscriber<GoodsEditResponse> {

    final ReleasePagePresenter presenter;

    GoodsEditSubscriber(ReleasePagePresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);

        // Registered so the screen's end cancels the request with the uploads before it.
        presenter.compositeDisposable.add(d);
    }

    @Override
    public void onNext(GoodsEditResponse s) {
        Logger.log("打印");
        presenter.selectedPicPaths.clear();
        presenter.selectedDetailPaths.clear();
        if (s.getResultCode() == 0) {
            presenter.mRootView.hideLoading();
            presenter.mRootView.jumpToSuccess(true);
        } else {
            presenter.mRootView.hideLoading();
            presenter.mRootView.showMessage(s.getResultDesc());
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);

        presenter.selectedDetailPaths.clear();
        presenter.selectedPicPaths.clear();
        presenter.mRootView.hideLoading();
        // Reached after retries are used up. The view is told of the failure.
        presenter.mRootView.jumpToSuccess(false);
    }
}
