/*
 * Stand-in for the download library's ResourceRequest: url, quick progress, headers, indicator,
 * auto open, retries and the longest wait (setBlockMaxTime), then enqueue. The file is fetched
 * over HTTP on a worker thread into the app's download folder; start, progress and result are
 * reported on the main thread.
 */
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ResourceRequest {
    private final Context context;
    private final Extra extra = new Extra();
    private final Handler main = new Handler(Looper.getMainLooper());

    ResourceRequest(Context context) {
        this.context = context;
    }

    public ResourceRequest url(String url) {
        extra.url = url;
        return this;
    }

    public ResourceRequest quickProgress() {
        extra.quickProgress = true;
        return this;
    }

    public ResourceRequest addHeader(String name, String value) {
        if (name != null && !name.isEmpty()) {
            extra.headers.put(name, value);
        }
        return this;
    }

    /**
     * The flag is stored but never read, so no notification shows the download's progress, unlike
     * the download library, which shows one when the indicator is enabled.
     */
    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        extra.enableIndicator = enableIndicator;
        return this;
    }

    /**
     * Only a flag is set and nothing here opens the finished file, while the download library
     * opens the downloaded file itself once it completes.
     */
    public ResourceRequest autoOpenIgnoreMD5() {
        extra.autoOpen = true;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        extra.retry = retry;
        return this;
    }

    public ResourceRequest setBlockMaxTime(long timeoutMillis) {
        extra.timeoutMillis = timeoutMillis;
        return this;
    }

    public void enqueue(final DownloadListenerAdapter listener) {
        new Thread(() -> run(listener), "download").start();
    }

    private void run(DownloadListenerAdapter listener) {
        Throwable failure = null;
        File file = null;
        for (int attempt = 0; attempt <= extra.retry; attempt++) {
            try {
                file = fetch(listener);
                failure = null;
                break;
            } catch (IOException e) {
                failure = e;
            }
        }
        final Throwable error = failure;
        final Uri path = file == null || error != null ? null : Uri.fromFile(file);
        main.post(() -> listener.onResult(error, path, extra.url, extra));
    }

    private File fetch(DownloadListenerAdapter listener) throws IOException {
        long started = SystemClock.elapsedRealtime();
        HttpURLConnection connection = (HttpURLConnection) new URL(extra.url).openConnection();
        connection.setConnectTimeout((int) extra.timeoutMillis);
        connection.setReadTimeout((int) extra.timeoutMillis);
        for (Map.Entry<String, String> header : extra.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + extra.url);
            }
            final long length = connection.getContentLengthLong();
            String name = Uri.parse(extra.url).getLastPathSegment();
            if (name == null || name.isEmpty()) {
                name = "download-" + System.currentTimeMillis();
            }
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(context.getFilesDir(), "download");
            }
            dir.mkdirs();
            final File file = new File(dir, name);
            final String fileName = name;
            main.post(() -> listener.onStart(extra.url, fileName, file.getPath(), file.getPath(), length, extra));
            byte[] buffer = new byte[8192];
            long downloaded = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    long now = SystemClock.elapsedRealtime();
                    if (extra.quickProgress || now - lastReport >= 1000) {
                        lastReport = now;
                        final long done = downloaded;
                        final long used = now - started;
                        main.post(() -> listener.onProgress(extra.url, done, length, used));
                    }
                }
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
