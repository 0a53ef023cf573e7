/*
 * Button handler for a two-button permission dialog. The first button only closes it; the second
 * opens this app's system settings page and then closes it.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.obnorel.app.app.dialogfragment.CommonDialogFragment;

class PermissionDialogListener implements CommonDialogFragment.DialogClickListener {
    final WebMainActActivity activity;
    final CommonDialogFragment dialog;

    PermissionDialogListener(WebMainActActivity context, CommonDialogFragment dialog) {
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public void onFirstClick(View v) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onSecondClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI carrying the app's own package name selects its details screen.
        // dismissAllowingStateLoss avoids an exception if the activity state has already been
        // saved.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
        dialog.dismissAllowingStateLoss();
    }
}
