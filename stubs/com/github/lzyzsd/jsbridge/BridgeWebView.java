/*
 * Stand-in for JsBridge's BridgeWebView. The page calls native handlers through the JavaScript
 * interface "WebViewJavascriptBridgeNative" (callHandler(name, data, callbackId)); the answer goes
 * back to the page's bridge as _handleResponse(callbackId, data). callHandler sends a message to
 * the page's bridge (_handleMessageFromNative) and the page's reply reaches the CallBackFunction
 * through the interface's reply(callbackId, data).
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    public static final String INTERFACE_NAME = "WebViewJavascriptBridgeNative";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Registers a handler the page can call by name. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callbackId = "native_cb_" + (++uniqueId);
        if (callBack != null) {
            callbacks.put(callbackId, callBack);
        }
        sendToPage("_handleMessageFromNative", message(handlerName, data, callbackId));
    }

    private void sendToPage(String function, JSONObject message) {
        evaluateJavascript("window.WebViewJavascriptBridge && WebViewJavascriptBridge." + function + "("
                + JSONObject.quote(message.toString()) + ");", null);
    }

    private static JSONObject message(String handlerName, String data, String callbackId) {
        JSONObject json = new JSONObject();
        try {
            json.put("handlerName", handlerName);
            json.put("data", data);
            json.put("callbackId", callbackId);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** The object the page sees; its calls arrive off the main thread and are handed to it. */
    public class PageSide {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, responseData -> {
                    if (callbackId != null) {
                        sendToPage("_handleResponse", message(handlerName, responseData, callbackId));
                    }
                });
            });
        }

        @JavascriptInterface
        public void reply(final String callbackId, final String data) {
            mainHandler.post(() -> {
                CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
