/*
 * Forwards every Activity lifecycle callback to the registered listeners and derives app-level
 * foreground and background events from them. startedCount tracks activities between start and
 * stop. When it reaches zero, a one-second IdleTask is scheduled to report onBackground, and any
 * later start cancels it. onForeground is reported on a start only when started is false.
 * timerLock guards started and the idle timer, and listenersLock guards the listener list. The
 * Application must register the single instance, as LifecycleHelper.register does, before any
 * callback arrives.
 */
package com.alibaba.ha.adapter.b.b;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity生命周期监听
 *
 */
@TargetApi(14)
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static ActivityLifecycleTracker instance;

    /**
     * Number of activities currently between onActivityStarted and onActivityStopped.
     */
    private int startedCount = 0;
    /**
     * True from an onForeground report until IdleTask reports onBackground. It starts false, so
     * the first activity start fires onForeground.
     */
    private boolean started = false;
    private Object timerLock = new Object();
    private Timer idleTimer = null;
    /**
     * Holds the pending idle task. IdleTask compares itself to this field to tell whether it was
     * cancelled.
     */
    private TimerTask idleTask;
    private List<LifecycleListener> listeners = new LinkedList<LifecycleListener>();
    /**
     * Every read and write of listeners happens under this lock, so addListener waits while
     * callbacks are dispatched.
     */
    private Object listenersLock = new Object();
    
    private ActivityLifecycleTracker() {
        
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle outState) {
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivityCreated(activity, outState);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivityDestroyed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivityPaused(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivityResumed(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivitySaveInstanceState(activity, outState);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Cancelling the pending background report before counting keeps a quick switch in the
        // foreground. For example, if A stops at 0 ms and B starts at 300 ms, the task is dropped,
        // started stays true, and no events fire.
        cancelIdleTimer();
        startedCount++;
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivityStarted(activity);
            }
        }
        // onForeground fires only on the first start after a background report. A return within 1
        // second does not fire it again. timerLock keeps this apart from a running idle task.
        synchronized (timerLock) {
            if(!started) {
                synchronized (listenersLock) {
                    for (LifecycleListener listener : listeners) {
                        listener.onForeground();
                    }
                }
            }
            started = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        synchronized (listenersLock) {
            for (LifecycleListener listener : listeners) {
                listener.onActivityStopped(activity);
            }
        }
        // 所有Activity停止1秒后通知进入后台
        if(startedCount == 0) {
            // Cancels any earlier timer first, so at most one idle task is pending. Each schedule
            // creates its own Timer thread.
            cancelIdleTimer();
            idleTask = new IdleTask();
            idleTimer = new Timer();
            idleTimer.schedule(idleTask, 1000);
        }
    }

    private void cancelIdleTimer() {
        synchronized (timerLock) {
            if(idleTimer != null) {
                idleTimer.cancel();
                idleTimer = null;
            }
            idleTask = null;
        }
    }

    private class IdleTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer thread. A task cancelled by a start, even one already running,
            // reports nothing. started is reset before notifying, so the next start fires
            // onForeground again.
            synchronized (timerLock) {
                // cancelIdleTimer sets idleTask to null under the same lock, so a run that gets
                // the lock after a cancel sees a mismatch and returns.
                if (idleTask != this) {
                    return;
                }
                started = false;
                synchronized (listenersLock) {
                    for (LifecycleListener listener : listeners) {
                        listener.onBackground();
                    }
                }
            }
        }
    }

    /**
     * Creates the instance lazily under the class lock, so concurrent callers share one object.
     */
    public static synchronized ActivityLifecycleTracker getInstance() {
        if(instance == null) {
            instance = new ActivityLifecycleTracker();
        }
        return instance;
    }

    /**
     * Null is ignored. A listener added twice is stored twice and receives each callback twice.
     */
    public void addListener(LifecycleListener listener) {
        if(listener != null) {
            synchronized (listenersLock) {
                listeners.add(listener);
            }
        }
    }
}
