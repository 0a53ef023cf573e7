/*
 * Drives the login screen the app opens at start when nobody is logged in, through AppDriver:
 * setUp launches the app and waits for LoginActivity, and each test types into fields, taps views
 * and then waits on what the screen shows or on what the back end recorded. The helpers view,
 * type, tap and shows wrap id lookup, a click that must be handled followed by one driver step,
 * and polling of visible texts with a 5000 ms limit. Back-end checks read request bodies by path
 * and codes issued per phone; the saved session is read back through SPUtils. Every test ends by
 * finishing all activities.
 */
package com.obnorel.app;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obnorel.app.app.customview.TimeRunTextView;
import com.obnorel.app.app.loginmodule.mvp.ui.activity.LoginActivity;
import com.obnorel.app.app.webviewpage.WebCommonActivity;
import com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity.WebMainActActivity;
import com.obnorel.app.config.ApiConfig;
import com.obnorel.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The login screen, reached from the app's start when not logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Request paths in the form the back end records them; lastBody returns the most recent body
     * sent to one of these.
     */
    private static final String SEND = "xgusercenter/account/smsAuthCode/send";
    private static final String LOGIN = "community-client/shopkeeper/login";
    private AppDriver driver;
    private BackendStandIn backend;
    private LoginActivity login;

    @Before
    public void setUp() {
        // The back end comes from a static call, so requests from earlier actions may already be
        // recorded; checks either count before acting or read only the latest body.
        backend = AppDriver.backend();
        driver = new AppDriver();
        driver.launch();
        // The app reaches the login screen on its own after launch; anything else within 5000 ms
        // fails the setup.
        assertTrue(driver.runUntil(() -> driver.current() instanceof LoginActivity, 5000));
        login = (LoginActivity) driver.current();
    }

    @After
    public void tearDown() {
        driver.finishAll();
    }

    /**
     * The type parameter lets each call site choose the view class, as in this.<EditText>view(id);
     * a wrong choice fails with a ClassCastException where the result is used.
     */
    private <T extends View> T view(int id) {
        return login.findViewById(id);
    }

    private void type(int id, String text) {
        this.<EditText>view(id).setText(text);
    }

    private void tap(int id) {
        // performClick returns true only when a click listener handled the click, so tapping a
        // view without one fails here; the step then runs the work the click posted.
        assertTrue(view(id).performClick());
        driver.step();
    }

    private boolean shows(String text) {
        // Polled because messages and server answers appear after the click's step; 5000 ms is the
        // limit before the check gives false.
        return driver.runUntil(() -> driver.visibleTexts(login).contains(text), 5000);
    }

    private void requestCode(String phone) {
        type(R.id.login_inputusername_et, phone);
        tap(R.id.login_getmsgcode_tv);
        // An issued code for that phone proves the send request reached the back end with that
        // number; the 10000 ms limit covers the network round trip.
        assertTrue(driver.runUntil(() -> backend.issuedCode(phone) != null, 10000));
    }

    @Test
    public void codeIsSentAndTheViewCountsDown() {
        requestCode("13811112222");
        // Body values are compared with their decoded types, so userType must arrive as the number
        // 4 and not as text.
        Map<String, Object> body = backend.lastBody(SEND);
        assertEquals("13811112222", body.get("phone"));
        assertEquals(4L, body.get("userType"));
        assertEquals("L", body.get("type"));
        assertEquals(login.getString(R.string.app_name), body.get("signName"));
        TimeRunTextView getCode = view(R.id.login_getmsgcode_tv);
        // The countdown suffix shows the timer has started, and while it runs the view is
        // disabled.
        assertTrue(driver.runUntil(() -> getCode.getText().toString().endsWith("s后重新获取"), 5000));
        assertFalse(getCode.isEnabled());
        driver.runFor(100);
        // After a short run, the main looper clock is moved 61 seconds on without waiting in real
        // time, taking the countdown past its end so the view returns to its first text and
        // enabled state.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void keyboardActionUsesTheSamePhoneRule() {
        EditText phone = view(R.id.login_inputusername_et);
        // Ten digits, where every accepted number in these tests has eleven, so the phone rule
        // rejects it.
        phone.setText("1381111222");
        // The count taken here lets the check below look only at requests made after the editor
        // action.
        int before = backend.requests().size();
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(shows("手机号格式错误"));
        // A rejected number must add no send request, whichever way the user submits.
        assertFalse(backend.requests().subList(before, backend.requests().size()).contains(SEND));
        phone.setText("13811113333");
        // The Enter key must reach the same rule as the Done action; with eleven digits it leads
        // to a code being issued.
        phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(driver.runUntil(() -> backend.issuedCode("13811113333") != null, 10000));
    }

    @Test
    public void loginChecksRunInOrder() {
        // Each round fixes only the field whose check failed, so the messages prove the order:
        // phone format, then code, then agreement.
        type(R.id.login_inputusername_et, "138");
        tap(R.id.login_loginbtn_tv);
        assertTrue(shows("手机号格式错误"));
        type(R.id.login_inputusername_et, "13811114444");
        tap(R.id.login_loginbtn_tv);
        assertTrue(shows(login.getString(R.string.login_please_input_password)));
        type(R.id.login_inputpassword_et, "123456");
        tap(R.id.login_loginbtn_tv);
        assertTrue(shows("请勾选用户协议"));
    }

    @Test
    public void wrongCodeShowsTheServerText() {
        requestCode("13811115555");
        // Chooses a code certain to differ from the issued one, whatever value that has.
        String wrong = backend.issuedCode("13811115555").equals("000000") ? "111111" : "000000";
        type(R.id.login_inputpassword_et, wrong);
        this.<CheckBox>view(R.id.login_agreement_cb).setChecked(true);
        tap(R.id.login_loginbtn_tv);
        assertTrue(shows("验证码错误"));
        // A rejected code must leave the logged-in flag unset.
        assertFalse(SPUtils.getInstance().getBoolean("HASLOGIN", false));
    }

    @Test
    public void loginStoresTheSessionAndOpensTheWebApp() {
        // A full login: real code, agreement ticked, then the app must move on to the web main
        // screen.
        requestCode("13811116666");
        type(R.id.login_inputpassword_et, backend.issuedCode("13811116666"));
        this.<CheckBox>view(R.id.login_agreement_cb).setChecked(true);
        tap(R.id.login_loginbtn_tv);
        assertTrue(driver.runUntil(() -> driver.current() instanceof WebMainActActivity, 10000));
        // The account the back end created for this phone gives the ids the app must have saved.
        BackendStandIn.Account account = backend.accountOf("13811116666");
        SPUtils sp = SPUtils.getInstance();
        assertTrue(sp.getBoolean("HASLOGIN", false));
        assertEquals(account.shopId, sp.getLong("SHOPID"));
        assertEquals(account.userId, sp.getLong("USERID"));
        // The saved token must not carry the Basic prefix.
        assertFalse(sp.getString("AUTHTOKEN").startsWith("Basic"));
        assertEquals("/login/adverst", sp.getString("POSTFIXPATH"));
        assertEquals("/login/adverst", driver.current().getIntent().getStringExtra("POSTFIX"));
        // Compared through Number.doubleValue so the check holds whichever numeric type the body
        // was decoded into.
        assertEquals((double) account.shopId, ((Number) backend.lastBody("community-client/shop/initstep/detail").get("shopId")).doubleValue(), 0);
        // The login screen closes itself once the web main screen is opened.
        assertTrue(login.isFinishing());
        String id = sp.getString("REGISTERID");
        assertFalse(id.isEmpty());
        // The registration id saved locally must be non-empty and the same one the login request
        // carried.
        assertEquals(id, backend.lastBody(LOGIN).get("registrationId"));
    }

    @Test
    public void touristLogsInWithTheVisitorPhone() {
        // The tourist link logs in with the visitor phone and an empty code, and still sets the
        // logged-in flag.
        tap(R.id.login_tourist_tv);
        assertTrue(driver.runUntil(() -> driver.current() instanceof WebMainActActivity, 10000));
        assertEquals(BackendStandIn.VISITOR_PHONE, backend.lastBody(LOGIN).get("phone"));
        assertEquals("", backend.lastBody(LOGIN).get("code"));
        assertTrue(SPUtils.getInstance().getBoolean("HASLOGIN", false));
    }

    @Test
    public void agreementAndPrivacyPagesOpenAndClose() {
        // Each pair holds a view id name, resolved at run time through getIdentifier, and the file
        // name the opened page must load.
        String[][] pages = {{"login_agreement_describe_tv", "agreement.html"}, {"privacy_describe", "secret.html"}};
        for (String[] page : pages) {
            tap(login.getResources().getIdentifier(page[0], "id", login.getPackageName()));
            assertTrue(driver.runUntil(() -> driver.current() instanceof WebCommonActivity, 5000));
            WebCommonActivity web = (WebCommonActivity) driver.current();
            WebView content = web.findViewById(R.id.commonweb_content);
            assertTrue(shadowOf(content).getLastLoadedUrl().endsWith(page[1]));
            // The chrome client is called as WebView would call it on a page title; the title view
            // must show the same text.
            shadowOf(content).getWebChromeClient().onReceivedTitle(content, "标题" + page[1]);
            assertEquals("标题" + page[1], ((TextView) web.findViewById(R.id.commonweb_title_tv)).getText().toString());
            // The back area closes the page and returns to the same login instance, checked by
            // identity.
            assertTrue(web.findViewById(R.id.commonweb_titleback_rl).performClick());
            assertTrue(driver.runUntil(() -> driver.current() == login, 5000));
        }
    }

    @Test
    public void commonPageWithPostfixLoadsTheAppAddressWithCookies() {
        // Session values are put straight into preferences; the page must turn them into cookies
        // for the app address.
        SPUtils.getInstance().put("AUTHTOKEN", "tok");
        SPUtils.getInstance().put("SHOPID", 7L);
        SPUtils.getInstance().put("USERID", 8L);
        // The POSTFIX extra is appended to ApiConfig.appUrl, so the expected address is built the
        // same way below.
        login.startActivity(new Intent(login, WebCommonActivity.class).putExtra("POSTFIX", "/help"));
        assertTrue(driver.runUntil(() -> driver.current() instanceof WebCommonActivity, 5000));
        WebView content = driver.current().findViewById(R.id.commonweb_content);
        String url = ApiConfig.appUrl + "/help";
        assertEquals(url, shadowOf(content).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(url);
        // The cookie string is the assertion message, so a failure shows what was set.
        assertTrue(cookies, cookies.contains("token=tok") && cookies.contains("shopId=7") && cookies.contains("userId=8"));
    }

    @Test
    public void clearIconShowsOnlyWithTextAndEmptiesTheField() {
        View clear = view(R.id.login_inputdelete_im);
        // The clear icon stays hidden while the phone field is empty and shows once it has text.
        assertEquals(View.GONE, clear.getVisibility());
        type(R.id.login_inputusername_et, "138");
        assertEquals(View.VISIBLE, clear.getVisibility());
        tap(R.id.login_inputdelete_im);
        assertEquals("", this.<EditText>view(R.id.login_inputusername_et).getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void environmentSwitchStoresTheLabelAndRestarts() {
        // The test makes the button visible itself before tapping it.
        View button = view(R.id.mButtonSwitchEnv);
        button.setVisibility(View.VISIBLE);
        tap(R.id.mButtonSwitchEnv);
        assertTrue(shows(ApiConfig.ENV_TEST));
        // The online label is looked for in the latest dialog's window, where the environment
        // choices are shown.
        TextView online = (TextView) AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ApiConfig.ENV_ONLINE);
        SecurityManager previous = System.getSecurityManager();
        // The replacement manager permits everything except exit, which it turns into a
        // SecurityException carrying the status, so the app's restart by exit can be seen without
        // ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            online.performClick();
            // Reached only if the click returns without the app calling exit.
            fail("the app did not restart");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run with the previous manager even when an
            // assertion fails.
            System.setSecurityManager(previous);
        }
        // The chosen label is kept in the switch_env preferences under select_env_key.
        assertEquals(ApiConfig.ENV_ONLINE, SPUtils.getInstance("switch_env").getString("select_env_key"));
        Intent restart = shadowOf(driver.app).getNextStartedActivity();
        // The restart must clear the task and target the package's launch component.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(login.getPackageManager().getLaunchIntentForPackage(login.getPackageName()).getComponent(), restart.getComponent());
        // load reads the stored label, so the online choice gives the online API address.
        ApiConfig.load();
        assertEquals("https://api.shop.example/", ApiConfig.apiUrl);
        // With the stored label cleared, load falls back to a localhost address; clearing also
        // stops the online choice leaking into other tests.
        SPUtils.getInstance("switch_env").clear(true);
        ApiConfig.load();
        assertTrue(ApiConfig.apiUrl.startsWith("http://localhost:"));
    }
}
