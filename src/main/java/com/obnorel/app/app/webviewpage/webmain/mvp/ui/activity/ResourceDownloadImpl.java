/*
 * Replaces AgentWeb's default WebView download handling. Each URL becomes a download library
 * ResourceRequest tied to the application context, with quick progress, an indicator, five retries
 * and automatic opening that ignores MD5. The request is then queued with a DownloadTaskListener.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.app.Activity;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.ResourceRequest;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.PermissionInterceptor;

/**
 * Resource download
 */
@SuppressWarnings("ALL")
class ResourceDownloadImpl extends DefaultDownloadImpl{

    final WebDownloadSettings owner;

    ResourceDownloadImpl(WebDownloadSettings webDownloadSettings, Activity activity, WebView webView, PermissionInterceptor permissionInterceptor){
        super(activity,webView,permissionInterceptor);
        this.owner = webDownloadSettings;
    }
    @Override
    protected ResourceRequest createResourceRequest(String url) {
        // Using the application context keeps the request from referencing the activity itself.
        ResourceRequest request = DownloadImpl.getInstance().with(this.owner.activity.getApplicationContext());
        request.url(url);
        request.quickProgress();
        request.addHeader("","");
        request.setEnableIndicator(true);
        request.autoOpenIgnoreMD5();
        request.setRetry(5);
        request.setBlockMaxTime(100000L);
        return request;
    }

    @Override
    protected void taskEnqueue(ResourceRequest request) {
        // Each queued request gets its own DownloadTaskListener that points back to this instance.
        request.enqueue(new DownloadTaskListener(this));
    }
}
