/*
 * Handles the login reply. A zero result code stores the login flag, access token, shop id and
 * user id through SPUtils, then asks the view to continue with the shop id. Any other code shows
 * the server's description and hides loading. On error the inherited handler runs first, then
 * loading is hidden.
 */
package com.obnorel.app.app.loginmodule.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.LoginResponse;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class LoginSubscriber extends ErrorHandleSubscriber<LoginResponse> {
    final LoginPresenter presenter;

    LoginSubscriber(LoginPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginResponse response) {
        if (response.getResultCode() == 0) {
            // All four values are written before getStatustic, so anything reached from that call
            // already sees them in preferences.
            com.blankj.utilcode.util.SPUtils.getInstance().put("HASLOGIN", true);
            com.blankj.utilcode.util.SPUtils.getInstance().put("AUTHTOKEN", response.getResultData().getAccess_token());
            com.blankj.utilcode.util.SPUtils.getInstance().put("SHOPID", response.getResultData().getShopId());
            com.blankj.utilcode.util.SPUtils.getInstance().put("USERID", response.getResultData().getUserId());
            presenter.mRootView.getStatustic(response.getResultData().getShopId());
        } else {
            presenter.mRootView.showMessage(response.getResultDesc());
            presenter.mRootView.hideLoading();
        }

    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.mRootView.hideLoading();
        // Skips the message for exceptions that carry no text, rather than passing null to
        // showMessage.
        if (t.getMessage() != null) {
            presenter.mRootView.showMessage(t.getMessage());
        }


    }
}
