/*
 * Pairs the device registrationId with the user id and is sent as the body of ApiService.logOut;
 * userId is a primitive long, so it always carries a number.
 */
package com.obnorel.app.mvp.model.api.modulebean.request;

public class LoginOutRequest {
  /**
   * registrationId 设备id
   */
  private String registrationId;
  /**
   * userId 用户id
   */
  private long userId;

  public LoginOutRequest(String registrationId, long userId) {
    this.registrationId = registrationId;
    this.userId = userId;
  }

  public String getRegistrationId() {
    return registrationId;
  }

  public long getUserId() {
    return userId;
  }

  public void setRegistrationId(String registrationId) {
    this.registrationId = registrationId;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }
}
