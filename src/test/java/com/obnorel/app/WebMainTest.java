/*
 * Robolectric tests of the web main screen, each driven through an AppDriver and checked against
 * the backend object that AppDriver.backend() returns. setUp logs in a fresh account, reads the
 * session token it left in SPUtils and sets a registration id that the page cookies must carry.
 * tearDown finishes every activity and puts the backend's latest version back to 1, so an update
 * set by one test cannot reach the next. Tests open the screen with open(), then act through page
 * bridge calls, EventBus posts, key events or dialog clicks, and wait with runUntil or runFor.
 * Assertions read the WebView's shadow (loaded URL, evaluated JavaScript, lifecycle calls),
 * cookies, SPUtils values, and the intents the driver records in startedElsewhere.
 */
package com.obnorel.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.obnorel.app.app.eventmsg.NetDisconnectedMsg;
import com.obnorel.app.app.eventmsg.NotifyMessageClick;
import com.obnorel.app.app.eventmsg.RemindH5Refresh;
import com.obnorel.app.app.loginmodule.mvp.ui.activity.LoginActivity;
import com.obnorel.app.app.releasepage.mvp.ui.activity.ReleasePageActivity;
import com.obnorel.app.app.scancode.mvp.ui.activity.ScanQrCodeActivity;
import com.obnorel.app.app.util.KeyboardHeightProvider;
import com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity.WebMainActActivity;
import com.obnorel.app.config.ApiConfig;
import com.obnorel.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web main screen, reached from the app's start when logged in with set-up finished. */
@RunWith(RobolectricTestRunner.class)
public class WebMainTest {
    private AppDriver driver;
    private BackendStandIn backend;
    private BackendStandIn.Account account;
    private String token;

    @Before
    public void setUp() {
        backend = AppDriver.backend();
        driver = new AppDriver();
        // Builds an 11-digit number from a fixed seven-digit prefix and four random digits, zero
        // padded: a draw of 0.0421 gives 421, formatted "0421", for 13900000421.
        account = driver.logIn("1390000" + String.format("%04d", (int) (Math.random() * 10000)));
        // Whatever logIn left under AUTHTOKEN; the cookie test expects exactly this value after
        // "token=".
        token = SPUtils.getInstance().getString("AUTHTOKEN");
        // Set before any screen opens, so the page cookies can hold registrationId=rid-web.
        SPUtils.getInstance().put("REGISTERID", "rid-web");
    }

    @After
    public void tearDown() {
        driver.finishAll();
        // Version 1 / 1.0.0 with an empty package matches the version=1.0.0 cookie the app
        // reports, so no update dialog is left waiting for a later test.
        backend.setLatestVersion(1, "1.0.0", "2", "", new byte[0]);
    }

    private WebMainActActivity open() {
        return (WebMainActActivity) driver.openWebMain();
    }

    private boolean shows(Activity activity, String text) {
        // Callers assert on the boolean from runUntil: a text that does not appear within 10,000
        // ms gives false rather than throwing.
        return driver.runUntil(() -> driver.visibleTexts(activity).contains(text), 10000);
    }

    private Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps returning a dialog after it is dismissed, so a hidden one is
        // mapped to null; "shownDialog() == null" is how tests see that a dialog closed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void pressBack(Activity activity) {
        // Both the down and the up event are sent, so handling tied to either half of the back key
        // is reached.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void newVersion(String type) {
        // The type is passed through unchanged; the tests use "1" for the notice dialog, "2" for
        // the optional one and "3" for the mandatory one, with a package of 300 * 1024 = 307,200
        // bytes.
        backend.setLatestVersion(2, "1.1.0", type, "修复问题", new byte[300 * 1024]);
    }

    @Test
    public void opensTheShopWebAppWithItsCookies() {
        WebMainActActivity web = open();
        String url = ApiConfig.appUrl + "/login/adverst";
        assertEquals(url, shadowOf(AppDriver.page(web)).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(url);
        // Each entry is matched as a substring of the whole cookie string, so "topGuide=" only
        // checks that the name is present, whatever its value.
        for (String cookie : new String[]{"topGuide=", "bottomGuide=20", "registrationId=rid-web", "token=" + token,
                "shopId=" + account.shopId, "userId=" + account.userId, "version=1.0.0"}) {
            assertTrue(cookie, cookies.contains(cookie));
        }
    }

    @Test
    public void backStepsThroughThePageHistoryFirst() {
        WebMainActActivity web = open();
        // With history available, back must call goBack once and leave the activity running; with
        // none, the same key finishes it.
        shadowOf(AppDriver.page(web)).setCanGoBack(true);
        pressBack(web);
        assertEquals(1, shadowOf(AppDriver.page(web)).getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadowOf(AppDriver.page(web)).setCanGoBack(false);
        pressBack(web);
        assertTrue(web.isFinishing());
    }

    @Test
    public void lifeCycleReachesTheContainer() {
        WebMainActActivity web = open();
        WebView page = AppDriver.page(web);
        assertTrue(shadowOf(page).wasOnResumeCalled());
        // Finishing the activities is what has to carry pause and destroy down to the WebView.
        driver.finishAll();
        assertTrue(shadowOf(page).wasOnPauseCalled());
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void noticeUpdateShowsTheH5DialogWhichItsButtonCloses() {
        newVersion("1");
        WebMainActActivity web = open();
        assertTrue(shows(web, "修复问题"));
        assertTrue(driver.visibleTexts(web).contains("1.1.0"));
        assertTrue(shownDialog().findViewById(R.id.update_confirm_tv).performClick());
        assertTrue(driver.runUntil(() -> shownDialog() == null, 5000));
    }

    @Test
    public void optionalUpdateCancelCloses() {
        newVersion("2");
        WebMainActActivity web = open();
        assertTrue(shows(web, "修复问题"));
        assertTrue(shownDialog().findViewById(R.id.update_type2_cancle_tv).performClick());
        assertTrue(driver.runUntil(() -> shownDialog() == null, 5000));
    }

    @Test
    public void optionalUpdateConfirmDownloadsAndInstalls() throws Exception {
        newVersion("2");
        WebMainActActivity web = open();
        assertTrue(shows(web, "修复问题"));
        Dialog dialog = shownDialog();
        TextView percent = dialog.findViewById(R.id.update_type2_persent_tv);
        assertTrue(dialog.findViewById(R.id.update_type2_confirm_tv).performClick());
        // The confirm tap starts the download; the test waits up to 15 s for the install intent
        // the driver records instead of launching.
        assertTrue(driver.runUntil(() -> !driver.startedElsewhere.isEmpty(), 15000));
        Intent install = driver.startedElsewhere.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.obnorel.app.fileProvider", install.getData().getAuthority());
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "obnorel-app/apk/obnorel.apk");
        // The saved package must equal, byte for byte, what the backend serves for
        // apk/obnorel.apk.
        assertArrayEquals(backend.file("apk/obnorel.apk"), java.nio.file.Files.readAllBytes(apk.toPath()));
        // The label must end as digits followed by a percent sign, such as "100%".
        assertTrue(percent.getText().toString().matches("\\d+%"));
        assertTrue(driver.runUntil(() -> shownDialog() == null, 5000));
    }

    @Test
    public void mandatoryUpdateIgnoresBack() {
        // An empty package: the download that the confirm tap starts ends at once and outlives no test.
        backend.setLatestVersion(2, "1.1.0", "3", "修复问题", new byte[0]);
        WebMainActActivity web = open();
        assertTrue(shows(web, "修复问题"));
        Dialog dialog = shownDialog();
        // A back key sent to the mandatory dialog itself, down and up, must leave it showing after
        // 200 ms.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        driver.runFor(200);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.update_type1_confirm_btn).performClick());
        // Gives the download started by the confirm tap time to end before tearDown.
        driver.runFor(500);
    }

    @Test
    public void updateAnswerWithNonZeroCodeShowsTheServerText() {
        // An unknown token makes the update answer carry a non-zero code, and the screen must show
        // the server's own text.
        SPUtils.getInstance().put("AUTHTOKEN", "expired");
        WebMainActActivity web = open();
        assertTrue(shows(web, "登录已失效，请重新登录"));
    }

    @Test
    public void storageDeniedForGoodShowsThePermissionDialog() {
        // With permissions refused, opening the screen must show the storage explanation dialog
        // whose second button leads to the app's details settings.
        driver.grantPermissions = false;
        WebMainActActivity web = open();
        assertTrue(shows(web, web.getString(R.string.permission_getexternal_describe)));
        assertTrue(shownDialog().findViewById(R.id.btn_commondialogfragment_second).performClick());
        // Runs the work queued by the tap before the last recorded intent is read.
        driver.step();
        Intent settings = driver.startedElsewhere.get(driver.startedElsewhere.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.obnorel.app", settings.getData().toString());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        WebMainActActivity web = open();
        WebView page = AppDriver.page(web);
        // The bridge handler is called with empty data; logout needs none.
        driver.pageCalls(web, "JSBridgeLogout", "");
        assertTrue(driver.runUntil(() -> driver.current() instanceof LoginActivity, 10000));
        // The posted userId is read as a Number and compared as a double with zero tolerance, so
        // it passes whether the body parsed it as an integer, long or double.
        assertEquals((double) account.userId, ((Number) backend.lastBody("community-client/shopkeeper/loginOut").get("userId")).doubleValue(), 0);
        assertFalse(SPUtils.getInstance().getBoolean("HASLOGIN", false));
        assertTrue(shadowOf(page).wasClearCacheCalled());
    }

    @Test
    public void logoutRefusedShowsTheServerText() {
        // A user id the backend does not know makes it refuse the logout, so the session flag must
        // stay set.
        SPUtils.getInstance().put("USERID", 1L);
        WebMainActActivity web = open();
        driver.pageCalls(web, "JSBridgeLogout", "");
        assertTrue(shows(web, "用户不存在"));
        assertTrue(SPUtils.getInstance().getBoolean("HASLOGIN", false));
    }

    @Test
    public void showNativeOpensTheReleasePageWithItsSpuId() {
        WebMainActActivity web = open();
        driver.pageCalls(web, "JSBridgeShowNative", "{\"name\":\"GoodsReleaseActivity\",\"androidParam\":{\"spuId\":\"spu77\"}}");
        assertTrue(driver.runUntil(() -> driver.current() instanceof ReleasePageActivity, 5000));
        assertEquals("spu77", driver.current().getIntent().getStringExtra("SPUID"));
        driver.finishAll();
        // A second, fresh screen so the empty spuId case starts from the web page again.
        web = open();
        driver.pageCalls(web, "JSBridgeShowNative", "{\"name\":\"GoodsReleaseActivity\",\"androidParam\":{\"spuId\":\"\"}}");
        assertTrue(driver.runUntil(() -> driver.current() instanceof ReleasePageActivity, 5000));
        // An empty spuId must give no SPUID extra at all, not an empty string.
        assertNull(driver.current().getIntent().getStringExtra("SPUID"));
    }

    @Test
    public void showNativeScannerAsksForTheCamera() {
        WebMainActActivity web = open();
        driver.pageCalls(web, "JSBridgeShowNative", "{\"name\":\"MXQRCodeController\"}");
        assertTrue(driver.runUntil(() -> driver.current() instanceof ScanQrCodeActivity, 5000));
        // Opening the scanner must also have asked the web activity for the camera permission.
        assertTrue(Arrays.asList(shadowOf(web).getLastRequestedPermission().requestedPermissions).contains(android.Manifest.permission.CAMERA));
    }

    @Test
    public void compatPhoneCallAndCookieHandlers() {
        WebMainActActivity web = open();
        driver.pageCalls(web, "JSBridgeCompat", "");
        String reply = shadowOf(AppDriver.page(web)).getLastEvaluatedJavascript();
        // The Java literal matches isLowVersionVivo\\\":false, the key and value as they appear
        // after being escaped twice over inside the reply; page_cb_1 is the callback id the reply
        // must answer.
        assertTrue(reply, reply.contains("_handleResponse") && reply.contains("page_cb_1")
                && reply.contains("isLowVersionVivo\\\\\\\":false"));
        driver.pageCalls(web, "JSBridgePhoneCall", "13912345678");
        // The number only reaches the log under the "obnorel" tag, which is how the call is
        // observed.
        assertTrue(ShadowLog.getLogsForTag("obnorel").stream().anyMatch(l -> l.msg.contains("13912345678")));
        SPUtils.getInstance().put("AUTHTOKEN", "renewed");
        // After the token changes in SPUtils, this call must rewrite the cookie for the page's
        // current URL.
        driver.pageCalls(web, "JSBridgeUpdateCookie", "");
        assertTrue(CookieManager.getInstance().getCookie(AppDriver.page(web).getUrl()).contains("token=renewed"));
    }

    @Test
    public void eventsReachThePage() {
        // An optional update dialog is shown first, so the last check can see whether the
        // disconnect dialog replaced it.
        newVersion("2");
        WebMainActActivity web = open();
        assertTrue(shows(web, "修复问题"));
        EventBus.getDefault().post(new RemindH5Refresh("1"));
        String sent = shadowOf(AppDriver.page(web)).getLastEvaluatedJavascript();
        // The refresh event must reach the page as evaluated JavaScript naming the completion
        // handler and pageRefresh.
        assertTrue(sent, sent.contains("JSBridgeSendDataNativeBackH5Complete") && sent.contains("pageRefresh"));
        EventBus.getDefault().post(new NotifyMessageClick("http://localhost/notice"));
        assertEquals("http://localhost/notice", shadowOf(AppDriver.page(web)).getLastLoadedUrl());
        EventBus.getDefault().post(new NetDisconnectedMsg());
        assertTrue(shows(web, "网络连接断开，请重连"));
        // Passes once no dialog shows or the latest dialog's optional-update cancel button is not
        // visible.
        assertTrue(driver.runUntil(() -> shownDialog() == null || !shownDialog().findViewById(R.id.update_type2_cancle_tv).isShown(), 5000));
    }

    @Test
    public void containerMarginFollowsTheKeyboard() {
        WebMainActActivity web = open();
        View decor = web.getWindow().getDecorView();
        View container = web.findViewById(R.id.ll_container);
        List<String> told = new ArrayList<>();
        KeyboardHeightProvider.attach(web, new KeyboardHeightProvider.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                told.add("shown " + height);
            }

            @Override
            public void onKeyboardHidden(int height) {
                told.add("hidden " + height);
            }
        });
        // A first layout pass at full height gives the baseline that later frames are compared
        // with.
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        // The keyboard opens: the window manager reports a visible frame 300 px shorter.
        org.robolectric.shadows.ShadowDisplay display = shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay());
        android.graphics.Rect frame = new android.graphics.Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // If the visible frame is 1920 px tall, the display becomes 1620 px, a 300 px difference
        // that must become the container's bottom margin.
        display.setHeight(frame.height() - 300);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(300, ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).bottomMargin);
        display.setHeight(frame.height());
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(0, ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).bottomMargin);
        // The hidden callback reports the last shown height, 300, not 0.
        assertEquals(Arrays.asList("shown 300", "hidden 300"), told);
    }
}
