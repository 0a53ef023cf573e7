/*
 * Stand-in for MVPArms' lifecycle binding: a stream composed with bindToLifecycle(view) stops when
 * the view's activity is destroyed.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.CompletableSubject;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(final IView view) {
        if (!(view instanceof Activity)) {
            // A view that is not an Activity gets its stream back unchanged in this stub, whereas
            // MVPArms throws IllegalArgumentException for a view that is not Lifecycleable.
            return upstream -> upstream;
        }
        final Activity activity = (Activity) view;
        return upstream -> {
            final CompletableSubject destroyed = CompletableSubject.create();
            final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == activity) {
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                        destroyed.onComplete();
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle b) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                }
            };
            activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
            return upstream.takeUntil(destroyed.<T>toObservable().materialize().take(1))
                    .doFinally(() -> activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks));
        };
    }
}
