/*
 * Keeps the free-mail box and the not-free box from both being checked. Checking free unchecks the
 * other box, checks the mail box and sets selectedIndex to 1.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.widget.CompoundButton;

class MailFreeCheckListener implements CompoundButton.OnCheckedChangeListener{

    final ReleasePageActivity activity;

    MailFreeCheckListener(ReleasePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.clearFocus();
        // Unchecking this box changes nothing except clearing focus.
        if(isChecked) {
            if(activity.releasepage_mailnotfree_cb.isChecked()) {
                activity.releasepage_mailnotfree_cb.setChecked(false);
            }
            activity.releasepage_mail_check_cb.setChecked(true);
            activity.selectedIndex = 1;
        }

    }
}
