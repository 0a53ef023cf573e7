/*
 * Request body naming, by shopId, the shop whose details the back end returns.
 */
package com.obnorel.app.mvp.model.api.modulebean.request;

/**
 * Body of ApiService.fetchShopDetail.
 */
public class ShopDetailRequest {
  private long shopId;

  public ShopDetailRequest(long shopId) {
    this.shopId = shopId;
  }

  public long getShopId() {
    return shopId;
  }
}
