package com.obnorel.app.app.releasepage.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsEditResponse;

import logging.util.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * onError does not clear the selected path lists. They are cleared only when a response arrives,
 * whatever its code.
 */
class GoodsEditSubscriber extends ErrorHandleSubscriber<GoodsEditResponse> {

    final ReleasePagePresenter presenter;

    GoodsEditSubscriber(ReleasePagePresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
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

        presenter.mRootView.hideLoading();
        // Reached after retries are used up. The view is told of the failure.
        presenter.mRootView.jumpToSuccess(false);
    }
}
