/*
 * Receives the version-check response for the presenter's checkUpdate and passes it to the view:
 * update data on success, the server message otherwise. Errors go through the base class to the
 * injected RxErrorHandler.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.presenter;

import com.obnorel.app.mvp.model.api.modulebean.reponse.UpdateResponse;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class UpdateSubscriber extends ErrorHandleSubscriber<UpdateResponse> {
    final WebMainActPresenter presenter;

    UpdateSubscriber(WebMainActPresenter presenterParam, RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
        this.presenter = presenterParam;
    }

    @Override
    public void onNext(UpdateResponse updateResponse) {
        // Only result code 0 passes getResultData() to showVersion; code 1, for example, shows
        // getResultDesc() instead.
        if (updateResponse.getResultCode() == 0) {
            presenter.mRootView.showVersion(updateResponse.getResultData());
        } else {
            presenter.mRootView.showMessage(updateResponse.getResultDesc());
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }
}
