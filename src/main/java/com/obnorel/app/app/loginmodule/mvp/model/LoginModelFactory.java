package com.obnorel.app.app.loginmodule.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

// Builds a LoginModel and fills its fields from the given providers.
public final class LoginModelFactory implements c.a.b_2<LoginModel> {
  private final d.a.a_2<l> repositoryProvider;
  private final d.a.a_2<Gson> gsonProvider;
  private final d.a.a_2<Application> applicationProvider;

  public LoginModelFactory(d.a.a_2<l> repositoryProvider, d.a.a_2<Gson> gsonProvider, d.a.a_2<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor. The providers are stored here and not called until get().
   */
  public static LoginModelFactory create(d.a.a_2<l> repositoryProvider, d.a.a_2<Gson> gsonProvider, d.a.a_2<Application> applicationProvider) {
    return new LoginModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  @Override
  public LoginModel get() {
    // Construction comes first and injection second. gson and application stay null until both
    // inject calls below have run.
    LoginModel instance = new LoginModel(repositoryProvider.get());
    LoginModelInjector.injectGson(instance, gsonProvider.get());
    LoginModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
