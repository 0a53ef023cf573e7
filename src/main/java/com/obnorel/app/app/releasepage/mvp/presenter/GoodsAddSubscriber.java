/*
 * Receives the result of a goods add request and ends the release flow: it hides the loading,
 * empties the presenter's selected path lists and tells the view whether the add succeeded. Its
 * disposable joins the presenter's composite, so clearing that cancels the request.
 */
package com.obnorel.app.app.releasepage.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsAddResponse;

import logging.util.Logger;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class GoodsAddSubscriber extends ErrorHandleSubscriber<GoodsAddResponse> {

    final ReleasePagePresenter presenter;

    GoodsAddSubscriber(ReleasePagePresenter presenter, RxErrorHandler errorHandler) {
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
    public void onNext(GoodsAddResponse s) {
        Logger.log("打印");
        presenter.mRootView.hideLoading();
        // Both lists are emptied before the code is checked, so a nonzero code also clears them.
        presenter.selectedPicPaths.clear();
        presenter.selectedDetailPaths.clear();

        if (s.getResultCode() == 0) {
            presenter.mRootView.jumpToSuccess(true);
        } else {
            presenter.mRootView.showMessage(s.getResultDesc());
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);

        presenter.selectedDetailPaths.clear();
        presenter.selectedPicPaths.clear();
        presenter.mRootView.hideLoading();
        // A failed request is reported through jumpToSuccess(false) after the error handler runs,
        // not through showMessage.
        presenter.mRootView.jumpToSuccess(false);
    }
}
