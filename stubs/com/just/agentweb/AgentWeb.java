/*
 * Stand-in for AgentWeb: puts a WebView into a parent view with the settings, clients and
 * middlewares it is given, loads the first address and passes life cycle and Back to the WebView.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;
    private final WebLifeCycle lifeCycle;

    private AgentWeb(Builder builder) {
        this.webView = builder.webView != null ? builder.webView : new WebView(builder.activity);
        this.lifeCycle = new WebLifeCycle(webView);
        builder.parent.addView(webView, builder.layoutParams);
        android.webkit.WebViewClient client = builder.webViewClient != null ? builder.webViewClient
                : new android.webkit.WebViewClient();
        for (int i = builder.clientMiddlewares.size() - 1; i >= 0; i--) {
            MiddlewareWebClientBase middleware = builder.clientMiddlewares.get(i);
            middleware.setDelegate(client);
            client = middleware;
        }
        android.webkit.WebChromeClient chrome = builder.webChromeClient != null ? builder.webChromeClient
                : new android.webkit.WebChromeClient();
        for (int i = builder.chromeMiddlewares.size() - 1; i >= 0; i--) {
            MiddlewareWebChromeBase middleware = builder.chromeMiddlewares.get(i);
            middleware.setDelegate(chrome);
            chrome = middleware;
        }
        IAgentWebSettings settings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        }
        settings.toSetting(webView);
        if (settings instanceof WebListenerManager) {
            ((WebListenerManager) settings).setDownloader(webView, null);
        }
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chrome);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(new Builder(activity));
    }

    /** Nothing here refuses a permission that a page's action needs. */
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    /** Back steps through the page history first; true when it was used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public AgentWeb clearWebCache() {
        webView.clearCache(true);
        webView.clearHistory();
        AgentWebConfig.removeAllCookies();
        return this;
    }

    static final class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        IAgentWebSettings settings;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        WebView webView;
        final List<MiddlewareWebClientBase> clientMiddlewares = new ArrayList<>();
        final List<MiddlewareWebChromeBase> chromeMiddlewares = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }
    }

    public static final class AgentBuilder {
        private final Builder builder;

        AgentBuilder(Builder builder) {
            this.builder = builder;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            builder.parent = parent;
            builder.layoutParams = layoutParams;
            return new IndicatorBuilder(builder);
        }
    }

    public static final class IndicatorBuilder {
        private final Builder builder;

        IndicatorBuilder(Builder builder) {
            this.builder = builder;
        }

        /** No page-load progress bar is drawn; colour and height are not used. */
        public CommonBuilder useDefaultIndicator(int color, int height) {
            return new CommonBuilder(builder);
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(builder);
        }
    }

    public static final class CommonBuilder {
        private final Builder builder;

        CommonBuilder(Builder builder) {
            this.builder = builder;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            builder.settings = settings;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            builder.webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            builder.webChromeClient = client;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            builder.webView = webView;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            builder.clientMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            builder.chromeMiddlewares.add(middleware);
            return this;
        }

        /**
         * The type is ignored in this stub, while AgentWeb keeps it and uses it when JavaScript
         * interfaces are added to the WebView.
         */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(builder));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Returns itself and does nothing, because this stub already built and wired the WebView
         * in createAgentWeb; AgentWeb does that setup in ready(), or in go() when ready() was not
         * called.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    /** Passes the screen's life cycle to the WebView. */
    public static final class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
        }
    }
}
