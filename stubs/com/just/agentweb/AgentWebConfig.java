/* Stand-in for AgentWeb's AgentWebConfig: cookies for the WebViews, and the debug switch. */
package com.just.agentweb;

import android.webkit.CookieManager;
import android.webkit.WebView;

public final class AgentWebConfig {
    static boolean debug;

    private AgentWebConfig() {
    }

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }

    public static String getCookiesByUrl(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    static void removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    public static void debug() {
        debug = true;
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
