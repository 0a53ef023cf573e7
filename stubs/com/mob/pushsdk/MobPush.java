/*
 * Stand-in for MobPush. The push service is a server this machine lacks, so the registration id
 * is made on the device: created once, kept in the app's preferences and handed to the callback.
 */
package com.mob.pushsdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MobPush {
    private static final String PREFS = "mobpush";
    private static final String KEY = "registration_id";
    private static Context appContext;

    private MobPush() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences prefs = context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, id).apply();
        }
        callback.onCallback(id);
    }

    private static Context context() {
        if (appContext == null) {
            try {
                appContext = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("MobPush is not initialized", e);
            }
        }
        return appContext;
    }
}
