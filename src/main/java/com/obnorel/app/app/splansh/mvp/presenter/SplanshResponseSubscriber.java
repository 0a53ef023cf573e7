/*
 * Handles the shop detail response for the splash screen. When the result code is 0, it picks the
 * first unfinished setup step from the status flags, stores that path under "POSTFIXPATH" and asks
 * the view to open it. Any other code shows the server's message and sends the user back to login.
 * Errors pass through the parent ErrorHandleSubscriber to the RxErrorHandler.
 */
package com.obnorel.app.app.splansh.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.DetailResponse;

import logging.util.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class SplanshResponseSubscriber extends ErrorHandleSubscriber<DetailResponse> {
    final SplanshPresenter presenter;

    SplanshResponseSubscriber(SplanshPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }



    @Override
    public void onNext(DetailResponse response) {
        String PREFIXPATH = "";
        Logger.log("打印");
        // The flags are checked in a fixed order and the first false one decides the path. For
        // example, shop type true and business false gives "/login/internet-store", even if
        // address and category are also false. With all four flags true, the path is
        // "/login/adverst".
        switch (response.getResultCode()) {
            case 0: {
                /**
                 * 商铺信息相关
                 */
                if (!response.getResultData().getShopTypeStatus()) {
                    PREFIXPATH = "/login/selectStore";
                } else if (!response.getResultData().getBusinessStatus()) {
                    PREFIXPATH = "/login/internet-store";
                } else if (!response.getResultData().getAddressStatus()) {
                    PREFIXPATH = "/login/store-address";
                } else if (!response.getResultData().getCategoryStatus()) {
                    PREFIXPATH = "/login/goods-type";
                }
                else{
                    PREFIXPATH="/login/adverst";
                }

                // The stored path lets SplanshActivity.initData skip this request on a later
                // launch, once the path equals "/login/adverst".
                com.blankj.utilcode.util.SPUtils.getInstance().put("POSTFIXPATH",PREFIXPATH);
                presenter.mRootView.jumpToNext(PREFIXPATH);
                break;
            }

            default:

                presenter.mRootView.showMessage(response.getResultDesc());
                presenter.mRootView.reLogin();
                break;
        }

    }
}
