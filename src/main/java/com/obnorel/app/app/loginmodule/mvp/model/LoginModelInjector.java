/*
 * Assigns LoginModel's package-private gson and application fields from outside the class with
 * plain assignments, storing null as given.
 */
package com.obnorel.app.app.loginmodule.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class LoginModelInjector {
  public static void injectGson(LoginModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LoginModel instance, Application application) {
    instance.application = application;
  }
}
