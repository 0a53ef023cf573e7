package com.obnorel.app.app.loginmodule.mvp.presenter;

import android.app.Application;

import com.obnorel.app.app.login.mvp.contract.LoginModelContract;
import com.obnorel.app.app.login.mvp.contract.LoginView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Builds a LoginPresenter and fills its fields from the given providers.
public final class LoginPresenterFactory implements c.a.b_2<LoginPresenter> {
  private final d.a.a_2<LoginModelContract> modelProvider;
  private final d.a.a_2<LoginView> viewProvider;
  private final d.a.a_2<RxErrorHandler> errorHandlerProvider;
  private final d.a.a_2<Application> applicationProvider;
  private final d.a.a_2<com.jess.arms.b.a.b_2> appManagerProvider;
  private final d.a.a_2<com.jess.arms.c.g_2> imageLoaderProvider;

  public LoginPresenterFactory(d.a.a_2<LoginModelContract> modelProvider, d.a.a_2<LoginView> viewProvider, d.a.a_2<RxErrorHandler> errorHandlerProvider, d.a.a_2<Application> applicationProvider, d.a.a_2<com.jess.arms.b.a.b_2> appManagerProvider, d.a.a_2<com.jess.arms.c.g_2> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static shortcut for the constructor. No provider is called until get().
   */
  public static LoginPresenterFactory create(d.a.a_2<LoginModelContract> modelProvider, d.a.a_2<LoginView> viewProvider, d.a.a_2<RxErrorHandler> errorHandlerProvider, d.a.a_2<Application> applicationProvider, d.a.a_2<com.jess.arms.b.a.b_2> appManagerProvider, d.a.a_2<com.jess.arms.c.g_2> imageLoaderProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  @Override
  public LoginPresenter get() {
    // Model and view go to the constructor, and the other four fields are injected after it. They
    // are null inside the constructor and must not be used there.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), viewProvider.get());
    LoginPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    LoginPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
