/*
 * Stand-in for JsBridge's BridgeWebViewClient: pages load in the bridge's WebView as they come,
 * and each finished page gets the bridge's page-side script.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    static final String PAGE_SCRIPT = "if(!window.WebViewJavascriptBridge){var n=window."
            + BridgeWebView.INTERFACE_NAME + ",cbs={},handlers={},id=0;window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "callHandler:function(name,data,cb){var c=null;if(cb){c='page_cb_'+(++id);cbs[c]=cb;}n.callHandler(name,data,c);},"
            + "_handleResponse:function(m){m=JSON.parse(m);var cb=cbs[m.callbackId];delete cbs[m.callbackId];if(cb)cb(m.data);},"
            + "_handleMessageFromNative:function(m){m=JSON.parse(m);var h=handlers[m.handlerName];"
            + "if(h)h(m.data,function(r){n.reply(m.callbackId,r);});}};}";
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(PAGE_SCRIPT, null);
    }
}
