/*
 * Removes an SKU row when its remove icon is tapped. Taps on other child views of the SKU list are
 * ignored.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.app.R;

class RemoveSkuClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final ReleasePageActivity activity;

    RemoveSkuClickListener(ReleasePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.item_imgupload_eliminate_img){
            activity.skuList.remove(position);
            // notifyDataSetChanged rebinds every row, so rows after the removed one show their new
            // positions.
            activity.skuAdapter.notifyDataSetChanged();
        }
    }
}
