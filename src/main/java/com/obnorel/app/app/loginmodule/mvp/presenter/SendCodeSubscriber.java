/*
 * Starts the view's countdown timer for every reply to the send-code request; the response's
 * fields are not read, so its result code does not change what happens.
 */
package com.obnorel.app.app.loginmodule.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.SendResponse;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class SendCodeSubscriber extends ErrorHandleSubscriber<SendResponse> {
    final LoginPresenter presenter;

    SendCodeSubscriber(LoginPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(SendResponse list) {
        logging.util.Logger.log("打印");
        presenter.mRootView.startTimeCount();
    }

    @Override
    public void onError(Throwable t) {
        // Only the inherited error handling runs here; loading is hidden by the doAfterTerminate
        // step in LoginPresenter.sendCode.
        super.onError(t);

    }
}
