/* Stand-in for the download library's DownloadListener: start and result of a download. */
package com.download.library;

import android.net.Uri;

public interface DownloadListener {
    void onStart(String url, String name, String path, String cachePath, long size, Extra extra);

    boolean onResult(Throwable throwable, Uri path, String url, Extra extra);
}
