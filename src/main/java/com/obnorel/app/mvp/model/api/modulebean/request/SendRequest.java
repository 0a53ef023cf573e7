/*
 * Describes one SMS verification-code send: target phone, account type, code type and sign name.
 * It is the body of ApiService.sendSmsAuthCode, whose path lies under a different prefix from the
 * other endpoints.
 */
package com.obnorel.app.mvp.model.api.modulebean.request;

public class SendRequest {
  /**
   * phone 手机号
   */
  private String phone;
  /**
   * signName 签名
   */
  private String signName;
  /**
   * type 类型
   */
  private String type;
  /**
   * userType 账号类型
   */
  private int userType;

  /**
   * Arguments run phone, userType, type, signName, not in field order; type and signName are both
   * Strings, so swapping them compiles without warning.
   */
  public SendRequest(String phone,
      int userType,
      String type, String signName) {
    this.phone = phone;
    this.userType = userType;
    this.type = type;
    this.signName = signName;
  }

  public String getPhone() {
    return phone;
  }

  public String getSignName() {
    return signName;
  }

  public String getType() {
    return type;
  }

  public int getUserType() {
    return userType;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setSignName(String signName) {
    this.signName = signName;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }
}
