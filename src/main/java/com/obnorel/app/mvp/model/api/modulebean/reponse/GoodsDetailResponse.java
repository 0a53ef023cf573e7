/*
 * Holds one product's detail as a tree of plain beans. The response wraps a ResultDataBean, which
 * carries product-level fields plus a ShopBean, a list of SpecListBeanX and a list of SkuListBean,
 * and each SkuListBean carries its own list of SpecListBean. Every method only stores or returns a
 * field, so all values arrive through the constructor or setters and nothing is validated,
 * converted or derived. Product-level prices are int while per-SKU prices are double, and many
 * fields are typed Object, so callers must cast or convert before doing arithmetic or display.
 */
package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

import java.util.List;

/**
 * 商家商品详情
 *
 */
public class GoodsDetailResponse extends BaseResponse {


    /**
     * Null until the constructor or setResultData supplies it, so code reading nested product
     * fields should check it first.
     */
    private ResultDataBean resultData;

    /**
     * Keeps the given ResultDataBean reference, so changes made to that object later are visible
     * through getResultData.
     */
    public GoodsDetailResponse(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Declares no constructor, so Java gives it a no-argument one. Every field starts at its
     * default (0 for numbers, false for booleans, null for strings, objects and lists) until a
     * setter runs. A getter read before its setter therefore returns, for example, 0 for
     * lowMarketPrice, which looks the same as a real zero.
     */
    public static class ResultDataBean {

        private String name;
        private String categoryId;
        private String categoryName;
        private String supplyId;
        /**
         * supplyName is typed Object while its companion supplyId is a String, so displaying the
         * name needs String.valueOf or a checked cast rather than a direct String assignment.
         */
        private Object supplyName;
        /**
         * Shop summary; null if never set, so getShop().getShopName() needs a null check first.
         */
        private ShopBean shop;
        /**
         * Both front category values are typed Object, unlike categoryId and categoryName, which
         * are String, so they hold whatever runtime type was set.
         */
        private Object frontCateId;
        private Object frontCateName;
        /**
         * spuId and spuNo are two separate String identifiers; neither is derived from the other.
         */
        private String spuId;
        private String spuNo;
        /**
         * A single image URL kept apart from headImageList; nothing keeps it equal to any entry of
         * that list.
         */
        private String imageUrl;
        /**
         * Plain int code with no constants or range check in this class; the meaning of each value
         * is not defined here.
         */
        private int reviewStatus;
        /**
         * False both when never set and when set to false.
         */
        private boolean favorites;

        /**
         * deliveryType and deliverTypeName are separate fields that nothing keeps in step, and
         * their getters keep the two different spellings, getDeliveryType and getDeliverTypeName.
         */
        private int deliveryType;
        /**
         * Whole-number int, so fractional values cannot be stored here.
         */
        private int freight;
        private String deliverTypeName;
        /**
         * String status for the product as a whole; SkuListBean has its own saleStatus, and
         * nothing here derives one from the other.
         */
        private String saleStatus;
        /**
         * The discount pair is typed Object, and the upper one is spelled hightDiscountAmount in
         * both the field and its accessors, so a search for the plain high spelling will not find
         * it.
         */
        private Object lowDiscountAmount;
        private Object hightDiscountAmount;
        /**
         * Wholesale bounds are Object, so comparing low with high needs both converted to numbers
         * first; nothing orders them.
         */
        private Object lowWholesalePrice;
        private Object highWholesalePrice;
        /**
         * Sales count as int, with no range check.
         */
        private int totalSales;
        private boolean selfSupport;
        /**
         * highShareProfit is int but lowShareProfit is Object, so the two bounds of the same pair
         * need different handling before they can be compared.
         */
        private int highShareProfit;
        private Object lowShareProfit;
        /**
         * Object-typed, with no high counterpart in this class.
         */
        private Object lowBuyProfit;
        /**
         * Market price bounds as int; nothing enforces lowMarketPrice <= highMarketPrice.
         */
        private int highMarketPrice;
        private int lowMarketPrice;
        /**
         * Only the high end of selling price is kept at this level. Per-SKU sellingPrice values
         * are double, so a comparison such as sku.getSellingPrice() > highSellingPrice widens this
         * int to double automatically.
         */
        private int highSellingPrice;
        /**
         * Unit price bounds as int, with no ordering check between them.
         */
        private int lowUnitPrice;
        private int highUnitPrice;
        /**
         * realPayAmount and showPrice are single int values set independently of the low and high
         * pairs; nothing computes one from the others.
         */
        private int realPayAmount;
        private int showPrice;
        /**
         * Group price bounds as int, with no ordering check.
         */
        private int highGroupPrice;
        private int lowGroupPrice;
        /**
         * Typed Object, whereas SkuListBean.quantity is double, so the two cannot be compared or
         * summed without converting this one.
         */
        private Object quantity;
        /**
         * Object-typed; its runtime type depends on what was set.
         */
        private Object details;
        /**
         * Head and detail images are separate String lists kept in the order given; either may be
         * null.
         */
        private List<String> headImageList;
        private List<String> detailImageList;
        /**
         * Product-level specifications, each carrying a list of value strings.
         */
        private List<SpecListBeanX> specList;
        /**
         * SKU entries as supplied; nothing checks that their own specList entries match ids in the
         * product-level specList.
         */
        private List<SkuListBean> skuList;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getDeliverTypeName() {
            return deliverTypeName;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public List<String> getDetailImageList() {
            return detailImageList;
        }

        public Object getDetails() {
            return details;
        }

        public int getFreight() {
            return freight;
        }

        public Object getFrontCateId() {
            return frontCateId;
        }

        public Object getFrontCateName() {
            return frontCateName;
        }

        public List<String> getHeadImageList() {
            return headImageList;
        }

        public int getHighGroupPrice() {
            return highGroupPrice;
        }

        public int getHighMarketPrice() {
            return highMarketPrice;
        }

        public int getHighSellingPrice() {
            return highSellingPrice;
        }

        public int getHighShareProfit() {
            return highShareProfit;
        }

        public int  getHighUnitPrice ()
        {
            return highUnitPrice;
        }

        public Object getHighWholesalePrice() {
            return highWholesalePrice;
        }

        public Object getHightDiscountAmount() {
            return hightDiscountAmount;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Object getLowBuyProfit() {
            return lowBuyProfit;
        }

        public Object getLowDiscountAmount() {
            return lowDiscountAmount;
        }

        public int getLowGroupPrice() {
            return lowGroupPrice;
        }

        public int getLowMarketPrice() {
            return lowMarketPrice;
        }

        public Object getLowShareProfit() {
            return lowShareProfit;
        }

        public int getLowUnitPrice() {
            return lowUnitPrice;
        }

        public Object getLowWholesalePrice() {
            return lowWholesalePrice;
        }

        public String getName() {
            return name;
        }

        public Object getQuantity() {
            return quantity;
        }

        public int getRealPayAmount() {
            return realPayAmount;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        /**
         * Returns the same ShopBean object, so setters called on the result change this product's
         * shop.
         */
        public ShopBean getShop() {
            return shop;
        }

        public int getShowPrice() {
            return showPrice;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this bean.
         */
        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public List<SpecListBeanX> getSpecList() {
            return specList;
        }

        public String getSpuId() {
            return spuId;
        }

        public String getSpuNo() {
            return spuNo;
        }

        public String getSupplyId() {
            return supplyId;
        }

        public Object getSupplyName() {
            return supplyName;
        }

        public int getTotalSales() {
            return totalSales;
        }

        public boolean isFavorites() {
            return favorites;
        }

        public boolean isSelfSupport() {
            return selfSupport;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setDeliverTypeName(String deliverTypeName) {
            this.deliverTypeName = deliverTypeName;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public void setDetailImageList(List<String> detailImageList) {
            this.detailImageList = detailImageList;
        }

        public void setDetails(Object details) {
            this.details = details;
        }

        public void setFavorites(boolean favorites) {
            this.favorites = favorites;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        public void setFrontCateId(Object frontCateId) {
            this.frontCateId = frontCateId;
        }

        public void setFrontCateName(Object frontCateName) {
            this.frontCateName = frontCateName;
        }

        public void setHeadImageList(List<String> headImageList) {
            this.headImageList = headImageList;
        }

        public void setHighGroupPrice(int highGroupPrice) {
            this.highGroupPrice = highGroupPrice;
        }

        public void setHighMarketPrice(int highMarketPrice) {
            this.highMarketPrice = highMarketPrice;
        }

        public void setHighSellingPrice(int highSellingPrice) {
            this.highSellingPrice = highSellingPrice;
        }

        public void setHighShareProfit(int highShareProfit) {
            this.highShareProfit = highShareProfit;
        }

        public void setHighUnitPrice(int highUnitPrice) {
            this.highUnitPrice = highUnitPrice;
        }

        public void setHighWholesalePrice(Object highWholesalePrice) {
            this.highWholesalePrice = highWholesalePrice;
        }

        public void setHightDiscountAmount(Object hightDiscountAmount) {
            this.hightDiscountAmount = hightDiscountAmount;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLowBuyProfit(Object lowBuyProfit) {
            this.lowBuyProfit = lowBuyProfit;
        }

        public void setLowDiscountAmount(Object lowDiscountAmount) {
            this.lowDiscountAmount = lowDiscountAmount;
        }

        public void setLowGroupPrice(int lowGroupPrice) {
            this.lowGroupPrice = lowGroupPrice;
        }

        public void setLowMarketPrice(int lowMarketPrice) {
            this.lowMarketPrice = lowMarketPrice;
        }

        public void setLowShareProfit(Object lowShareProfit) {
            this.lowShareProfit = lowShareProfit;
        }

        public void setLowUnitPrice(int lowUnitPrice) {
            this.lowUnitPrice = lowUnitPrice;
        }

        public void setLowWholesalePrice(Object lowWholesalePrice) {
            this.lowWholesalePrice = lowWholesalePrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(Object quantity) {
            this.quantity = quantity;
        }

        public void setRealPayAmount(int realPayAmount) {
            this.realPayAmount = realPayAmount;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public void setSelfSupport(boolean selfSupport) {
            this.selfSupport = selfSupport;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public void setShowPrice(int showPrice) {
            this.showPrice = showPrice;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public void setSpecList(List<SpecListBeanX> specList) {
            this.specList = specList;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public void setSpuNo(String spuNo) {
            this.spuNo = spuNo;
        }

        public void setSupplyId(String supplyId) {
            this.supplyId = supplyId;
        }

        public void setSupplyName(Object supplyName) {
            this.supplyName = supplyName;
        }

        public void setTotalSales(int totalSales) {
            this.totalSales = totalSales;
        }

        /**
         * ShopBean.id is an int while SkuListBean.shopId is a String, so matching a SKU to its
         * shop needs a conversion such as String.valueOf(shop.getId()).equals(sku.getShopId());
         * for id 12 that compares "12" with the SKU's string.
         */
        public static class ShopBean {

            private int id;
            private String shopName;
            /**
             * Counts stored as int with no range check; productNumber and favoritesNumber are not
             * derived from any list in this response.
             */
            private int productNumber;
            private int favoritesNumber;

            public int getFavoritesNumber() {
                return favoritesNumber;
            }

            public int getId() {
                return id;
            }

            public int getProductNumber() {
                return productNumber;
            }

            public String getShopName() {
                return shopName;
            }

            public void setFavoritesNumber(int favoritesNumber) {
                this.favoritesNumber = favoritesNumber;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProductNumber(int productNumber) {
                this.productNumber = productNumber;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }

        /**
         * Product-level specification: one specName and specId with a list of value strings. It
         * differs from the per-SKU SpecListBean, which holds a single specValue instead of a list.
         */
        public static class SpecListBeanX {

            private String specName;
            private String specId;
            /**
             * Values are kept in the order given; duplicates are not removed.
             */
            private List<String> specValueList;

            public String getSpecId() {
                return specId;
            }

            public String getSpecName() {
                return specName;
            }

            public List<String> getSpecValueList() {
                return specValueList;
            }

            public void setSpecId(String specId) {
                this.specId = specId;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public void setSpecValueList(List<String> specValueList) {
                this.specValueList = specValueList;
            }
        }

        /**
         * One SKU record with prices, stock, codes and its own spec list; each field is set and
         * read only through its own getter and setter.
         */
        public static class SkuListBean {


            private String skuId;
            /**
             * SKU prices are double, unlike the int prices on ResultDataBean, so binary floating
             * point applies: 0.1 + 0.2 gives 0.30000000000000004. Totals should therefore be
             * rounded or converted to BigDecimal before display or comparison.
             */
            private double costPrice;
            private double sellingPrice;
            private double groupPrice;
            private double unitPrice;
            /**
             * specs is a String kept independently of specList; changing one does not update the
             * other.
             */
            private String specs;
            /**
             * Stock as long, with no check against negative values.
             */
            private long inventory;
            private double marketPrice;
            /**
             * Plain int code, read and written as getArovalStatus and setArovalStatus under that
             * spelling.
             */
            private int arovalStatus;
            /**
             * Object-typed, unlike skuId, which is a String.
             */
            private Object skuCode;
            /**
             * skuImages is a list of strings and skuImage is a separate Object; neither is filled
             * from the other.
             */
            private List<String> skuImages;
            /**
             * Both percentages are int, so a value like 12.5 cannot be stored; no range such as 0
             * to 100 is enforced.
             */
            private int discountPercent;
            private int addPercent;
            /**
             * Object-typed price whose runtime type depends on what was set.
             */
            private Object distributionPrice;
            private Object skuImage;
            private Object wySkuId;
            private Object redeemPrice;
            /**
             * Tare bounds are Object, with no check that minTare is below maxTare.
             */
            private Object minTare;
            private Object maxTare;
            private Object cityCode;
            /**
             * A String, while ShopBean.id is an int; see ShopBean for matching them.
             */
            private String shopId;
            private String saleStatus;
            /**
             * A single Object wholesale price per SKU, separate from the product-level low and
             * high wholesale bounds.
             */
            private Object wholesalePrice;
            private Object extendCode;
            private Object erpCode;
            /**
             * weight and tare are Object, so arithmetic on them needs a cast or parse first.
             */
            private Object weight;
            private Object tare;
            /**
             * double here but Object on ResultDataBean.
             */
            private double quantity;
            /**
             * Per-SKU specifications, each with one specValue.
             */
            private List<SpecListBean> specList;

            public int getAddPercent() {
                return addPercent;
            }

            public int getArovalStatus() {
                return arovalStatus;
            }

            public Object getCityCode() {
                return cityCode;
            }

            public double getCostPrice() {
                return costPrice;
            }

            public int getDiscountPercent() {
                return discountPercent;
            }

            public Object getDistributionPrice() {
                return distributionPrice;
            }

            public Object getErpCode() {
                return erpCode;
            }

            public Object getExtendCode() {
                return extendCode;
            }

            public double getGroupPrice() {
                return groupPrice;
            }

            public long getInventory() {
                return inventory;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public Object getMaxTare() {
                return maxTare;
            }

            public Object getMinTare() {
                return minTare;
            }

            public double getQuantity() {
                return quantity;
            }

            public Object getRedeemPrice() {
                return redeemPrice;
            }

            public String getSaleStatus() {
                return saleStatus;
            }

            public double getSellingPrice() {
                return sellingPrice;
            }

            public String getShopId() {
                return shopId;
            }

            public Object getSkuCode() {
                return skuCode;
            }

            public String getSkuId() {
                return skuId;
            }

            public Object getSkuImage() {
                return skuImage;
            }

            /**
             * Live list reference, not a copy.
             */
            public List<String> getSkuImages() {
                return skuImages;
            }

            /**
             * Live list reference; null if never set.
             */
            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public String getSpecs() {
                return specs;
            }

            public Object getTare() {
                return tare;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public Object getWeight() {
                return weight;
            }

            public Object getWholesalePrice() {
                return wholesalePrice;
            }

            public Object getWySkuId() {
                return wySkuId;
            }

            public void setAddPercent(int addPercent) {
                this.addPercent = addPercent;
            }

            public void setArovalStatus(int arovalStatus) {
                this.arovalStatus = arovalStatus;
            }

            public void setCityCode(Object cityCode) {
                this.cityCode = cityCode;
            }

            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }

            public void setDiscountPercent(int discountPercent) {
                this.discountPercent = discountPercent;
            }

            public void setDistributionPrice(Object distributionPrice) {
                this.distributionPrice = distributionPrice;
            }

            public void setErpCode(Object erpCode) {
                this.erpCode = erpCode;
            }

            public void setExtendCode(Object extendCode) {
                this.extendCode = extendCode;
            }

            public void setGroupPrice(double groupPrice) {
                this.groupPrice = groupPrice;
            }

            public void setInventory(long inventory) {
                this.inventory = inventory;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setMaxTare(Object maxTare) {
                this.maxTare = maxTare;
            }

            public void setMinTare(Object minTare) {
                this.minTare = minTare;
            }

            public void setQuantity(double quantity) {
                this.quantity = quantity;
            }

            public void setRedeemPrice(Object redeemPrice) {
                this.redeemPrice = redeemPrice;
            }

            public void setSaleStatus(String saleStatus) {
                this.saleStatus = saleStatus;
            }

            public void setSellingPrice(double sellingPrice) {
                this.sellingPrice = sellingPrice;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public void setSkuCode(Object skuCode) {
                this.skuCode = skuCode;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public void setSkuImage(Object skuImage) {
                this.skuImage = skuImage;
            }

            public void setSkuImages(List<String> skuImages) {
                this.skuImages = skuImages;
            }

            public void setSpecList(List<SpecListBean> specList) {
                this.specList = specList;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public void setTare(Object tare) {
                this.tare = tare;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setWeight(Object weight) {
                this.weight = weight;
            }

            public void setWholesalePrice(Object wholesalePrice) {
                this.wholesalePrice = wholesalePrice;
            }

            public void setWySkuId(Object wySkuId) {
                this.wySkuId = wySkuId;
            }

            /**
             * One specification value for this SKU. It links to a SpecListBeanX only through
             * specId, which as a String must be compared with equals, not ==.
             */
            public static class SpecListBean {
                /**
                 * specValue : 1
                 * specId : 732
                 * specName : 1
                 */

                private String specValue;
                private String specId;
                private String specName;

                public String getSpecId() {
                    return specId;
                }

                public String getSpecName() {
                    return specName;
                }

                public String getSpecValue() {
                    return specValue;
                }

                public void setSpecId(String specId) {
                    this.specId = specId;
                }

                public void setSpecName(String specName) {
                    this.specName = specName;
                }

                public void setSpecValue(String specValue) {
                    this.specValue = specValue;
                }
            }
        }

    }
}
