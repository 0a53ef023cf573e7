/* Stand-in for AgentWeb's AgentWebConfig: cookies for the WebViews, and WebView debugging. */
package com.just.agentweb;

import android.webkit.CookieManager;
import android.webkit.WebView;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }

    static void removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    /**
     * Unlike AgentWeb's, sets no debug flag for the library's own logging.
     */
    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
