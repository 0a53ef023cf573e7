/* Stand-in for MVPArms' ArmsUtils: a snackbar on the resumed screen (from any thread), and starting activities. */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void snackbarText(final String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = AppManager.getAppManager().getCurrentActivity();
            if (activity != null) {
                Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), text,
                        Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
