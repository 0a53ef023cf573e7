/*
 * Sets ReleasePageModel's package-private gson and application fields; injectMembers does nothing,
 * so ReleasePageModelFactory calls the static setters directly.
 */
package com.obnorel.app.app.releasepage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ReleasePageModelMembersInjector
    implements MembersInjector<ReleasePageModel> {
  @Override
  public void injectMembers(ReleasePageModel instance) {
    // Do nothing
  }

  public static void injectGson(ReleasePageModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ReleasePageModel instance, Application application) {
    instance.application = application;
  }
}
