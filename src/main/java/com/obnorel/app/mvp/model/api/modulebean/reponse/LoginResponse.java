/*
 * Login answer. resultData carries the access token and the shop and user ids, which the app keeps
 * as AUTHTOKEN, SHOPID and USERID. The result code and text are inherited from BaseResponse.
 */
package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

/**
 * 登录: the token and the ids the app keeps.
 */
public class LoginResponse extends BaseResponse {
    private LoginData resultData;

    public LoginData getResultData() {
        return resultData;
    }
    /**
     * The logged-in account.
     */
    public static class LoginData {
        private String access_token;
        /**
         * The ids are primitive longs, so they read 0, never null, when they are not set.
         */
        private long shopId;
        private long userId;

        public String getAccess_token() {
            return access_token;
        }

        public long getShopId() {
            return shopId;
        }

        public long getUserId() {
            return userId;
        }
    }

}
