/*
 * Carries a full edit of an existing goods item and is sent as the body of ApiService.editGoods.
 * It holds the same fields as GoodsAddRequest plus spuId, which picks the item to change. The two
 * classes share no supertype, so a field added to one has to be added to the other by hand. The
 * getters hand out the stored list references directly, so callers can change the request's lists
 * through them.
 */
package com.obnorel.app.mvp.model.api.modulebean.request;

import com.obnorel.app.mvp.model.api.modulebean.SKUInfo;

import java.util.List;

public class GoodsEditRequest {

  /**
   * 商品类目id
   */
  private String categoryId;
  /**
   * 配送方式
   */
  private int deliveryType;
  /**
   * 描述详情的图片
   */
  private List<String> detailImageList;
  /**
   * 基本运费
   */
  private Double freight;
  /**
   * 主图片列表
   */
  private List<String> headImageList;
  /**
   * 商品名
   */
  private String name;
  /**
   * 包邮类型
   */
  private int postType;
  /**
   * 分销商Id
   */
  private long shopId;
  /**
   * sku列表
   */
  private List<SKUInfo> skuList;
  /**
   * 商品Id
   */
  private String spuId;

  /**
   * spuId comes first, then the same parameter order as the GoodsAddRequest constructor. Several
   * parameters share a type (the two image lists, categoryId and name, deliveryType and postType),
   * so a swap still compiles.
   */
  public GoodsEditRequest(String spuId, List<String> headImageList, long shopId,
      int deliveryType, Double freight, int postType,
      String categoryId, List<SKUInfo> skuList, String name,
      List<String> detailImageList) {
    this.spuId = spuId;
    this.headImageList = headImageList;
    this.shopId = shopId;
    this.deliveryType = deliveryType;
    this.freight = freight;
    this.postType = postType;
    this.categoryId = categoryId;
    this.skuList = skuList;
    this.name = name;
    this.detailImageList = detailImageList;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public int getDeliveryType() {
    return deliveryType;
  }

  public List<String> getDetailImageList() {
    return detailImageList;
  }

  /**
   * Boxed and may be null; unboxing it to double would throw NullPointerException.
   */
  public Double getFreight() {
    return freight;
  }

  public List<String> getHeadImageList() {
    return headImageList;
  }

  public String getName() {
    return name;
  }

  public int getPostType() {
    return postType;
  }

  public long getShopId() {
    return shopId;
  }

  public List<SKUInfo> getSkuList() {
    return skuList;
  }

  public String getSpuId() {
    return spuId;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setDeliveryType(int deliveryType) {
    this.deliveryType = deliveryType;
  }

  public void setDetailImageList(List<String> detailImageList) {
    this.detailImageList = detailImageList;
  }

  public void setFreight(Double freight) {
    this.freight = freight;
  }

  public void setHeadImageList(List<String> headImageList) {
    this.headImageList = headImageList;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPostType(int postType) {
    this.postType = postType;
  }

  public void setShopId(long shopId) {
    this.shopId = shopId;
  }

  public void setSkuList(List<SKUInfo> skuList) {
    this.skuList = skuList;
  }

  public void setSpuId(String spuId) {
    this.spuId = spuId;
  }
}
