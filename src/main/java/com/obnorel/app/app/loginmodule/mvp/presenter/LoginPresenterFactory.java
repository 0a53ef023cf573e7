/*
 * Creates LoginPresenter objects for dependency injection from six providers. Model and view go to
 * the constructor, and the other four values are pulled and assigned through
 * LoginPresenterInjector after construction. Each get call builds a new presenter and calls every
 * provider once. Whether the model, the view or the injected services are shared therefore depends
 * entirely on those providers.
 */
package com.obnorel.app.app.loginmodule.mvp.presenter;

import android.app.Application;

import com.obnorel.app.app.login.mvp.contract.LoginModelContract;
import com.obnorel.app.app.login.mvp.contract.LoginView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Builds a LoginPresenter and fills its fields from the given providers.
public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenter> {
  private final javax.inject.Provider<LoginModelContract> modelProvider;
  private final javax.inject.Provider<LoginView> viewProvider;
  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;
  private final javax.inject.Provider<Application> applicationProvider;
  private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;
  private final javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  public LoginPresenterFactory(javax.inject.Provider<LoginModelContract> modelProvider, javax.inject.Provider<LoginView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider, javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static equivalent of the constructor, storing the same six providers without checking them.
   */
  public static LoginPresenterFactory create(javax.inject.Provider<LoginModelContract> modelProvider, javax.inject.Provider<LoginView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider, javax.inject.Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  @Override
  public LoginPresenter get() {
    // The constructor takes only the model and view. errorHandler is still null until the next
    // line, and every request method passes it to its subscriber, so no request should start
    // before get returns.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), viewProvider.get());
    LoginPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterInjector.injectApplication(instance, applicationProvider.get());
    // Each injector call sets one independent field, so the order of these four assignments does
    // not affect the result.
    LoginPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    LoginPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }
}
