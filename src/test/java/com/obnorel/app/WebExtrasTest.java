/*
 * Exercises the bridge calls and web view hooks of the web main screen: sharing and mini-program
 * calls, image saving, the storage permission dialog, special pages, QR scanning, payment URLs,
 * the return from payment and file downloads. Each test logs in a fresh random account, opens the
 * web main activity through the driver and triggers page calls by name with a JSON argument. It
 * then polls with runUntil until log lines, visible texts, files or started activities show the
 * effect. Files are served by registering them with putFile and fetching them under baseUrl plus
 * files/.
 */
package com.obnorel.app;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obnorel.app.app.scancode.mvp.ui.activity.ScanQrCodeActivity;
import com.obnorel.app.config.ApiConfig;
import com.obnorel.app.other_message.MoorWebCenter;
import com.obnorel.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing, saving pictures, scanning, special pages, payments and downloads on the web main screen. */
@RunWith(RobolectricTestRunner.class)
public class WebExtrasTest {
    private AppDriver driver;
    private BackendStandIn backend;
    private Activity web;

    @Before
    public void setUp() {
        backend = AppDriver.backend();
        driver = new AppDriver();
        // Appends four random digits, zero-padded, to the prefix; for example 0.0421 times 10000
        // truncates to 421, formats as 0421 and gives 13600000421, so tests rarely reuse an
        // account.
        driver.logIn("1360000" + String.format("%04d", (int) (Math.random() * 10000)));
    }

    @After
    public void tearDown() {
        driver.finishAll();
    }

    private void open() {
        web = driver.openWebMain();
    }

    /**
     * Encodes a 40 by 40 bitmap filled with one ARGB colour as PNG bytes, used both as served
     * files and as Base64 image arguments.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Polls for up to ten seconds for a log line whose tag starts with MicroMsg and whose message
     * mentions sendReq, skipping the lines before index before, so an earlier share can't satisfy
     * a later check.
     */
    private boolean wechatWasAsked(int before) {
        return driver.runUntil(() -> ShadowLog.getLogs().stream().skip(before)
                .anyMatch(l -> l.tag.startsWith("MicroMsg") && l.msg.contains("sendReq")), 10000);
    }

    @Test
    public void sharesGoToTheWeChatSdk() {
        backend.putFile("share.png", png(0xFF3366CC));
        open();
        String picture = backend.baseUrl() + "files/share.png";
        // Each row is a bridge call name and its JSON argument; images are given both as a served
        // URL and as inline Base64 PNG data, so both input forms reach the WeChat SDK.
        String[][] shares = {
                {"JSBridgeShareImage", "{\"image\":\"" + picture + "\",\"platform\":1}"},
                {"JSBridgeShareImage", "{\"image\":\"" + Base64.encodeToString(png(0xFF00AA00), Base64.NO_WRAP) + "\",\"platform\":2}"},
                {"JSBridgeShareLink", "{\"link\":\"http://localhost/x\",\"title\":\"t\",\"text\":\"d\",\"image\":\"" + picture + "\",\"platform\":1}"},
                {"JSBridgeShareMkApp", "{\"path\":\"pages/index\",\"webpageUrl\":\"http://localhost/y\",\"thumbImage\":\"" + picture + "\"}"},
                {"JSBridgeOpenMkApp", "{\"path\":\"pages/index\"}"}};
        for (String[] share : shares) {
            // Taken before each call so the log search starts past the lines of earlier shares.
            int before = ShadowLog.getLogs().size();
            driver.pageCalls(web, share[0], share[1]);
            assertTrue(share[0], wechatWasAsked(before));
        }
        // The served picture must have been fetched from the backend at least once.
        assertTrue(backend.requests().contains("files/share.png"));
        // A picture that can't be fetched ends the share with a word to the user.
        driver.pageCalls(web, "JSBridgeShareLink", "{\"link\":\"http://localhost/x\",\"title\":\"t\",\"text\":\"d\",\"image\":\""
                + backend.baseUrl() + "files/missing.png\",\"platform\":1}");
        assertTrue(driver.runUntil(() -> driver.visibleTexts(web).contains("分享失败"), 10000));
        // The latest dialog shown must also be dismissed after the failed fetch.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        int before = ShadowLog.getLogs().size();
        // The refresh broadcast must lead to a fresh MicroMsg log line mentioning register within
        // five seconds.
        web.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        assertTrue(driver.runUntil(() -> ShadowLog.getLogs().stream().skip(before)
                .anyMatch(l -> l.tag.startsWith("MicroMsg") && l.msg.contains("register")), 5000));
    }

    @Test
    public void savesPicturesIntoExternalStorage() {
        backend.putFile("save.png", png(0xFFCC3333));
        open();
        File folder = new File(Environment.getExternalStorageDirectory(), "your_picture_save_path");
        // Both a served URL and raw Base64 data are saved; each must add exactly one file to the
        // folder, counted before the call so the folder may already hold older pictures.
        for (String image : new String[]{backend.baseUrl() + "files/save.png", Base64.encodeToString(png(0xFF123456), Base64.NO_WRAP)}) {
            int saved = folder.exists() ? folder.list().length : 0;
            driver.pageCalls(web, "JSBridgeDownloadImage", "{\"image\":\"" + image + "\"}");
            assertTrue(driver.runUntil(() -> folder.exists() && folder.list().length == saved + 1, 10000));
            assertTrue(driver.runUntil(() -> driver.visibleTexts(web).contains("图片保存成功"), 5000));
        }
        // An address the backend can't serve must produce the failure message and leave no dialog
        // showing.
        driver.pageCalls(web, "JSBridgeDownloadImage", "{\"image\":\"" + backend.baseUrl() + "files/missing.png\"}");
        assertTrue(driver.runUntil(() -> driver.visibleTexts(web).contains("图片保存失败"), 10000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File first = folder.listFiles()[0];
        // Saved names are all digits with a .jpg ending, even though the input is PNG.
        assertTrue(first.getName().matches("\\d+\\.jpg"));
        // A media scanner broadcast must have been sent so the saved picture is announced.
        assertTrue(shadowOf(driver.app).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
    }

    @Test
    public void savingWithoutStorageShowsThePermissionDialog() {
        open();
        // Turning off the driver's automatic grants and denying both storage permissions sends the
        // save down the refusal path, whose message comes from the app's string resources.
        driver.grantPermissions = false;
        shadowOf(driver.app).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.pageCalls(web, "JSBridgeDownloadImage", "{\"image\":\"x\"}");
        assertTrue(driver.runUntil(() -> driver.visibleTexts(web)
                .contains(web.getString(R.string.permission_storage_save_image_fail)), 5000));
    }

    @Test
    public void specialPageOpensTheLink() {
        open();
        driver.pageCalls(web, "JSBridgeOpenSpecialH5", "{\"link\":\"http://localhost/special\"}");
        assertTrue(driver.runUntil(() -> driver.current() instanceof MoorWebCenter, 5000));
        // The special page is expected to hold its web view as the first child of the content
        // view, loaded with the given link.
        android.view.ViewGroup content = driver.current().findViewById(android.R.id.content);
        assertEquals("http://localhost/special", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void scannedCodeIsSentToThePage() throws Exception {
        open();
        driver.pageCalls(web, "JSBridgeShowNative", "{\"name\":\"MXQRCodeController\"}");
        assertTrue(driver.runUntil(() -> driver.current() instanceof ScanQrCodeActivity, 5000));
        Activity scanner = driver.current();
        // Reads the scanner's private camera field so preview frames can be fed to it directly.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A blank frame of NV21 size, width times height times 3/2, holds no code, so the scanner
        // must stay open; for a 640 by 480 preview that is 460800 bytes.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        driver.step();
        assertTrue(!scanner.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame("SHOP-4711", size.width, size.height));
        assertTrue(driver.runUntil(() -> driver.current() == web, 5000));
        // Back on the web screen the page must have been handed the decoded text through the
        // completion bridge call.
        String sent = shadowOf(AppDriver.page(web)).getLastEvaluatedJavascript();
        assertTrue(sent, sent.contains("JSBridgeSendDataH5Complete") && sent.contains("SHOP-4711"));
    }

    /** A preview frame (NV21) of the camera looking at a QR code. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code is drawn with a ten-pixel margin: side is the shorter dimension minus 20 and
        // the square starts at offset 10 on both axes, so for 640 by 480 it is 460 pixels wide.
        int side = Math.min(width, height) - 20;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        // Filling with 128 makes the interleaved chroma half neutral; the loop then overwrites
        // only the luma plane, the first width times height bytes.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cx = x - 10;
                int cy = y - 10;
                // Pixels outside the code square stay white at 255, and dark modules become 0 in
                // the luma byte at y times width plus x.
                boolean dark = cx >= 0 && cy >= 0 && cx < side && cy < side && code.get(cx, cy);
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void paymentAddressesGoWhereTheyBelong() {
        open();
        // With activity checking on, starting an intent that nothing resolves fails, which is how
        // the Alipay scheme finds no client and the install prompt appears.
        shadowOf(driver.app).checkActivities(true);
        WebView page = AppDriver.page(web);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // True means the main web view does not load the payment scheme itself.
        assertTrue(client.shouldOverrideUrlLoading(page, "alipays://platformapi/startapp?x=1"));
        driver.step();
        assertTrue(driver.visibleTexts(web).contains("未检测到支付宝客户端，请安装后重试。"));
        Intent installPage = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://d.alipay.com"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the install page lets the dialog's positive button start it;
        // the last intent the driver recorded leaving the app must carry that address.
        shadowOf(driver.app.getPackageManager()).addResolveInfoForIntent(installPage, browser);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        driver.step();
        assertEquals("https://d.alipay.com", driver.startedElsewhere.get(driver.startedElsewhere.size() - 1).getDataString());
        // The WeChat pay scheme with no WeChat present is also intercepted and answered with a
        // toast.
        assertTrue(client.shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1"));
        driver.step();
        assertTrue(AppDriver.texts(ShadowToast.getLatestToast().getView()).contains("检查到您手机没有安装微信，请安装后使用该功能"));
        WebView second = web.findViewById(R.id.web_next);
        // Tenpay links are moved into the second web view, loaded with the app's web URL as the
        // Referer header.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://wx.tenpay.com/cgi-bin/pay?id=1"));
        assertEquals("https://wx.tenpay.com/cgi-bin/pay?id=1", shadowOf(second).getLastLoadedUrl());
        assertEquals(ApiConfig.webUrl, shadowOf(second).getLastAdditionalHttpHeaders().get("Referer"));
        int toasts = ShadowToast.shownToastCount();
        // A WeChat scheme reached at page start inside the second view must raise exactly one more
        // toast.
        shadowOf(second).getWebViewClient().onPageStarted(second, "weixin://wap/pay?prepayid=2", null);
        driver.step();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        String own = ApiConfig.webUrl + "order";
        // Loading one of the app's own URLs copies the stored auth token into a token cookie for
        // that URL.
        SPUtils.getInstance().put("AUTHTOKEN", "paid-session");
        client.shouldOverrideUrlLoading(page, own);
        assertTrue(CookieManager.getInstance().getCookie(own).contains("token=paid-session"));
        driver.finishAll();
    }

    @Test
    public void backFromPaymentTellsThePageOnce() {
        open();
        WebView page = AppDriver.page(web);
        // After a tenpay link, the first leave-and-return must run a new script carrying the pay
        // completion call and a status, and the second must leave the last evaluated script
        // unchanged, so the page is told only once.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://wx.tenpay.com/cgi-bin/pay?id=2");
        String before = shadowOf(page).getLastEvaluatedJavascript();
        driver.leaveAndReturn();
        String told = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(told, told != before && told.contains("JSBridgeWechatPayComplete") && told.contains("status"));
        driver.leaveAndReturn();
        assertTrue(told == shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void webDownloadsAreFetchedIntoTheDownloadFolder() throws Exception {
        backend.putFile("price-list.pdf", "prices".getBytes());
        open();
        String url = backend.baseUrl() + "files/price-list.pdf";
        // Simulates the page starting a download with a content length of 6, matching the six
        // bytes served.
        shadowOf(AppDriver.page(web)).getDownloadListener().onDownloadStart(url, "agent", "", "application/pdf", 6);
        // The file is expected under the app's external downloads folder with the last segment of
        // the URL as its name and the served bytes as its content.
        File file = new File(web.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "price-list.pdf");
        assertTrue(driver.runUntil(() -> file.exists() && file.length() == 6, 10000));
        assertArrayEquals("prices".getBytes(), java.nio.file.Files.readAllBytes(file.toPath()));
    }
}
