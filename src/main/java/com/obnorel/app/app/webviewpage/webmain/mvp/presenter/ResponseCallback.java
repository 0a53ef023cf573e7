package com.obnorel.app.app.webviewpage.webmain.mvp.presenter;

import g.a.b_2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onResponse fires for every HTTP status, so startLoading also receives error responses. Network
 * failures are only logged.
 */
class ResponseCallback implements Callback<ResponseBody> {
    final WebMainActPresenter presenter;

    ResponseCallback(WebMainActPresenter presenterParam) {
        this.presenter = presenterParam;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        b_2.a("dadadaadaashibai ", new Object[0]);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        b_2.a("获取到" + response.toString(), new Object[0]);
        presenter.d.startLoading(response);

    }

}
