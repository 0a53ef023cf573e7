package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

/**
 * 登出
 */
public class LoginOutResponse extends BaseResponse {
}
