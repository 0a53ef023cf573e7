/*
 * Calls parts of the app that have no screen of their own in the way the system or a library user
 * would: a broadcast to the push receiver, the monitoring adapter's plugin factory, log cache,
 * lifecycle helper, status executor and sender, the speech manager and a subclass of the web base
 * activity. Results are read from the app's log tag, from the back end's status reports, from the
 * order of listener events and from private fields read through reflection. Latches and polling
 * loops with time limits wait for work that finishes on other threads.
 */
package com.obnorel.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.alibaba.ha.adapter.Plugin;
import com.alibaba.ha.adapter.a.ApmPlugin;
import com.alibaba.ha.adapter.a.BizErrorReporterPlugin;
import com.alibaba.ha.adapter.a.CrashReporterPlugin;
import com.alibaba.ha.adapter.a.OnlineMonitorPlugin;
import com.alibaba.ha.adapter.a.TelescopePlugin;
import com.alibaba.ha.adapter.a.TlogPlugin;
import com.alibaba.ha.adapter.a.UtPlugin;
import com.alibaba.ha.adapter.a.WatchPlugin;
import com.alibaba.ha.adapter.a.a.PluginFactory;
import com.alibaba.ha.adapter.b.a.LogCache;
import com.alibaba.ha.adapter.b.b.AppStatusExecutor;
import com.alibaba.ha.adapter.b.b.LifecycleHelper;
import com.alibaba.ha.adapter.b.b.LifecycleListener;
import com.alibaba.ha.adapter.b.b.StatusSender;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.SpeechSynthesizer;
import com.obnorel.app.app.util.SpeechManager;
import com.obnorel.app.app.webviewpage.base.BaseAgentWebActivity;
import com.obnorel.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parts the system or a library's caller calls: push receiver, monitoring adapter, speech, web base. */
@RunWith(RobolectricTestRunner.class)
public class NoScreenPartsTest {

    /**
     * Searches Robolectric's captured log lines under the tag obnorel, matching any line that
     * contains the text.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("obnorel").stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void pushBroadcastsReachTheReceiver() {
        // The driver is only built, not launched, so the app object exists for sending broadcasts
        // without any screen.
        AppDriver driver = new AppDriver();
        // Setting the package limits delivery to this app's receivers; the click command carries a
        // cover address and content the receiver must log.
        Intent click = new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(driver.app.getPackageName())
                .putExtra("command", "click").putExtra("cover_url", "http://localhost/cover.png").putExtra("content", "新订单");
        driver.app.sendBroadcast(click);
        Intent bind = new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(driver.app.getPackageName())
                .putExtra("command", "bind").putExtra("service", "content://push/service/path");
        driver.app.sendBroadcast(bind);
        // The step lets both broadcasts reach the receiver before the log is checked.
        driver.step();
        assertTrue(logged("http://localhost/cover.png") && logged("新订单"));
        // For the bind command the logged line must end with the path part of the service URI.
        assertTrue(logged("vpush__peekservice:/service/path"));
    }

    @Test
    public void pluginFactoryMakesANewPluginForEachValue() {
        // The two arrays run in parallel: the enum value at index i must produce the class at
        // index i.
        Class<?>[] expected = {UtPlugin.class, TlogPlugin.class, BizErrorReporterPlugin.class, WatchPlugin.class,
                TelescopePlugin.class, OnlineMonitorPlugin.class, CrashReporterPlugin.class, ApmPlugin.class};
        Plugin[] plugins = {Plugin.ut, Plugin.tlog, Plugin.bizErrorReporter, Plugin.watch, Plugin.telescope,
                Plugin.onlineMonitor, Plugin.crashreporter, Plugin.apm};
        for (int i = 0; i < plugins.length; i++) {
            assertSame(expected[i], PluginFactory.create(plugins[i]).getClass());
            // Two calls are compared by identity, so the factory must build a new plugin on every
            // call.
            assertNotSame(PluginFactory.create(plugins[i]), PluginFactory.create(plugins[i]));
        }
    }

    @Test
    public void logCacheKeepsTheLastTwenty() {
        LogCache cache = LogCache.getInstance();
        // After 25 adds and one null, e0 to e4 are gone and e5 to e24 remain; the null add leaves
        // e24 as the last entry.
        for (int i = 0; i < 25; i++) {
            cache.add("e" + i);
        }
        cache.add(null);
        assertEquals("e24", cache.last());
        String joined = cache.join();
        assertTrue(joined.startsWith("e5+e6+") && joined.endsWith("+e24"));
        // The entries are joined with plus signs, so splitting on them gives the 20 kept entries.
        assertEquals(20, joined.split("\\+").length);
    }

    @Test
    public void trackerReportsActivitiesForegroundAndBackground() throws Exception {
        AppDriver driver = new AppDriver();
        // The list is synchronized and the background event counts down a latch, since that event
        // arrives after stop and the test waits for it on its own thread.
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch background = new CountDownLatch(1);
        // Registering and adding the listener before the activity is built lets the created event
        // be caught.
        LifecycleHelper.register(driver.app);
        LifecycleHelper.addListener(new LifecycleListener() {
            public void onActivityCreated(Activity a, Bundle b) { events.add("created"); }
            public void onActivityStarted(Activity a) { events.add("started"); }
            public void onActivityResumed(Activity a) { events.add("resumed"); }
            public void onActivityPaused(Activity a) { events.add("paused"); }
            public void onActivityStopped(Activity a) { events.add("stopped"); }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { events.add("saved"); }
            public void onActivityDestroyed(Activity a) { events.add("destroyed"); }
            public void onForeground() { events.add("foreground"); }
            public void onBackground() { events.add("background"); background.countDown(); }
        });
        // setup creates, starts and resumes the activity; foreground must come between started and
        // resumed.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Pausing, saving and stopping the only activity must end in a background event after
        // stopped.
        screen.pause().saveInstanceState(new Bundle()).stop();
        assertTrue(background.await(3, TimeUnit.SECONDS));
        screen.destroy();
        // The full list is compared, so any extra, missing or reordered event fails.
        assertEquals(java.util.Arrays.asList("created", "started", "foreground", "resumed", "paused", "saved",
                "stopped", "background", "destroyed"), events);
    }

    @Test
    public void statusIsSentOnTheSharedPoolAndKeptUntilSent() throws Exception {
        BackendStandIn backend = AppDriver.backend();
        AtomicReference<String> thread = new AtomicReference<>();
        CountDownLatch ran = new CountDownLatch(1);
        // The task records its thread name and counts down a latch so the test can check which
        // pool ran it.
        new AppStatusExecutor().execute(() -> {
            thread.set(Thread.currentThread().getName());
            ran.countDown();
        });
        assertTrue(ran.await(3, TimeUnit.SECONDS));
        assertTrue(thread.get().startsWith("Aliha-AppStatus:"));
        StatusSender sender = new StatusSender(backend.baseUrl() + "status");
        int before = backend.statusReports().size();
        // With the back end down a report must not land; the half-second sleep gives the sender
        // time to try.
        backend.setDown(true);
        try {
            sender.report("cold-start 820ms");
            Thread.sleep(500);
            assertEquals(before, backend.statusReports().size());
        } finally {
            backend.setDown(false);
        }
        // After recovery the next report must carry the held line too: one report starting with
        // time= and holding both lines, each ending in a newline.
        sender.report("page /login/adverst");
        long deadline = System.currentTimeMillis() + 5000;
        while (backend.statusReports().size() == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        String sent = backend.statusReports().get(before);
        assertTrue(sent, sent.contains("cold-start 820ms\n") && sent.contains("page /login/adverst\n") && sent.startsWith("time="));
        // flush sends at once; the loop waits for up to three reports but at least two are
        // required.
        sender.report("flushed");
        sender.flush();
        deadline = System.currentTimeMillis() + 5000;
        while (backend.statusReports().size() < before + 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(backend.statusReports().size() >= before + 2);
        // The report after the recovered one must not repeat the cold-start line, so lines once
        // delivered are dropped.
        assertFalse(backend.statusReports().get(before + 1).contains("cold-start"));
    }

    @Test
    public void speechManagerInitialisesOnSuccessAndReleasesItsSynthesizer() {
        SpeechManager manager = SpeechManager.getInstance();
        assertSame(manager, SpeechManager.getInstance());
        // Released first so the checks below begin after a release.
        manager.release();
        // Any code other than success leaves the manager uninitialised.
        manager.onInit(ErrorCode.SUCCESS + 1);
        assertFalse(ReflectionHelpers.<Boolean>getField(manager, "initialized"));
        manager.onInit(ErrorCode.SUCCESS);
        assertTrue(ReflectionHelpers.<Boolean>getField(manager, "initialized"));
        // A synthesizer is set through reflection so release can be seen to destroy it; the field
        // is set back to null because the manager is a shared instance.
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        ReflectionHelpers.setField(manager, "synthesizer", synthesizer);
        manager.release();
        assertTrue(synthesizer.isDestroyed());
        ReflectionHelpers.setField(manager, "synthesizer", null);
    }

    /** A screen built on the web base, as a caller would write one. */
    public static class TitledWebActivity extends BaseAgentWebActivity {
        /**
         * Titles passed to onPageTitleChanged, in the order they arrive.
         */
        final List<String> titles = new ArrayList<>();
        FrameLayout parent;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The container is made after the base's onCreate and set as the content; the base
            // places its WebView in it, and the test reads that back as child 0.
            parent = new FrameLayout(this);
            setContentView(parent);
        }

        @Override
        protected ViewGroup getAgentWebParent() {
            return parent;
        }

        @Override
        protected String getUrl() {
            // The address the base must load into its WebView.
            return "http://localhost/help";
        }

        @Override
        protected void onPageTitleChanged(WebView view, String title) {
            titles.add(title);
        }
    }

    @Test
    public void webBaseLoadsThroughItsMiddlewaresAndHearsTitles() {
        // setup runs create, start and resume, after which the base must already have loaded the
        // address.
        TitledWebActivity activity = Robolectric.buildActivity(TitledWebActivity.class).setup().get();
        WebView web = (WebView) activity.parent.getChildAt(0);
        assertEquals("http://localhost/help", shadowOf(web).getLastLoadedUrl());
        // A title reported to the chrome client must reach the hook exactly once.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "帮助");
        assertEquals(Collections.singletonList("帮助"), activity.titles);
    }
}
