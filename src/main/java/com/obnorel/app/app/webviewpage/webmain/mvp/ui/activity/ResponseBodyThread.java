/*
 * Worker thread that passes a download response body to the activity's downloadApk, keeping that
 * work off the thread that starts it.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import okhttp3.ResponseBody;

import retrofit2.Response;

class ResponseBodyThread extends Thread {
    final WebMainActActivity activity;
    final Response<ResponseBody> response;

    ResponseBodyThread(WebMainActActivity activity, Response<ResponseBody> response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        // body() is null for an unsuccessful response.
        activity.downloadApk(response.body());
    }
}
