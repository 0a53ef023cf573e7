/*
 * Handles a shop detail response: code 0 passes the inner data to showShopDetail, skipping it when
 * result data is null, and any other code shows the description. Errors are handled only by the
 * RxErrorHandler through the base class.
 */
package com.obnorel.app.app.releasepage.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.ShopDetailResponse;

import logging.util.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class ShopDetailSubscriber extends ErrorHandleSubscriber<ShopDetailResponse> {

    final ReleasePagePresenter presenter;

    ShopDetailSubscriber(ReleasePagePresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ShopDetailResponse shopDetailResponseResult) {
        Logger.log("打印");
        if (shopDetailResponseResult.getResultCode() == 0) {
            // Only the result data is null-checked; what getData returns is passed on without a
            // check.
            if (shopDetailResponseResult.getResultData() != null) {
                presenter.mRootView.showShopDetail(shopDetailResponseResult.getResultData().getData());
            }
        } else {
            presenter.mRootView.showMessage(shopDetailResponseResult.getResultDesc());
        }

    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);

    }

}
