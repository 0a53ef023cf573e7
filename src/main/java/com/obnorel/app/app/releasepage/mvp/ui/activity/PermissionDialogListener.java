/*
 * Handles the two buttons of a permission dialog. The first button only dismisses the dialog. The
 * second opens this app's system settings page and then dismisses the dialog.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnorel.app.app.dialogfragment.CommonDialogFragment;

class PermissionDialogListener implements com.obnorel.app.app.dialogfragment.CommonDialogFragment.DialogClickListener {
    final ReleasePageActivity activity;
    final CommonDialogFragment dialog;

    PermissionDialogListener(ReleasePageActivity activity, CommonDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFirstClick(View v) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onSecondClick(View v) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with the app's own package name makes the settings intent open the
        // details page for this app.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        dialog.dismissAllowingStateLoss();
    }
}
