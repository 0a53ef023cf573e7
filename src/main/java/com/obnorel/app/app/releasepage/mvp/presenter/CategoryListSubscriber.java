/*
 * Handles the category list response: code 0 hands the whole response to the view's option picker,
 * and any other code shows the response's description. Errors go to the RxErrorHandler through the
 * base class.
 */
package com.obnorel.app.app.releasepage.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.CategoryListResponse;

import logging.util.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class CategoryListSubscriber extends ErrorHandleSubscriber<CategoryListResponse> {

    final ReleasePagePresenter presenter;

    CategoryListSubscriber(ReleasePagePresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CategoryListResponse o) {
        Logger.log("打印");
        if (o.getResultCode() == 0) {
            presenter.mRootView.showOptionPicker(o);
        } else {
            presenter.mRootView.showMessage(o.getResultDesc());
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }
}
