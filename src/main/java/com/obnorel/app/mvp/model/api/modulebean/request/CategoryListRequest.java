package com.obnorel.app.mvp.model.api.modulebean.request;

/**
 * Body of ApiService.fetchCategoryList: the shop whose category tree is asked for.
 */
public class CategoryListRequest {
  private long shopId;

  public CategoryListRequest(long shopId) {
    this.shopId = shopId;
  }

  public long getShopId() {
    return shopId;
  }
}
