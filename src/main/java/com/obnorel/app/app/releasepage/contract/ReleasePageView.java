/*
 * Callbacks the presenter and its subscribers use to drive the release screen: show the category
 * picker and loaded detail, warn about denied storage permission, and report whether an add or
 * edit succeeded.
 */
package com.obnorel.app.app.releasepage.contract;

import com.jess.arms.mvp.IView;
import com.obnorel.app.mvp.model.api.modulebean.reponse.CategoryListResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsDetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.ShopDetailResponse;

import java.util.List;

public interface ReleasePageView extends IView {
    void showOptionPicker(CategoryListResponse response);

    void remindPermission();
    void jumpToSuccess(boolean success);

    void releaseGoods(List<String> path, List<String> detailPath);


    void showShopDetail(ShopDetailResponse.ResultDataBean.DataBean data);


    void showDetailData(GoodsDetailResponse response);
}
