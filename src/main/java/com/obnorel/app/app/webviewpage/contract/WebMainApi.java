/*
 * Model contract for the web main screen: the logout and update-check requests return RxJava
 * Observables, while downloadApk returns a Retrofit Call for the response body at the given URL,
 * which the caller must execute.
 */
package com.obnorel.app.app.webviewpage.contract;

import com.jess.arms.mvp.IModel;
import com.obnorel.app.mvp.model.api.modulebean.reponse.LoginOutResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.UpdateResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginOutRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.UpdateRequest;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface WebMainApi extends IModel {
    Observable<LoginOutResponse> loginOut( LoginOutRequest authCodeRequest);

    Observable<UpdateResponse> update(UpdateRequest updateRequest);

    Call<ResponseBody> downloadApk(String url);
}
