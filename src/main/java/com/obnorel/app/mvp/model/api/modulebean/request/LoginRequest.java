package com.obnorel.app.mvp.model.api.modulebean.request;

/**
 * Body of ApiService.login: the phone, its SMS code (empty for the visitor phone), the login type and the push registration id.
 */
public class LoginRequest {
  private String phone;
  private String code;
  private String loginType;
  private String registrationId;

  public LoginRequest(String phone, String code, String loginType, String registrationId) {
    this.phone = phone;
    this.code = code;
    this.loginType = loginType;
    this.registrationId = registrationId;
  }

  public String getPhone() {
    return phone;
  }

  public String getCode() {
    return code;
  }

  public String getLoginType() {
    return loginType;
  }

  public String getRegistrationId() {
    return registrationId;
  }
}
