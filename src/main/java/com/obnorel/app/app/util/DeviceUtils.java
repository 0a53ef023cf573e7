package com.obnorel.app.app.util;

import android.os.Build;

/**
 * What kind of device the app runs on.
 */
public class DeviceUtils {
    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
