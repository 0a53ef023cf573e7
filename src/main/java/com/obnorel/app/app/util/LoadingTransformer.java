/*
 * Wraps an Observable so the work runs on the io scheduler and results arrive on the main thread.
 * A loading indicator shows on subscribe and hides when the stream ends. The stream is also tied
 * to the view's lifecycle.
 */
package com.obnorel.app.app.util;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class LoadingTransformer implements ObservableTransformer {
    final IView view;

    LoadingTransformer(IView iView) {
        view = iView;
    }

    @Override
    public Observable apply(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowLoadingConsumer(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideLoadingAction(this))
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(view));
    }
}
