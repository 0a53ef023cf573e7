/*
 * Entry point for LoadingTransformer, typed for the caller's element type T.
 */
package com.obnorel.app.app.util;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

public class LoadingTransformers {
    public static <T> ObservableTransformer<T, T> loading(IView iView) {
        return new LoadingTransformer(iView);
    }
}
