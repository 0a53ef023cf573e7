/*
 * Applies a choice from a three-column options picker. The three column indices select a path
 * through the activity's category response. The three names are shown joined by slashes, and the
 * leaf category id is stored in the activity and in SharedPreferences.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.view.View;

import com.obnorel.app.mvp.model.api.modulebean.reponse.CategoryListResponse;

class CategorySelectListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    final ReleasePageActivity activity;

    CategorySelectListener(ReleasePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view) {
        // options1 indexes resultData, options2 that entry's kids, and options3 the kids one level
        // down. For example, 0,2,1 picks resultData[0].kids[2].kids[1]. Each level is read again
        // from categoryResponse, not from the field set just before it.
        activity.firstChoose = (CategoryListResponse.FirstChoose) activity.categoryResponse.getResultData().get(options1);
        activity.secondChoose = (CategoryListResponse.FirstChoose.SecondChoose) ((CategoryListResponse.FirstChoose) activity.categoryResponse.getResultData().get(options1)).getCategoryKids().get(options2);
        activity.thirdChoose = (CategoryListResponse.FirstChoose.SecondChoose.ThirdChoose) ((CategoryListResponse.FirstChoose.SecondChoose) ((CategoryListResponse.FirstChoose) activity.categoryResponse.getResultData().get(options1)).getCategoryKids().get(options2)).getCategoryKids().get(options3);
        activity.releasepage_commoditycate_tv.setText(activity.firstChoose.getCategoryName()+"/"+activity.secondChoose.getCategoryName()+"/"+activity.thirdChoose.getCategoryName());

        // Only the third-level id is kept as categoryId; the first two levels are stored only as
        // names.
        activity.categoryId = activity.thirdChoose.getCategoryId();

        com.blankj.utilcode.util.SPUtils.getInstance().put("GOODSCATEGORY", activity.releasepage_commoditycate_tv.getText().toString());
        com.blankj.utilcode.util.SPUtils.getInstance().put("CATEGORYID", activity.thirdChoose.getCategoryId());
    }
}
