package com.obnorel.app.app.webviewpage.webmain.mvp.presenter;

import android.app.Application;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The imported b_2 here is a different type from the one the appManager field holds. That is why
 * appManager and imageLoader use fully qualified parameter types.
 */
public final class WebMainActPresenterMembersInjector {
  public static void injectRxErrorHandler(WebMainActPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(WebMainActPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(WebMainActPresenter instance, com.jess.arms.integration.AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(WebMainActPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
