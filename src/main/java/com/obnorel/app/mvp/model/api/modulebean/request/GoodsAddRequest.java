/*
 * Carries the fields for creating one goods item: name, category, shipping settings, main and
 * detail image lists, the SKU list and the owning shop. An instance is filled through the
 * constructor, may be adjusted with setters, and is passed as the body of ApiService.addGoods,
 * where Retrofit's configured converter serializes its fields.
 */
package com.obnorel.app.mvp.model.api.modulebean.request;

import com.obnorel.app.mvp.model.api.modulebean.SKUInfo;

import java.util.List;

public class GoodsAddRequest {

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
   * Parameter order differs from field order, and categoryId and name are both Strings, so swapped
   * arguments still compile; match call sites by position carefully. The lists are stored as the
   * very references the caller passes, so later changes to them show up in the request.
   */
  public GoodsAddRequest(List<String> headImageList, long shopId,
      int deliveryType, Double freight, int postType, String categoryId,
      List<SKUInfo> skuList, String name,
      List<String> detailImageList) {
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
   * Boxed, so it can hold null; unboxing it into a double would then throw NullPointerException.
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
}
