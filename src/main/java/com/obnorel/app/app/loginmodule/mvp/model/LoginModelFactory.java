/*
 * Supplies LoginModel instances for dependency injection from three stored providers. Each get
 * call builds a new model and asks every provider once. Whether the repository manager, Gson and
 * Application are shared between models therefore depends only on those providers.
 */
package com.obnorel.app.app.loginmodule.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

// Builds a LoginModel and fills its fields from the given providers.
public final class LoginModelFactory implements dagger.internal.Factory<LoginModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryProvider;
  private final javax.inject.Provider<Gson> gsonProvider;
  private final javax.inject.Provider<Application> applicationProvider;

  public LoginModelFactory(javax.inject.Provider<IRepositoryManager> repositoryProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static equivalent of the constructor; it adds no checks or caching.
   */
  public static LoginModelFactory create(javax.inject.Provider<IRepositoryManager> repositoryProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    return new LoginModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  @Override
  public LoginModel get() {
    // The repository manager is the only constructor argument. Gson and Application can only
    // arrive afterwards through the injector, so the model is incomplete until get returns.
    LoginModel instance = new LoginModel(repositoryProvider.get());
    LoginModelInjector.injectGson(instance, gsonProvider.get());
    LoginModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
