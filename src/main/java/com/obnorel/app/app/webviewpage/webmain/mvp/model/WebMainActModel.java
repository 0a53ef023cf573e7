/*
 * Data layer for the web main screen. Each WebMainApi call fetches the ApiService Retrofit
 * interface from the repository manager and returns the request without starting it. update and
 * loginOut return cold Observables that run only when the presenter subscribes. downloadApk
 * returns a Retrofit Call that the caller must enqueue or execute.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obnorel.app.app.webviewpage.contract.WebMainApi;
import com.obnorel.app.mvp.model.api.modulebean.reponse.LoginOutResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.UpdateResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginOutRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.UpdateRequest;
import com.obnorel.app.mvp.model.api.service.ApiService;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class WebMainActModel extends BaseModel implements WebMainApi {
    Gson gson;
    Application application;

    public WebMainActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UpdateResponse> update(UpdateRequest request) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkAppUpdate(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gson and application are set by WebMainActModelMembersInjector after construction, and
        // both are null again once onDestroy has run.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Call<ResponseBody> downloadApk(String url) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).downloadFile(url);
    }

    @Override
    public Observable<LoginOutResponse> loginOut(LoginOutRequest request) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).logOut(request);
    }
}
