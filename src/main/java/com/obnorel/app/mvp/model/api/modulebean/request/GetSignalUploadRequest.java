package com.obnorel.app.mvp.model.api.modulebean.request;

/**
 * Body of ApiService.fetchUploadSignature: how many seconds the upload signature stays valid.
 */
public class GetSignalUploadRequest {
  private int expireSeconds;

  public GetSignalUploadRequest(int expireSeconds) {
    this.expireSeconds = expireSeconds;
  }

  public int getExpireSeconds() {
    return expireSeconds;
  }
}
