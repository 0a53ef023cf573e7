/*
 * Builds ReleasePageModel instances for Dagger: the constructor receives the repository manager,
 * then gson and application are set through ReleasePageModelMembersInjector. Each get call builds
 * a new model and reads each provider once.
 */
package com.obnorel.app.app.releasepage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleasePageModelFactory implements Factory<ReleasePageModel> {
  private final Provider<IRepositoryManager> appComponentProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ReleasePageModelFactory(
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.appComponentProvider = appComponentProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReleasePageModel get() {
    // The constructor runs first because the injector writes fields on an existing instance.
    ReleasePageModel instance = new ReleasePageModel(appComponentProvider.get());
    ReleasePageModelMembersInjector.injectGson(instance, gsonProvider.get());
    ReleasePageModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static ReleasePageModelFactory newInstance(
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ReleasePageModelFactory(appComponentProvider, gsonProvider, applicationProvider);
  }
}
