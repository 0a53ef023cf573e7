/*
 * Routes the main WebView's navigations. URLs for the two external payment apps are opened with
 * ACTION_VIEW. Pages on the third-checked payment host load in web_next, or through a script
 * redirect on Android 4.4.3/4.4.4. Pages on ApiConfig.webUrl's host first get app state written as
 * cookies. Everything else, plus page start and finish, goes to a BridgeWebViewClient so the
 * JavaScript bridge keeps working. Both shouldOverrideUrlLoading overloads repeat the same rules,
 * so a change must go into both.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.just.agentweb.WebViewClient;
import com.obnorel.app.app.util.DensityUtils;
import com.obnorel.app.config.ApiConfig;

import logging.util.Logger;

import java.util.HashMap;
import java.util.Map;

class WebMainWebViewClient extends WebViewClient {
    final WebMainActActivity activity;
    BridgeWebViewClient bridgeClient;

    WebMainWebViewClient(WebMainActActivity activity) {
        this.activity = activity;
        // activity.bridgeWebView must already be assigned when this client is constructed, or the
        // bridge client is built around a null view.
        bridgeClient = new BridgeWebViewClient(activity.bridgeWebView);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        bridgeClient.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        bridgeClient.onPageStarted(view, url, favicon);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This overload exists from API 23 and reports errors for any resource, not only the main
        // frame; here it only logs them.
        super.onReceivedError(view, request, error);
        Logger.log("获取request:" + request.getUrl().toString() + "报错" + error);
    }




    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Logger.log("支付跳转：" + request.getUrl().toString());
        // The second prefix also matches every URL the first one does, so any URL starting with
        // that text goes to an external app. wechatPayPending is set first, before the launch can
        // fail.
        if (request.getUrl().toString().startsWith("alipays:") || request.getUrl().toString().startsWith("alipay")) {
            activity.wechatPayPending = true;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
            } catch (Exception e) {
                // startActivity throws when no app handles the URL; the dialog then offers the
                // install page through InstallAlipayListener, or a plain cancel.
                new AlertDialog.Builder(activity)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new InstallAlipayListener(this))
                        .setNegativeButton("取消", null).show();
            }
            // Returning true stops the WebView from loading a scheme it cannot handle, whether the
            // launch worked or not.
            return true;
        }


        // Same launch-or-report pattern, but failure shows a toast, and wechatPayPending is left
        // unchanged.
        if (request.getUrl().toString().startsWith("weixin://")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
            } catch (Exception e) {
                com.blankj.utilcode.util.ToastUtils.showShort("检查到您手机没有安装微信，请安装后使用该功能");
            }
            return true;
        }
        if (request.getUrl().toString().contains("wx.tenpay.com")) {
            // On 4.4.3/4.4.4 redirect through a script page, elsewhere load in the second WebView with the Referer header
            if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                // ready limits the script redirect to one use. Once it fires, ready is false and
                // later matching URLs on these versions skip the script page until something
                // resets it.
                if (activity.ready) {
                    view.loadDataWithBaseURL(ApiConfig.webUrl, "<script>window.location.href=\"" + request.getUrl().toString() + "\";</script>", "text/html", "utf-8", null);
                    activity.ready = false;
                }
                // Returns false on these versions whether or not the script ran, so the WebView
                // goes on with the URL itself.
                return false;
            }
            activity.wechatPayPending = true;
            // loadUrl with a header map sends ApiConfig.webUrl as the Referer on web_next's
            // request. Returning true keeps the current page in place.
            Map<String, String> extraHeaders = new HashMap<String, String>(1);
            extraHeaders.put("Referer", ApiConfig.webUrl);
            activity.web_next.loadUrl(request.getUrl().toString(), extraHeaders);
            return true;
        }


        // Cookies are set before delegating, so they are stored by the time the load continues.
        if (isWebAppHost(request.getUrl())) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(request.getUrl().toString(), "topGuide=" + DensityUtils.px2dp(activity, com.blankj.utilcode.util.BarUtils.getStatusBarHeight()));
            cookieManager.setCookie(request.getUrl().toString(), "bottomGuide=20");
            // Missing string keys default to null, which concatenation turns into the text null,
            // giving cookies such as registrationId=null or token=null.
            cookieManager.setCookie(request.getUrl().toString(), "registrationId=" + com.blankj.utilcode.util.SPUtils.getInstance().getString("REGISTERID", null));
            cookieManager.setCookie(request.getUrl().toString(), "token=" + com.blankj.utilcode.util.SPUtils.getInstance().getString("AUTHTOKEN", null));
            cookieManager.setCookie(request.getUrl().toString(), "shopId=" + com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID"));
            cookieManager.setCookie(request.getUrl().toString(), "userId=" + com.blankj.utilcode.util.SPUtils.getInstance().getLong("USERID"));
        }
        // Passing the rest to the bridge client lets it capture its own message URLs; its return
        // value decides whether the WebView loads the page.
        return bridgeClient.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.log("方法2" + url);
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            activity.wechatPayPending = true;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                new AlertDialog.Builder(activity)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new InstallAlipayListener(this))
                        .setNegativeButton("取消", null).show();
            }
            return true;
        }
        if (url.startsWith("weixin://")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                com.blankj.utilcode.util.ToastUtils.showShort("检查到您手机没有安装微信，请安装后使用该功能");
            }
            return true;
        }
        if (url.contains("wx.tenpay.com")) {
            // On 4.4.3/4.4.4 redirect through a script page, elsewhere load in the second WebView with the Referer header
            if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                if (activity.ready) {
                    view.loadDataWithBaseURL(ApiConfig.webUrl, "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
                    activity.ready = false;
                }
                return false;
            }
            activity.wechatPayPending = true;
            Map<String, String> extraHeaders = new HashMap<String, String>(1);
            extraHeaders.put("Referer", ApiConfig.webUrl);
            activity.web_next.loadUrl(url, extraHeaders);
            return true;
        }
        Logger.log("加載頁面" + url);
        if (isWebAppHost(Uri.parse(url))) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(url, "topGuide=" + DensityUtils.px2dp(activity, com.blankj.utilcode.util.BarUtils.getStatusBarHeight()));
            cookieManager.setCookie(url, "bottomGuide=20");
            cookieManager.setCookie(url, "registrationId=" + com.blankj.utilcode.util.SPUtils.getInstance().getString("REGISTERID", null));
            cookieManager.setCookie(url, "token=" + com.blankj.utilcode.util.SPUtils.getInstance().getString("AUTHTOKEN", null));
            cookieManager.setCookie(url, "shopId=" + com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID"));
            cookieManager.setCookie(url, "userId=" + com.blankj.utilcode.util.SPUtils.getInstance().getLong("USERID"));
        }
        return bridgeClient.shouldOverrideUrlLoading(view, url);
    }

    private static boolean isWebAppHost(Uri uri) {
        // A null URI, or one without a host such as about:blank, never matches. Hosts that differ
        // only in letter case do match.
        String host = uri == null ? null : uri.getHost();
        String appHost = Uri.parse(ApiConfig.webUrl).getHost();
        return host != null && appHost != null && host.equalsIgnoreCase(appHost);
    }
}
