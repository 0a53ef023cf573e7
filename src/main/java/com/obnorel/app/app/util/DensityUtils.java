package com.obnorel.app.app.util;

import android.content.Context;

/**
 * dp and px conversions for the screen's density, rounded to the nearest pixel or dp.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
