/*
 * Receives the logout response on the main thread after the presenter's loginOut subscribes it,
 * and reports the outcome to the presenter's view. Errors go to the RxErrorHandler passed in at
 * construction.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.LoginOutResponse;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class LoginOutSubscriber extends ErrorHandleSubscriber<LoginOutResponse> {
    final WebMainActPresenter presenter;

    LoginOutSubscriber(WebMainActPresenter presenterParam, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        presenter = presenterParam;
    }

    @Override
    public void onNext(LoginOutResponse updateResponse) {
        // Result code 0 counts as success and calls exist(); any other code shows the server's
        // description text.
        if (updateResponse.getResultCode() == 0) {
            presenter.mRootView.exist();
        } else {
            presenter.mRootView.showMessage(updateResponse.getResultDesc());
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }
}
