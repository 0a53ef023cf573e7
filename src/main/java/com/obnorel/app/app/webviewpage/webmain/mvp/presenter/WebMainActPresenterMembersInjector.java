package com.obnorel.app.app.webviewpage.webmain.mvp.presenter;

import android.app.Application;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static helpers that fill the presenter's fields. appManager and imageLoader take MVPArms's
 * AppManager and ImageLoader, written with their fully qualified names.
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
