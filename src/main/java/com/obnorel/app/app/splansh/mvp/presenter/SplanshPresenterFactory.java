/*
 * Creates SplanshPresenter instances as a Dagger Factory from six providers. The model and view go
 * into the constructor. The error handler, application, image loader and app manager are then
 * written into the presenter's fields through SplanshPresenterMembersInjector. Every get() builds
 * a new presenter and takes a new value from each provider, so any reuse of objects is left to the
 * providers. create is a static alternative to the constructor with the same argument order.
 */
package com.obnorel.app.app.splansh.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.obnorel.app.app.splansh.contract.SplanshModelContract;
import com.obnorel.app.app.splansh.contract.SplanshViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplanshPresenterFactory implements Factory<SplanshPresenter> {
  /**
   * The model and view providers feed the constructor because SplanshPresenter's constructor takes
   * both; the other four providers feed field injection.
   */
  private final Provider<SplanshModelContract> modelProvider;

  private final Provider<SplanshViewContract> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SplanshPresenterFactory(
      Provider<SplanshModelContract> modelProvider,
      Provider<SplanshViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SplanshPresenter get() {
    // The presenter has to exist before the injector can set its fields. The four injections after
    // it are independent setters, so their order does not matter.
    SplanshPresenter instance = new SplanshPresenter(modelProvider.get(), viewProvider.get());
    SplanshPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplanshPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SplanshPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SplanshPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SplanshPresenterFactory create(
      Provider<SplanshModelContract> modelProvider,
      Provider<SplanshViewContract> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SplanshPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
