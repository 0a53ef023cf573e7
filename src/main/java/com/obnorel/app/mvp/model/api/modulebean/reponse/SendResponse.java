package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

/**
 * 发送短信验证码
 */
public class SendResponse extends BaseResponse {
}
