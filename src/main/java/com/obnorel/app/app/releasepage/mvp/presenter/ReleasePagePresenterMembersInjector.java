package com.obnorel.app.app.releasepage.mvp.presenter;

import android.app.Application;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign each injected field directly on the presenter.
 */
public final class ReleasePagePresenterMembersInjector implements b_2<ReleasePagePresenter> {

    public static void injectErrorHandler(ReleasePagePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(ReleasePagePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(ReleasePagePresenter instance, com.jess.arms.b.a.b_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(ReleasePagePresenter instance, com.jess.arms.c.g_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
