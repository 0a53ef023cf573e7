/*
 * doOnSubscribe callback for LoadingTransformer that shows the view's loading indicator when the
 * stream is subscribed. The Disposable it receives is ignored.
 */
package com.obnorel.app.app.util;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class ShowLoadingConsumer implements Consumer<Disposable> {
    final LoadingTransformer transformer;

    ShowLoadingConsumer(LoadingTransformer loadingTransformer) {
        transformer = loadingTransformer;
    }

    @Override
    public void accept(@NonNull Disposable disposable) throws Exception {
        transformer.view.showLoading();
    }
}
