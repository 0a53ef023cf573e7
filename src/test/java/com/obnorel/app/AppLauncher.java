package com.obnorel.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, against the back-end stand-in, and prints each screen it
 * reaches with the texts it shows, following the screens the app itself opens.
 * Run: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        System.out.println("[launcher] back end at " + AppDriver.backend().baseUrl());
        AppDriver driver = new AppDriver();
        Activity shown = driver.launch();
        print(driver, shown);
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 4000) {
            driver.runFor(200);
            if (driver.current() != shown) {
                shown = driver.current();
                print(driver, shown);
                quietSince = System.currentTimeMillis();
            }
        }
        System.out.println("[at rest] " + shown.getClass().getSimpleName() + ": " + driver.visibleTexts(shown));
    }

    private static void print(AppDriver driver, Activity activity) {
        System.out.println("[screen] " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : "") + ": " + driver.visibleTexts(activity));
    }
}
