/*
 * Holds six string values, accessid, policy, signature, dir, host and expire, set together through
 * one constructor call and exposed through getters and setters. None of them is checked, so any
 * may be null or empty.
 */
package com.obnorel.app.mvp.model.api.modulebean.request;

public class UploadPicRequest {

  private String accessid;
  private String policy;
  private String signature;
  private String dir;
  private String host;
  /**
   * Kept as a String; a caller that compares it with a time has to parse it first.
   */
  private String expire;

  /**
   * Every parameter is a String, so the compiler cannot catch arguments given in the wrong order;
   * they are assigned in declaration order.
   */
  public UploadPicRequest(String accessid, String policy, String signature,
      String dir, String host, String expire) {
    this.accessid = accessid;
    this.policy = policy;
    this.signature = signature;
    this.dir = dir;
    this.host = host;
    this.expire = expire;
  }

  public String getAccessid() {
    return accessid;
  }

  public String getDir() {
    return dir;
  }

  public String getExpire() {
    return expire;
  }

  public String getHost() {
    return host;
  }

  public String getPolicy() {
    return policy;
  }

  public String getSignature() {
    return signature;
  }

  public void setAccessid(String accessid) {
    this.accessid = accessid;
  }

  public void setDir(String dir) {
    this.dir = dir;
  }

  public void setExpire(String expire) {
    this.expire = expire;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setPolicy(String policy) {
    this.policy = policy;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }
}
