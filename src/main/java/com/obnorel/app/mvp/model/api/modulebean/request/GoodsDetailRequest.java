/*
 * Names one goods item by spuId within a shop and is the body of ApiService.fetchGoodsDetail;
 * shopId is a boxed Long here and may be null.
 */
package com.obnorel.app.mvp.model.api.modulebean.request;

public class GoodsDetailRequest {

  /**
   * 所属分销商id
   */
  private Long shopId;
  /**
   * 商品id
   */
  private String spuId;

  public GoodsDetailRequest(Long shopId, String spuId) {
    this.shopId = shopId;
    this.spuId = spuId;
  }

  public Long getShopId() {
    return shopId;
  }

  public String getSpuId() {
    return spuId;
  }

  public void setShopId(Long shopId) {
    this.shopId = shopId;
  }

  public void setSpuId(String spuId) {
    this.spuId = spuId;
  }
}
