/*
 * Carries four boolean flags inside a DetailData object wrapped by a BaseResponse subclass;
 * LoginData stores the wrapper's DetailData and getResultData returns it, with nothing validated
 * or derived.
 */
package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

/**
 *  详细资料
 */
public class DetailResponse extends BaseResponse {
    /**
     * Stays null until LoginData is called, since the class declares no constructor that sets it.
     */
    private DetailData resultData;


    public void LoginData(DetailData resultData) {
        this.resultData = resultData;
    }

    public DetailData getResultData() {
        return resultData;
    }

    /**
     * Each flag defaults to false until its setter runs, so false cannot be told apart from never
     * set; the getters use a get prefix rather than is.
     */
    public static class DetailData {

        private boolean addressStatus;
        private boolean businessStatus;
        private boolean categoryStatus;
        private boolean shopTypeStatus;


        public boolean getAddressStatus() {
            return addressStatus;
        }

        public boolean getBusinessStatus() {
            return businessStatus;
        }

        public boolean getCategoryStatus() {
            return categoryStatus;
        }

        public boolean getShopTypeStatus() {
            return shopTypeStatus;
        }

        public void setAddressStatus(boolean addressStatus) {
            this.addressStatus = addressStatus;
        }

        public void setBusinessStatus(boolean businessStatus) {
            this.businessStatus = businessStatus;
        }

        public void setCategoryStatus(boolean categoryStatus) {
            this.categoryStatus = categoryStatus;
        }

        public void setShopTypeStatus(boolean shopTypeStatus) {
            this.shopTypeStatus = shopTypeStatus;
        }
    }
}
