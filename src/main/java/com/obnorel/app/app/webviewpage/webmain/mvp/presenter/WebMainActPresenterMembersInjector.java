package com.obnorel.app.app.webviewpage.webmain.mvp.presenter;

import android.app.Application;

import c.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The imported b_2 here is a different type from the one the appManager field holds. That is why
 * appManager and imageLoader use fully qualified parameter types.
 */
public final class WebMainActPresenterMembersInjector implements b_2<WebMainActPresenter> {
  public static void injectRxErrorHandler(WebMainActPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(WebMainActPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppManager(WebMainActPresenter instance, com.jess.arms.b.a.b_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(WebMainActPresenter instance, com.jess.arms.c.g_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
