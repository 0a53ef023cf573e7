/*
 * Static entry points that attach the single ActivityLifecycleTracker to an Application and add
 * listeners to it. Null arguments are ignored. Listeners added before register still receive later
 * callbacks.
 */
package com.alibaba.ha.adapter.b.b;

import android.annotation.TargetApi;
import android.app.Application;

public class LifecycleHelper {

    /**
     * 注册Activity生命周期监听
     */
    @TargetApi(14)
    public static void register(Application app) {
        if(app != null) {
            app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        }
    }

    /**
     * 增加应用生命周期监听者
     */
    @TargetApi(14)
    public static void addListener(LifecycleListener listener) {
        if(listener != null) {
            ActivityLifecycleTracker.getInstance().addListener(listener);
        }
    }
}
