/*
 * Static setters that assign the error handler, application, image loader and app manager to a
 * SplanshPresenter's package-private fields. SplanshPresenterFactory calls each one once, right
 * after it builds the presenter. errorHandler has to be in place before requestDetail runs,
 * because requestDetail passes it to the response subscriber.
 */
package com.obnorel.app.app.splansh.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplanshPresenterMembersInjector {
  public static void injectErrorHandler(SplanshPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SplanshPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SplanshPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SplanshPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
