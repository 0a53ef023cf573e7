/* Stand-in for MVPArms' ArmsUtils: a snackbar on the resumed screen, and starting activities. */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void snackbarText(String text) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), text,
                    Snackbar.LENGTH_SHORT).show();
        }
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
