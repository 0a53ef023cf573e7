/*
 * Callbacks for each Activity lifecycle stage, plus onForeground and onBackground for the app as a
 * whole; an implementation receives the Activity and, for creation and saving, the state Bundle.
 */
package com.alibaba.ha.adapter.b.b;

import android.app.Activity;
import android.os.Bundle;

/**
 * 应用生命周期监听者: what ActivityLifecycleTracker reports.
 */
public interface LifecycleListener {
    void onActivityCreated(Activity activity, Bundle outState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);

    void onForeground();

    void onBackground();
}
