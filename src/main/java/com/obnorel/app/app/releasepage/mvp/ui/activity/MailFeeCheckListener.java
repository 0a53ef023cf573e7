/*
 * Checked-state listener for a mail option. Checking it sets selectedIndex to 0, shows the mail
 * section and ticks releasepage_mail_check_cb; unchecking it empties releasepag_mailnotfree_et and
 * hides the section.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.widget.CompoundButton;

class MailFeeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ReleasePageActivity activity;

    MailFeeCheckListener(ReleasePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.clearFocus();
        if (isChecked) {
            activity.selectedIndex = 0;
            activity.setMailVisiable(true);

            // releasepage_mailfree_cb is unchecked only when releasepage_mailnotfree_cb is
            // currently checked.
            if (activity.releasepage_mailnotfree_cb.isChecked()) {
                activity.releasepage_mailfree_cb.setChecked(false);
            }
            activity.releasepage_mail_check_cb.setChecked(true);
        } else {
            activity.releasepag_mailnotfree_et.setText("");
            activity.setMailVisiable(false);
        }
    }
}
