/*
 * Handles the visitor-phone reply from LoginPresenter.getPhone. A zero result code starts a login
 * with the returned phone, an empty string, the letter L and null, and leaves loading visible for
 * that login. Any other code shows the server's description and hides loading. Errors go to the
 * inherited handler, then hide loading.
 */
package com.obnorel.app.app.loginmodule.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.GetPhoneResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginRequest;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class PhoneSubscriber extends ErrorHandleSubscriber<GetPhoneResponse> {
    final LoginPresenter presenter;

    PhoneSubscriber(LoginPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(GetPhoneResponse response) {
        logging.util.Logger.log("打印");
        if (response.getResultCode() == 0) {
            // Logs in with the fetched phone number
            presenter.login(new LoginRequest(response.getResultData().getPhone(),
                    "", "L", null));

        } else {
            presenter.mRootView.showMessage(response.getResultDesc());
            presenter.mRootView.hideLoading();
        }


    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        presenter.mRootView.hideLoading();

    }
}
