/*
 * Static setters that write a Gson and an Application into a SplanshModel's package-private
 * fields; SplanshModelFactory calls them right after construction.
 */
package com.obnorel.app.app.splansh.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class SplanshModelMembersInjector {
  public static void injectGson(SplanshModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(SplanshModel instance, Application application) {
    instance.application = application;
  }
}
