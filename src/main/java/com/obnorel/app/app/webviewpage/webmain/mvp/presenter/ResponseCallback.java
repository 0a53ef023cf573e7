/*
 * Retrofit callback for the download that the presenter's loadWebPage starts; it hands each
 * received response to the view's startLoading.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.presenter;

import logging.util.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallback implements Callback<ResponseBody> {
    final WebMainActPresenter presenter;

    ResponseCallback(WebMainActPresenter presenterParam) {
        this.presenter = presenterParam;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Logger.log("dadadaadaashibai ");
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Logger.log("获取到" + response.toString());
        // onResponse also runs for HTTP error statuses, so the view gets those responses too, and
        // their body() is null.
        presenter.mRootView.startLoading(response);

    }

}
