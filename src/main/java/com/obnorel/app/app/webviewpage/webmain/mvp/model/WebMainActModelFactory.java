/*
 * Builds WebMainActModel for dependency injection. Each get() constructs a new model from the
 * repository manager, then sets gson and application through the members injector. create only
 * wraps the three providers; none is queried until get().
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebMainActModelFactory implements Factory<WebMainActModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WebMainActModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebMainActModel get() {
    WebMainActModel instance =
        new WebMainActModel(repositoryManagerProvider.get());
    // Field injection comes after the constructor, so gson and application are still null while
    // the constructor runs.
    WebMainActModelMembersInjector.injectGson(instance, gsonProvider.get());
    WebMainActModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WebMainActModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WebMainActModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
