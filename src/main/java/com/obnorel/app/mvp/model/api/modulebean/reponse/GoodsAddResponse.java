package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

/**
 * 添加商品
 *
 */
public class GoodsAddResponse extends BaseResponse {
}
