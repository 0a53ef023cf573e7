package com.obnorel.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obnorel.backend.BackendStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for the launcher and the tests: opens the app through its manifest's
 * launcher, creates the activities the app starts, answers permission requests as the user would,
 * lets the main thread run while background work finishes, and reads what a screen shows.
 */
public final class AppDriver {
    private static BackendStandIn backend;
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** How the user answers permission requests: grant, or deny (for good unless told otherwise). */
    public boolean grantPermissions = true;
    public boolean denyForGood = true;

    /** The back-end stand-in, started once per JVM on the port the app is set to. */
    public static synchronized BackendStandIn backend() {
        if (backend == null) {
            try {
                backend = BackendStandIn.start(Integer.getInteger("obnorel.backend.port", 18080));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /** Starts with no stored state, as a new install does, on a device whose storage is mounted. */
    public AppDriver() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Each test is a new process with new folders: FileProvider's per-process cache of them goes.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(
                android.support.v4.content.FileProvider.class, "sCache").clear();
        // and the click throttle of the earlier process, which would drop this one's first taps
        org.robolectric.util.ReflectionHelpers.setStaticField(
                com.obnorel.app.app.util.AspectUtil.class, "lastClickTime", 0L);
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
        com.blankj.utilcode.util.SPUtils.getInstance("switch_env").clear(true);
    }

    /** Closes every screen still open, as ending the process would. */
    public void finishAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isDestroyed()) {
                controllers.get(i).pause().stop().destroy();
            }
        }
        controllers.clear();
    }

    /** Stored as the login screen leaves it for an account the back end opened; returns it. */
    public BackendStandIn.Account logIn(String phone) {
        String token = backend().openAccount(phone);
        BackendStandIn.Account account = backend().accountOf(phone);
        com.blankj.utilcode.util.SPUtils sp = com.blankj.utilcode.util.SPUtils.getInstance();
        sp.put("HASLOGIN", true);
        sp.put("AUTHTOKEN", token);
        sp.put("SHOPID", account.shopId);
        sp.put("USERID", account.userId);
        return account;
    }

    /** Launches the app (logged in, set-up finished) and runs it until the web main screen shows. */
    public Activity openWebMain() {
        com.blankj.utilcode.util.SPUtils.getInstance().put("POSTFIXPATH", "/login/adverst");
        launch();
        if (!runUntil(() -> current() != null && current().getClass().getSimpleName().equals("WebMainActActivity"), 10000)) {
            throw new AssertionError("the web main screen did not open");
        }
        runFor(300);
        return current();
    }

    /** The shop web app's WebView on the web main screen. */
    public static com.github.lzyzsd.jsbridge.BridgeWebView page(Activity webMain) {
        return (com.github.lzyzsd.jsbridge.BridgeWebView) ((ViewGroup) webMain.findViewById(R.id.ll_container)).getChildAt(0);
    }

    /** The page's script calls a native handler, as the shop web app does. */
    public void pageCalls(Activity webMain, String handler, String data) {
        ((com.github.lzyzsd.jsbridge.BridgeWebView.PageSide) shadowOf(page(webMain))
                .getJavascriptInterface(com.github.lzyzsd.jsbridge.BridgeWebView.INTERFACE_NAME))
                .callHandler(handler, data, "page_cb_1");
        step();
    }

    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        Activity previous = current();
        if (previous != null && !previous.isFinishing()) {
            controller(previous).pause().stop();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user goes to another app and comes back to the screen on top. */
    public void leaveAndReturn() {
        controller(current()).pause().stop().restart().resume();
        step();
    }

    /** The screen on top. */
    public Activity current() {
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    /** Runs the app until the condition holds or the time is up; true when it held. */
    public boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            sleep();
        }
    }

    /** Runs the app for the given time. */
    public void runFor(long millis) {
        runUntil(() -> false, millis);
    }

    /** One round of the host's work: main-thread tasks, started and finished activities, permission answers. */
    public void step() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())
                    && app.getPackageManager().resolveActivity(next, 0) != null) {
                start(next);
            } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                answerPermissions(next);
            } else {
                startedElsewhere.add(next);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                boolean wasOnTop = controller.get() == current();
                controller.pause().stop().destroy();
                controllers.remove(controller);
                Activity top = current();
                if (wasOnTop && top != null && !top.isFinishing()) {
                    controller(top).restart().resume();
                }
            }
        }
    }

    /** The user answers the system's permission dialog; Android hands the answer to the screen on top. */
    private void answerPermissions(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grantPermissions) {
            shadowOf(app).grantPermissions(names);
        } else {
            for (String name : names) {
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(name, !denyForGood);
            }
        }
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Intents the app started that no activity of its own takes (other apps, the system). */
    public final List<Intent> startedElsewhere = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                return (ActivityController<Activity>) controller;
            }
        }
        throw new IllegalArgumentException("not driven here: " + activity);
    }

    /** The texts the screen shows: its views, then its open dialogs; a web view shows its address. */
    public List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** The texts a view shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first view under view (itself included) that shows exactly this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null) {
                texts.add("[web " + url + "]");
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
