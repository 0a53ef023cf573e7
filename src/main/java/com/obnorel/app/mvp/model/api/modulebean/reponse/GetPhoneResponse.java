/*
 * Answer to the visitor phone request: resultData.phone holds the number, and the inherited
 * resultCode tells whether the call succeeded.
 */
package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

/**
 * 获取访客电话
 */
public class GetPhoneResponse extends BaseResponse {
    private PhoneData resultData;

    public PhoneData getResultData() {
        return resultData;
    }
    /**
     * The visitor account's phone.
     */
    public static class PhoneData {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }

}
