/*
 * Drives the splash activity through an AppDriver and checks where it sends the user. With no
 * stored login it goes to the login screen. With set-up marked done it goes straight to the web
 * main screen with the saved path. Otherwise it goes to the path of the first set-up step the
 * backend reports as unfinished. Each test gets a fresh driver and the shared backend in setUp,
 * and every activity is closed in tearDown, so stored preferences and backend accounts are what
 * carry state into a launch.
 */
package com.obnorel.app;

import android.app.Activity;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obnorel.app.app.loginmodule.mvp.ui.activity.LoginActivity;
import com.obnorel.app.app.splansh.mvp.ui.activity.SplanshActivity;
import com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity.WebMainActActivity;
import com.obnorel.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The splash screen's routing, from the app's launcher. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private AppDriver driver;
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = AppDriver.backend();
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.finishAll();
    }

    /**
     * Launches the splash and waits up to ten seconds for the web main activity, then returns the
     * POSTFIX extra it was started with; the assertion fails the test if routing lands anywhere
     * else.
     */
    private String postfixAfterLaunch() {
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.current() instanceof WebMainActActivity, 10000));
        return driver.current().getIntent().getStringExtra("POSTFIX");
    }

    @Test
    public void notLoggedInOpensLoginAndFinishes() {
        Activity splash = driver.launch();
        assertTrue(driver.runUntil(() -> driver.current() instanceof LoginActivity, 5000));
        // The splash has to finish itself once it has routed to login.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void finishedSetUpOpensWebMainWithoutAsking() {
        SPUtils.getInstance().put("HASLOGIN", true);
        SPUtils.getInstance().put("POSTFIXPATH", "/login/adverst");
        // The request count is taken before launch so only the requests this launch makes are
        // searched for the set-up step lookup.
        int before = backend.requests().size();
        assertEquals("/login/adverst", postfixAfterLaunch());
        assertFalse(backend.requests().subList(before, backend.requests().size())
                .contains("community-client/shop/initstep/detail"));
    }

    @Test
    public void firstUnfinishedStepPicksThePath() {
        BackendStandIn.Account account = driver.logIn("13700000001");
        // A freshly logged-in account has no step done yet, so the first path expected is store
        // selection.
        assertEquals("/login/selectStore", postfixAfterLaunch());
        String[] expected = {"/login/internet-store", "/login/store-address", "/login/goods-type", "/login/adverst"};
        // Each round marks one more step done, in the order shop type, business, address,
        // category, then relaunches. The flags are tested top-down, so exactly one flag turns true
        // per round and the four rounds expect the four remaining paths in order.
        for (String path : expected) {
            if (!account.shopTypeStatus) {
                account.shopTypeStatus = true;
            } else if (!account.businessStatus) {
                account.businessStatus = true;
            } else if (!account.addressStatus) {
                account.addressStatus = true;
            } else {
                account.categoryStatus = true;
            }
            driver.finishAll();
            // Clearing the saved path makes the route depend on the backend's flags, and the next
            // assertion checks that the splash stores the chosen path back.
            SPUtils.getInstance().put("POSTFIXPATH", "");
            assertEquals(path, postfixAfterLaunch());
            assertEquals(path, SPUtils.getInstance().getString("POSTFIXPATH"));
        }
    }

    @Test
    public void nonZeroResultShowsServerTextAndGoesToLogin() {
        driver.logIn("13700000002");
        SPUtils.getInstance().put("SHOPID", 1L);
        Activity splash = driver.launch();
        assertTrue(driver.runUntil(() -> driver.current() instanceof LoginActivity, 10000));
        assertTrue(driver.visibleTexts(splash).contains("店铺不存在"));
    }

    @Test
    public void failedRequestIsRetriedThenHandled() {
        driver.logIn("13700000003");
        int before = backend.requests().size();
        // With the backend down every request fails; the finally block brings it back up even when
        // an assertion fails, because the backend is shared across tests.
        backend.setDown(true);
        try {
            Activity splash = driver.launch();
            assertTrue(driver.runUntil(() -> splash.findViewById(android.support.design.R.id.snackbar_text) != null, 15000));
            TextView message = splash.findViewById(android.support.design.R.id.snackbar_text);
            assertTrue(message.getText().length() > 0);
            // At least four requests from this launch show that the failed call was repeated
            // before the snackbar appeared, and the splash stays current instead of routing
            // anywhere.
            assertTrue(backend.requests().size() - before >= 4);
            assertTrue(driver.current() instanceof SplanshActivity);
        } finally {
            backend.setDown(false);
        }
    }
}
