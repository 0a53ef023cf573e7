/*
 * Builds SplanshModel instances as a Dagger Factory. get() constructs the model with the
 * repository manager and then fills its gson and application fields through
 * SplanshModelMembersInjector. Each get() call takes fresh values from all three providers and
 * returns a new model. create is a static shorthand for the constructor and takes the same
 * argument order.
 */
package com.obnorel.app.app.splansh.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplanshModelFactory implements Factory<SplanshModel> {
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplanshModelFactory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplanshModel get() {
    // Construction must come first because the injector writes into the instance made here; the
    // two field injections do not depend on each other.
    SplanshModel instance = new SplanshModel(managerProvider.get());
    SplanshModelMembersInjector.injectGson(instance, gsonProvider.get());
    SplanshModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SplanshModelFactory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SplanshModelFactory(managerProvider, gsonProvider, applicationProvider);
  }
}
