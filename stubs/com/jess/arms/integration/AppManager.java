/* Stand-in for MVPArms' AppManager: knows the resumed activity and starts activities from it. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static AppManager instance;
    private final Application application;
    /**
     * Only the current activity is tracked, not the full list of open activities that MVPArms'
     * AppManager keeps.
     */
    private Activity currentActivity;

    private AppManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static synchronized AppManager init(Application application) {
        instance = new AppManager(application);
        return instance;
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void startActivity(Intent intent) {
        if (currentActivity != null) {
            currentActivity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
