/*
 * Refuses a pickup checkbox tick while the empty-address placeholder is visible, and logs a
 * message instead.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

class ShopMentionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ReleasePageActivity activity;

    ShopMentionCheckListener(ReleasePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.clearFocus();
        if (isChecked && activity.releasepage_shopaddr_emptyroot_cl.getVisibility() == View.VISIBLE) {
            // Unchecking fires this listener again with isChecked false. That call only clears
            // focus, so it does not loop.
            activity.releasepage_shopmention_check_cb.setChecked(false);
            logging.util.Logger.log("请先填写自提地址");
        }
    }
}
