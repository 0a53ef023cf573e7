/*
 * Download listener that ResourceDownloadImpl attaches to each queued request; every callback here
 * defers to the DownloadListenerAdapter default, so start, progress and result handling come from
 * the library unchanged.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.net.Uri;

import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;

class DownloadTaskListener extends DownloadListenerAdapter {

    final  ResourceDownloadImpl owner;

    DownloadTaskListener(ResourceDownloadImpl owner){
        this.owner = owner;
    }

    @Override
    public void onStart(String url, String name, String path, String cachePath, long size, Extra extra) {
        super.onStart(url, name, path, cachePath, size, extra);
    }

    @Override
    @DownloadingListener.MainThread
    public void onProgress(String url, long downloaded, long length, long usedTime) {
        super.onProgress(url, downloaded, length, usedTime);
    }

    @Override
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        // The adapter's boolean goes straight back to the library, so this listener does not
        // change how a finished or failed download is treated.
        return super.onResult(throwable, path, url, extra);
    }
}
