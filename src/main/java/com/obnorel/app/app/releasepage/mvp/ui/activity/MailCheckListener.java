/*
 * Listens to a compound button of ReleasePageActivity: every change clears the page's focus, and
 * unchecking it also unchecks releasepage_mailfree_cb and releasepage_mailnotfree_cb.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.widget.CompoundButton;

class MailCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final ReleasePageActivity activity;

    MailCheckListener(ReleasePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        activity.clearFocus();
        // Checking leaves both boxes as they are; only unchecking resets them.
        if(!isChecked){
            activity.releasepage_mailfree_cb.setChecked(false);
            activity.releasepage_mailnotfree_cb.setChecked(false);
        }
    }
}
