/*
 * Shows a web page in a BridgeWebView, with a back bar and a title taken from the page. initData
 * turns on JavaScript, stops cache use and empties the app cache directory. It then loads either
 * the full URL given in the "AGREEMENTPATH" extra or ApiConfig.appUrl plus the "POSTFIX" extra,
 * and only the second case gets session cookies. Link clicks go to UrlOverrideClient, titles to
 * WebCommonChromeClient and back taps to WebCommonBackClickListener; the last two keep a reference
 * to this activity.
 */
package com.obnorel.app.app.webviewpage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.obnorel.app.R;
import com.obnorel.app.config.ApiConfig;

import logging.util.Logger;

public class WebCommonActivity extends BaseActivity {


    @BindView(R.id.commonweb_content)
    BridgeWebView commonweb_content;


    @BindView(R.id.commonweb_title_tv)
    TextView commonweb_title_tv;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_webview_layout;
    }

    @BindView(R.id.commonweb_titleback_rl)
    RelativeLayout commonweb_titleback_rl;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        commonweb_content.getSettings().setJavaScriptEnabled(true);
        commonweb_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        commonweb_content.clearFormData();//清除自动完成填充的表单数据


        // This empties the app's entire cache directory, not only WebView files, every time the
        // page opens.
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(getCacheDir());

        String url;
        if(getIntent().getStringExtra("AGREEMENTPATH")!=null){
            url=getIntent().getStringExtra("AGREEMENTPATH");
        }else{
            // If "POSTFIX" is missing, string concatenation appends the text "null" to the base
            // URL.
            url = ApiConfig.appUrl+ getIntent().getStringExtra("POSTFIX");
            CookieManager cookieManager = CookieManager.getInstance();

            // The cookies are set before loadUrl so that the first request already carries them. A
            // token missing from preferences is written as "token=null".
            cookieManager.setCookie(url, "topGuide=" + "20");
            cookieManager.setCookie(url, "bottomGuide=" + "20");
            cookieManager.setCookie(url, "token=" + com.blankj.utilcode.util.SPUtils.getInstance().getString("AUTHTOKEN", null));
            cookieManager.setCookie(url, "shopId=" + com.blankj.utilcode.util.SPUtils.getInstance().getLong("SHOPID"));
            cookieManager.setCookie(url, "userId=" + com.blankj.utilcode.util.SPUtils.getInstance().getLong("USERID"));
        }
        commonweb_content.loadUrl(url);
        commonweb_content.setWebViewClient(new UrlOverrideClient());
        commonweb_content.setWebChromeClient(new WebCommonChromeClient(this));

        commonweb_titleback_rl.setOnClickListener(new WebCommonBackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * 清除网页缓存，cookie，本地数据
     */
    public void clearAllData() {
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        commonweb_content.setWebChromeClient(null);
        commonweb_content.setWebViewClient(null);
        commonweb_content.getSettings().setJavaScriptEnabled(false);
        commonweb_content.clearCache(true);
    }


    /**
     * 仅在当前页面内打开 http/https 链接，其他链接不处理
     */
    private class UrlOverrideClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.log("跳轉到url:" + url);
            if (url == null) return false;
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return true;
            }
            return true;
        }
    }
}
