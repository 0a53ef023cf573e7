/*
 * doFinally action for LoadingTransformer that hides the view's loading indicator on completion,
 * error or disposal.
 */
package com.obnorel.app.app.util;

import io.reactivex.functions.Action;

class HideLoadingAction implements Action {
    final LoadingTransformer transformer;

    HideLoadingAction(LoadingTransformer loadingTransformer) {
        transformer = loadingTransformer;
    }

    @Override
    public void run() {
        transformer.view.hideLoading();
    }
}
