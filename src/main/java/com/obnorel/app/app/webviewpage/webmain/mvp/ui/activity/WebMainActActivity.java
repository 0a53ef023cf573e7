/*
 * Hosts the app's main web page in an AgentWeb-managed BridgeWebView. Before loading
 * ApiConfig.appUrl plus the "POSTFIX" extra, it writes session values from shared preferences into
 * cookies, and it registers named JavaScript bridge handlers that page scripts call. A second
 * BridgeWebView, web_next, runs with caching off and hands WeChat pay links to the system. Once
 * storage permissions are granted, the presenter's update check calls back into showVersion, which
 * picks a dialog by update type; downloadApk writes the package to a fixed path, posts progress
 * events and opens the installer. EventBus subscribers push scan results, refresh notices and
 * notification URLs into the page, and onResume reports a pending WeChat pay failure once.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.jess.arms.base.BaseActivity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.obnorel.app.R;
import com.obnorel.app.app.dialogfragment.CommonDialogFragment;
import com.obnorel.app.app.dialogfragment.H5UpdateDialogFragment;
import com.obnorel.app.app.dialogfragment.LoadingDialogFragment;
import com.obnorel.app.app.dialogfragment.MandatoryUpdateDialogFragment;
import com.obnorel.app.app.dialogfragment.UpdateVersionDialogFragment;
import com.obnorel.app.app.eventmsg.NetDisconnectedMsg;
import com.obnorel.app.app.eventmsg.NotifyMessageClick;
import com.obnorel.app.app.eventmsg.QRcodeResult;
import com.obnorel.app.app.eventmsg.RemindH5Refresh;
import com.obnorel.app.app.eventmsg.UpToStepEvent;
import com.obnorel.app.app.eventmsg.WXPayMsg;
import com.obnorel.app.app.loginmodule.mvp.ui.activity.LoginActivity;
import com.obnorel.app.app.util.DensityUtils;
import com.obnorel.app.app.util.KeyboardHeightProvider;
import com.obnorel.app.app.webviewpage.contract.WebMainView;
import com.obnorel.app.app.webviewpage.component.DaggerWebMainComponent;
import com.obnorel.app.app.webviewpage.webmain.mvp.presenter.WebMainActPresenter;
import com.obnorel.app.config.ApiConfig;
import com.obnorel.app.mvp.model.api.modulebean.reponse.UpdateResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.UpdateRequest;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Response;

/**
 * Serves as the WebMainView for WebMainActPresenter, which Dagger injects in
 * setupActivityComponent; the helper clients, listeners and bridge handlers each take this
 * activity in their constructors.
 */
public class WebMainActActivity extends BaseActivity<WebMainActPresenter> implements WebMainView {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Built in code in initData rather than bound from the layout, so it is null until initData
     * runs; every bridge handler, callHandler and subscriber below goes through it.
     */
    BridgeWebView bridgeWebView;
    @BindView(R.id.main_root_content_ll)
    RelativeLayout main_root_content_ll;
    /**
     * Second web view, bound from the layout, used for the WeChat pay page flow handled by
     * PayAwareWebViewClient.
     */
    @BindView(R.id.web_next)
    BridgeWebView web_next;
    /**
     * Full page address: ApiConfig.appUrl followed by the intent's "POSTFIX" extra; every synced
     * cookie is scoped to it.
     */
    private String baseUrl;
    /**
     * Created and registered in initWxApi and unregistered in onDestroy.
     */
    IWXAPI wxApi;
    /**
     * Last update type from showVersion ("1", "2" or "3"); downloadApk and netDisconnect read it
     * to decide which update dialog to dismiss.
     */
    private String updateType;
    private AgentWeb agentWeb;
    private LoadingDialogFragment loadingDialog;
    boolean firstLoad = true;
    /**
     * On Android 4.4.3/4.4.4 a WeChat pay address goes through a script page once; see WebMainWebViewClient.
     */
    boolean ready = true;

    /**
     * 微信支付失败pending
     */
    boolean wechatPayPending;

    /**
     * 微信注册刷新广播
     */
    private BroadcastReceiver refreshReceiver;

    /**
     * 强制更新弹窗
     */
    private MandatoryUpdateDialogFragment mandatoryUpdateDialog;
    /**
     * 建议更新弹窗
     */
    UpdateVersionDialogFragment updateVersionDialog;

    /**
     * Created at field initialisation with this activity and handed to AgentWeb in initData.
     */
    private WebChromeClient chromeClient = new WebMainChromeClient(this);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // BaseActivity inflates the layout id returned here, which must contain ll_container,
        // main_root_content_ll and web_next for the bindings above.
        return R.layout.activity_app;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // inject supplies mPresenter, which the permission callback at the end of initData uses to
        // start the update check.
        DaggerWebMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // String concatenation turns a missing "POSTFIX" extra into the text null, so the address
        // then ends in null.
        baseUrl = ApiConfig.appUrl+getIntent().getStringExtra("POSTFIX");
        // The cookies are synced before AgentWeb's go call below, so the first page request
        // already carries them; topGuide gives the page the status bar height converted to dp.
        AgentWebConfig.syncCookie(baseUrl,"topGuide="+ DensityUtils.px2dp(this, com.blankj.utilcode.util.BarUtils.getStatusBarHeight()));
        AgentWebConfig.syncCookie(baseUrl,"bottomGuide="+String.valueOf(20));
        // getString with a null default means a missing value is written as the literal text null
        // in the cookie.
        AgentWebConfig.syncCookie(baseUrl,"registrationId="+com.blankj.utilcode.util.SPUtils.getInstance().getString("REGISTERID", null));
        AgentWebConfig.syncCookie(baseUrl,"token="+com.blankj.utilcode.util.SPUtils.getInstance().getString("AUTHTOKEN", null));
        AgentWebConfig.syncCookie(baseUrl,"shopId="+String.valueOf(com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID")));
        AgentWebConfig.syncCookie(baseUrl,"userId="+String.valueOf(com.blankj.utilcode.util.SPUtils.getInstance().getLong("USERID")));
        // The version cookie is a fixed string and does not follow the installed build.
        AgentWebConfig.syncCookie(baseUrl,"version=1.0.0");
        KeyboardHeightProvider.attach(this, new WebMainKeyboardListener(this));
        logging.util.Logger.log("shopid:" + com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID") + "userid:" + com.blankj.utilcode.util.SPUtils.getInstance().getLong("USERID"));
        //init javascript bridge
        bridgeWebView = new BridgeWebView(this);
        // Passing bridgeWebView through setWebView makes AgentWeb drive the bridge view, so the
        // handlers registered below answer scripts in the loaded page; the indicator uses colour
        // -1 and height 2, and go loads baseUrl last.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 2)
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(createWebViewClient())
                .setWebChromeClient(chromeClient)
                .setWebView(bridgeWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(baseUrl);
        // Remote debugging of the pages is for debuggable builds only.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();
        }
        // The second view runs scripts, skips the HTTP cache and drops saved form data; its client
        // loads every link in place.
        web_next.getSettings().setJavaScriptEnabled(true);
        web_next.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_next.clearFormData();
        web_next.setWebViewClient(new PayAwareWebViewClient(web_next));
        // Registers the WeChat API and the refresh receiver that onDestroy later unregisters, so
        // this must run exactly once per activity.
        initWxApi();
        //Javascript call native
        bridgeWebView.registerHandler("JSBridgeCompat",new VivoCompatHandler(this));
        //Javascript call native
        bridgeWebView.registerHandler("JSBridgeLogout", new LogoutHandler(this));
        // Each registered name is the string page scripts pass to the bridge; renaming one here
        // without changing the page leaves that script call unanswered.
        bridgeWebView.registerHandler("JSBridgeShowNative",new NativeJumpHandler(this));
        bridgeWebView.registerHandler("JSBridgePhoneCall",new VerifyCodeHandler(this));
        bridgeWebView.registerHandler("JSBridgeOpenSpecialH5",new OpenLinkHandler(this));
        bridgeWebView.registerHandler("JSBridgeDownloadImage",new SaveImageHandler(this));
        bridgeWebView.registerHandler("JSBridgeShareImage",new ShareImageHandler(this));
        bridgeWebView.registerHandler("JSBridgeUpdateCookie",new SyncCookieHandler(this));
        bridgeWebView.registerHandler("JSBridgeShareLink",new ShareLinkHandler(this));
        bridgeWebView.registerHandler("JSBridgeShareMkApp",new MiniProgramShareHandler(this));
        bridgeWebView.registerHandler("JSBridgeOpenMkApp",new LaunchMiniProgramHandler(this));
        // requestEachCombined emits one result for both permissions: granted only when both are, a
        // rationale flag when one was denied without "don't ask again", and otherwise the
        // explanatory dialog; the update check needs storage because downloadApk writes to
        // external storage.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        mPresenter.checkUpdate(new UpdateRequest(1, 1));
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        logging.util.Logger.log("权限拒绝");
                    } else {
                        remindPermission(getResources().getString(R.string.permission_getexternal_describe));
                    }
                });
    }

    /**
     * Returns a new WebDownloadSettings bound to this activity; initData calls it once while
     * building AgentWeb.
     */
    public IAgentWebSettings getSettings() {
        return new WebDownloadSettings(this);
    }

    /**
     * Starts from the framework's config_showNavigationBar resource, then lets the
     * qemu.hw.mainkeys system property override it: "1" means hardware keys (false), "0" means an
     * on-screen bar (true), and any other value or a reflection failure keeps the resource result.
     */
    public boolean checkDeviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        Resources rs = getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    /**
     * Copies in 1024-byte chunks until read returns a non-positive count, replacing the target's
     * contents; exceptions are printed rather than rethrown, and the finally block closes
     * whichever streams were opened.
     */
    public void copy(File source, File target) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 第二个WebView的客户端，拦截微信支付链接
     */
    private class PayAwareWebViewClient extends BridgeWebViewClient {

        /**
         * Passing web_next to the BridgeWebViewClient constructor ties the client to that view.
         */
        public PayAwareWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            logging.util.Logger.log("第二个viewfinish" + url);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            logging.util.Logger.log("第二个viewstart" + url);
            if (url.contains("weixin://wap/pay")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    com.blankj.utilcode.util.ToastUtils.showShort("检查到您手机没有安装微信，请安装后使用该功能");
                }
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            logging.util.Logger.log("第二个view" + url);
            // Every link is loaded in the same view and true is returned, so navigation never
            // leaves web_next and each new URL passes through onPageStarted, where the pay-link
            // check runs.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * agentwebviewclient
     */
    private WebViewClient createWebViewClient() {
        // Called once from initData; the returned client gets this activity for its page
        // callbacks.
        return new WebMainWebViewClient(this);
    }


    /**
     * Walks the intent extras and, for the "msg" key, casts the value to MobPushNotifyMessage and
     * logs each entry of its extras map; nothing is loaded or opened, it only logs.
     */
    public void dealUriPush(Intent intent) {
        if (intent != null) {
            logging.util.Logger.log("intent 不为空");
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                logging.util.Logger.log("bundle 为空");
            } else {
                logging.util.Logger.log("bundle 不为空");
                Set<String> keys = bundle.keySet();
                if (keys == null || keys.isEmpty()) {
                    logging.util.Logger.log("value 为空");
                } else {
                    logging.util.Logger.log("value 不为空");
                    for (String key : keys) {
                        logging.util.Logger.log("获取到key——" + key);
                        if (key.equals("msg")) {
                            MobPushNotifyMessage message = (MobPushNotifyMessage) bundle.getSerializable("msg");
                            if (message != null) {
                                Map<String, String> map = message.getExtrasMap();
                                for (Map.Entry<String, String> entry : map.entrySet()) {
                                    logging.util.Logger.log("Key: " + entry.getKey() + " Value: " + entry.getValue());
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the launching intent's data URI and every extra; bundle.getString gives null for values
     * that are not strings, so those log as null.
     */
    public void dealUriPushMsg() {
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            logging.util.Logger.log("获取uri" + uri.toString() + "______________" + this.getIntent().getDataString());
        } else {
            logging.util.Logger.log("获取uri为空");
        }

        logging.util.Logger.log("是华为设备");
        if (this.getIntent() != null) {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle == null) {
                logging.util.Logger.log("获取bundle为空");
            } else {
                Set<String> keys = bundle.keySet();
                if (keys == null || keys.isEmpty()) {
                    logging.util.Logger.log("获取value为空");
                } else {
                    for (String key : keys) {
                        logging.util.Logger.log("\u83b7\u53d6\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014-" + key + "______________" + bundle.getString(key));
                    }
                }
            }
        }
    }

    /**
     * Loads the clicked notification's URL in the main bridge view, replacing the current page.
     */
    @Subscriber
    public void jumpToNewPath(NotifyMessageClick click) {
        bridgeWebView.loadUrl(click.getUrl());
    }
    /**
     * 解绑
     */
    @Override
    protected void onDestroy() {
        // Releases in this order: AgentWeb's web view, the refresh receiver registered in
        // initWxApi, then the WeChat API registration.
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
        unregisterReceiver(refreshReceiver);
        wxApi.unregisterApp();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean isNotificationEnabled() {
        // From Android O on, an app-level importance of IMPORTANCE_NONE means notifications are
        // off, so it returns false without checking app ops.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            int importance = notificationManager.getImportance();
            if (importance == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        AppOpsManager mAppOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = this.getApplicationInfo();
        String pkg = this.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            // checkOpNoThrow and OP_POST_NOTIFICATION are reached by reflection; the result is
            // true only when the op mode equals MODE_ALLOWED, and any reflection failure falls
            // through to return false.
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is static, so Field.get ignores the object passed in.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }



    @Override
    protected void onResume() {
        logging.util.Logger.log("返回至app");
        // AgentWeb is resumed before super.onResume; onPause below pauses it before super.onPause,
        // mirroring that order.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
        // A pending flag means a WeChat pay attempt did not come back as expected, so returning to
        // the app reports the failure to the page once.
        if (wechatPayPending) {
            retryPendingPay();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes the key when the page can handle it, for example going back in its own
        // history; only when it declines does the default activity handling, such as finishing on
        // back, run.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            logging.util.Logger.log("返回");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logging.util.Logger.log("生命周期onnewIntent");
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }


    /**
     * 下载循环开关
     */
    private boolean downloading = true;

    /**
     * Acts only when an update is needed: type "1" shows the H5 update dialog without a callback,
     * "2" the optional dialog and "3" the mandatory one with listeners; only the "2" and "3"
     * dialogs are kept in fields so that downloadApk and netDisconnect can dismiss them later.
     */
    @Override
    public void showVersion(UpdateResponse.UploadDataBean uploadDataBeans) {
        if (uploadDataBeans != null) {
            if (uploadDataBeans.isNeedUpdate()) {
                updateType = uploadDataBeans.getUpdateType();
                if (uploadDataBeans.getUpdateType().equals("1")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("UPDATEVERSION", uploadDataBeans.getAppVersion());
                    bundle.putString("UPDATEDESCRIBE", uploadDataBeans.getUpdateContent());
                    H5UpdateDialogFragment h5UpdateDialogFragment = H5UpdateDialogFragment.newInstance(bundle);
                    h5UpdateDialogFragment.show(getSupportFragmentManager(), "");
                } else if (uploadDataBeans.getUpdateType().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("UPDATEVERSION", uploadDataBeans.getAppVersion());
                    bundle.putString("UPDATEDESCRIBE", uploadDataBeans.getUpdateContent());
                    updateVersionDialog = UpdateVersionDialogFragment.newInstance(bundle);
                    updateVersionDialog.show(getSupportFragmentManager(), "");
                    //监听事件
                    updateVersionDialog.setCallback(new UpdateDialogListener(this, uploadDataBeans));
                } else if (uploadDataBeans.getUpdateType().equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("UPDATEVERSION", uploadDataBeans.getAppVersion());
                    bundle.putString("UPDATEDESCRIBE", uploadDataBeans.getUpdateContent());
                    mandatoryUpdateDialog = MandatoryUpdateDialogFragment.newInstance(bundle);
                    mandatoryUpdateDialog.show(getSupportFragmentManager(), "");
                    //监听事件
                    mandatoryUpdateDialog.setCallback(new MandatoryUpdateListener(this, uploadDataBeans));
                }
            }

        }
    }

    @Override
    public void startLoading(Response<ResponseBody> response) {
        // The response body is read on a ResponseBodyThread, keeping the network read off the main
        // thread.
        Thread LoadThread = new ResponseBodyThread(this, response);
        LoadThread.start();
    }

    /**
     * 下载APK，完成后调起安装
     * @param responseBody
     * @return
     */
    boolean downloadApk(ResponseBody responseBody) {
        // The total comes from the response's content length; sum counts bytes written so far, and
        // progress is their ratio as a percentage.
        long total = responseBody.contentLength();
        long sum = 0;
        FileOutputStream fos = null;
        InputStream is = null;
        File file = null;
        int len;

        // file stays null when external storage is not mounted; otherwise it points at the fixed
        // path from getApkPath.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(getApkPath());
        }
        try {
            try {
                // Reads in 100 KB chunks (102,400 bytes).
                byte[] buf = new byte[1024 * 100];
                is = responseBody.byteStream();
                fos = new FileOutputStream(file);
                // downloading is checked before each read, so setting it to false ends the loop
                // early, and the method still returns true.
                while (downloading && (len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    if (total > sum) {
                        // Example: total 2,000,000 and sum 500,000 give 25.0, posted as an
                        // UpToStepEvent of 25; the cast drops the fraction.
                        double progress = sum * 1.0 / total * 100.0;
                        EventBus.getDefault().post(new UpToStepEvent((int) progress));
                        logging.util.Logger.log("\u8fdb\u5ea6\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014" + progress);
                    } else {
                        // 下载完成
                        if(updateType!=null){
                            // dismissAllowingStateLoss lets the dialog close even when the
                            // activity's state has already been saved.
                            if(updateType.equals("2")){
                                if(updateVersionDialog!=null&&updateVersionDialog.isAdded()){
                                    updateVersionDialog.dismissAllowingStateLoss();
                                }
                            }else if(updateType.equals("3")){
                                if(mandatoryUpdateDialog!=null&&mandatoryUpdateDialog.isAdded()){
                                    mandatoryUpdateDialog.dismissAllowingStateLoss();
                                }
                            }
                        }
                        String filePath = getApkPath();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri relUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            relUri = FileProvider.getUriForFile(this, "com.obnorel.app.fileProvider",
                                    new File(filePath));
                            Intent intentInstall = new Intent(Intent.ACTION_VIEW);
                            intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            relUri = Uri.fromFile(new File(filePath));
                        }
                        // The package-archive MIME type routes the intent to the system installer.
                        intent.setDataAndType(relUri, "application/vnd.android.package-archive");
                        startActivity(intent);
                    }
                }
                fos.flush();
            } finally {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }
            // Reaching here means the loop ended; any IOException, including from closing the
            // streams, returns false instead.
            return true;
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * 初始化微信配置
     */
    private void initWxApi() {
        // checkSignature is true, and the same app id is used both to create the API and to
        // register it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        refreshReceiver = new WxRefreshReceiver(this);
        registerReceiver(refreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * 通知h5微信调取失败
     */
    private void notifyWechatPayFailed() {
        logging.util.Logger.log("調用失敗頁面");
        // Sends WXPayMsg(1) as JSON to the page's JSBridgeWechatPayComplete handler;
        // JsResultLogger receives whatever the page replies.
        bridgeWebView.callHandler("JSBridgeWechatPayComplete", GsonUtils.toJson(new WXPayMsg(1)), new JsResultLogger(this));
    }


    /**
     * 弹窗说明所需权限
     */

    public void remindPermission(String describe) {
        // The description goes into the "BUNDLEDESCRIBE" argument, and the listener also receives
        // the dialog itself.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLEDESCRIBE", describe);
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(bundle);
        commonDialogFragment.setListener(new PermissionDialogListener(this, commonDialogFragment));
        commonDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * 通知H5刷新
     */
    @Subscriber
    public void remindRefresh(RemindH5Refresh event) {
        logging.util.Logger.log("通知刷新");
        // The whole event is serialized to JSON, so every field of RemindH5Refresh becomes part of
        // what the page receives.
        bridgeWebView.callHandler("JSBridgeSendDataNativeBackH5Complete", GsonUtils.toJson(event), new RefreshResultLogger(this));
    }


    /**
     * 获取扫码结果
     */
    @Subscriber
    public void getScanResult(QRcodeResult qRcodeResult) {
        logging.util.Logger.log("获取道结果" + qRcodeResult.getqRCodeResult());
        // Serializes the entire QRcodeResult object, not only the scanned text, for the page's
        // JSBridgeSendDataH5Complete handler.
        bridgeWebView.callHandler("JSBridgeSendDataH5Complete", GsonUtils.toJson(qRcodeResult), new JsResultLogger(this));
    }



    /**
     * 获取下载APK路径名
     * @return apkPath
     */
    private String getApkPath() {
        // 外部存储的 obnorel-app/apk/ 目录
        String sdcardPath = Environment.getExternalStorageDirectory() + "/obnorel-app/apk/";
        // mkdirs on each call ensures the directory exists; the file name is fixed, so each
        // download overwrites the previous package at the same path the install intent reads.
        File file = new File(sdcardPath);
        file.mkdirs();
        String path = sdcardPath + "obnorel.apk";
        return path;
    }
    private void retryPendingPay() {
        // Reports the failure and then clears the flag, so each pending pay attempt is reported
        // only once.
        notifyWechatPayFailed();
        wechatPayPending = false;
    }

    /**
     * 在名称后追加当前时间戳，名称为空时只用时间戳
     */
    String appendTimestamp(String prefix) {
        // A null prefix yields only the current milliseconds rather than the text null followed by
        // digits.
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    @Override
    public void showLoading() {
        // A dialog is created only when none is held, so repeated calls while one is showing do
        // nothing; hideLoading clears the field so the next call can show one again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance(null);
            if (!loadingDialog.isAdded() && !loadingDialog.isHidden()) {
                loadingDialog.show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void hideLoading() {
        // Only a dialog already added to the fragment manager is dismissed and released.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the precondition check before any snackbar is shown.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }
    @Override
    public void exist() {
        // All stored preferences are cleared, including the token and ids that initData writes
        // into cookies, before the login screen starts, so that screen begins with an empty store.
        com.blankj.utilcode.util.SPUtils.getInstance().clear();
        //清除网页缓存
        agentWeb.clearWebCache();
        //本地页面退出登陆至登陆页
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Subscriber
    public void netDisconnect(NetDisconnectedMsg netDisconnectedMsg) {
        // Besides the message, it closes whichever update dialog matches updateType and hides the
        // loading dialog.
        showMessage("网络连接断开，请重连");
        if(updateType!=null){
            if(updateType.equals("2")){
                if(updateVersionDialog!=null&&updateVersionDialog.isAdded()){
                    updateVersionDialog.dismissAllowingStateLoss();
                }
            }else if(updateType.equals("3")){
                if(mandatoryUpdateDialog!=null&&mandatoryUpdateDialog.isAdded()){
                    mandatoryUpdateDialog.dismissAllowingStateLoss();
                }
            }
        }
       hideLoading();
    }

}
