/*
 * Static setters that write the presenter's error handler, application, app manager and image
 * loader fields directly; ReleasePagePresenterFactory.get() calls all four right after
 * constructing the presenter. None of them checks its argument, so a null provider value leaves
 * the field null.
 */
package com.obnorel.app.app.releasepage.mvp.presenter;

import android.app.Application;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReleasePagePresenterMembersInjector {

    public static void injectErrorHandler(ReleasePagePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(ReleasePagePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(ReleasePagePresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(ReleasePagePresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
