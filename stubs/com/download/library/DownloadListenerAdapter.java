/* Stand-in for the download library's DownloadListenerAdapter: all callbacks, doing nothing. */
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter implements DownloadListener, DownloadingListener {
    @Override
    public void onStart(String url, String name, String path, String cachePath, long size, Extra extra) {
    }

    @Override
    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    @Override
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
