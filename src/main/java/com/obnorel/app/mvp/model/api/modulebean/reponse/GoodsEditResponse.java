package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

/**
 * 编辑商品
 */
public class GoodsEditResponse extends BaseResponse {
}
