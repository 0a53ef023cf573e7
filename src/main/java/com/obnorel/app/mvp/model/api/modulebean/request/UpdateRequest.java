/*
 * Reports the client platform and current version to ApiService.checkAppUpdate. appVersion is a
 * long, so a dotted version string has to be turned into a number before this request is built.
 */
package com.obnorel.app.mvp.model.api.modulebean.request;

public class UpdateRequest {
  /**
   * appPlatform 平台
   */
  private int appPlatform;
  /**
   * appVersion 版本号
   */
  private long appVersion;

  public UpdateRequest(int appPlatform, long appVersion) {
    this.appPlatform = appPlatform;
    this.appVersion = appVersion;
  }

  public int getAppPlatform() {
    return appPlatform;
  }

  public long getAppVersion() {
    return appVersion;
  }

  public void setAppPlatform(int appPlatform) {
    this.appPlatform = appPlatform;
  }

  public void setAppVersion(long appVersion) {
    this.appVersion = appVersion;
  }
}
