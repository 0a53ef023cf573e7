/*
 * Handles the reply to LoginPresenter.getDetail and reaches the view through the presenter's
 * mRootView. A zero result code stores a path under POSTFIXPATH in SPUtils preferences and
 * navigates to that same path. Any other code shows the server's description. Errors hide loading
 * first, then go to the inherited handler.
 */
package com.obnorel.app.app.loginmodule.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.DetailResponse;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class DetailSubscriber extends ErrorHandleSubscriber<DetailResponse> {
    final LoginPresenter presenter;

    DetailSubscriber(LoginPresenter presenter, RxErrorHandler errorHandler) {
        super(errorHandler);
        this.presenter = presenter;
    }

    @Override
    public void onNext(DetailResponse response) {
        presenter.mRootView.hideLoading();
        logging.util.Logger.log("打印");
        if (response.getResultCode() == 0) {

            // Written before jumpToNext, so the stored value already matches the target path when
            // navigation starts.
            com.blankj.utilcode.util.SPUtils.getInstance().put("POSTFIXPATH", "/login/adverst");

            presenter.mRootView.jumpToNext("/login/adverst");

        } else {
            presenter.mRootView.showMessage(response.getResultDesc());
            presenter.mRootView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable t) {
        presenter.mRootView.hideLoading();
        super.onError(t);

    }
}
