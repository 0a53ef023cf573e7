/*
 * Builds WebMainActPresenter for dependency injection. get() constructs a new presenter from the
 * model and view providers, then injects the error handler, Application, AppManager and
 * ImageLoader through WebMainActPresenterMembersInjector. The providers are stored untouched until
 * get(), and every get() queries each of them again.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.obnorel.app.app.webviewpage.contract.WebMainApi;
import com.obnorel.app.app.webviewpage.contract.WebMainView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebMainActPresenterFactory implements Factory<WebMainActPresenter> {
  private final Provider<WebMainApi> webMainModelProvider;

  private final Provider<WebMainView> webMainViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public WebMainActPresenterFactory(
      Provider<WebMainApi> webMainModelProvider,
      Provider<WebMainView> webMainViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.webMainModelProvider = webMainModelProvider;
    this.webMainViewProvider = webMainViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public WebMainActPresenter get() {
    // Model and view go through the constructor because BasePresenter takes them there.
    WebMainActPresenter instance =
        new WebMainActPresenter(webMainModelProvider.get(), webMainViewProvider.get());
    // These injections follow the constructor, so rxErrorHandler is null inside the constructor.
    // The subscribers that checkUpdate and loginOut build read it later, after it has been set.
    WebMainActPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    WebMainActPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    WebMainActPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    WebMainActPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. Arguments are taken in the order model, view, error
   * handler, application, app manager, image loader.
   */
  public static WebMainActPresenterFactory create(
      Provider<WebMainApi> webMainModelProvider,
      Provider<WebMainView> webMainViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new WebMainActPresenterFactory(webMainModelProvider, webMainViewProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }
}
