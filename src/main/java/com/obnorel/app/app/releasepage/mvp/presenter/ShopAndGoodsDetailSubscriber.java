/*
 * Handles the merged shop and goods detail stream, typed Object because it carries two response
 * types. Each emission is matched by type: shop detail with code 0 and non-null result data goes
 * to showShopDetail, goods detail with code 0 goes whole to showDetailData, and any nonzero code
 * shows its description. Other types are ignored.
 */
package com.obnorel.app.app.releasepage.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsDetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.ShopDetailResponse;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class ShopAndGoodsDetailSubscriber extends ErrorHandleSubscriber<Object> {

    final ReleasePagePresenter presenter;

    ShopAndGoodsDetailSubscriber(ReleasePagePresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);

    }

    @Override
    public void onNext(Object o) {

        if (o instanceof ShopDetailResponse) {
            ShopDetailResponse resopnce = (ShopDetailResponse) o;
            if (resopnce.getResultCode() == 0) {
                // Code 0 with null result data shows nothing and no message.
                if (resopnce.getResultData() != null) {

                    presenter.mRootView.showShopDetail(resopnce.getResultData().getData());
                }
            } else {
                presenter.mRootView.showMessage(resopnce.getResultDesc());
            }
        } else if (o instanceof GoodsDetailResponse) {
            GoodsDetailResponse resopnce = (GoodsDetailResponse) o;

            if (resopnce.getResultCode() == 0) {
                presenter.mRootView.showDetailData(resopnce);

            } else {
                presenter.mRootView.showMessage(resopnce.getResultDesc());
            }

        }


    }
}
