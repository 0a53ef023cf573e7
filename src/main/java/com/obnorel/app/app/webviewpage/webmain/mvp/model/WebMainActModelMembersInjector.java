/*
 * Static setters that write the injected Gson and Application straight into the model's
 * package-visible fields.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;


public final class WebMainActModelMembersInjector {
  public static void injectGson(WebMainActModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(WebMainActModel instance, Application application) {
    instance.application = application;
  }
}
