/*
 * Shop detail answer, nested two levels deep. resultData.data holds the shop's contact name and
 * mobile phone, and its address split into province, city, district and a detail line. Callers
 * read it through getResultData().getData(). Every field has only a getter.
 */
package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

/**
 * 获取店铺详情
 */
public class ShopDetailResponse extends BaseResponse {
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }
    /**
     * Wraps the shop.
     */
    public static class ResultDataBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }
        /**
         * The shop: its contact and address.
         */
        public static class DataBean {
            private String username;
            private String mobilePhone;
            /**
             * The address comes in four separate strings; no combined form is kept here.
             */
            private String province;
            private String city;
            private String district;
            private String detailAddress;

            public String getUsername() {
                return username;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getDetailAddress() {
                return detailAddress;
            }
        }

    }

}
