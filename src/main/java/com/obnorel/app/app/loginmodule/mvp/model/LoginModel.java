/*
 * Turns each login-screen request into a network call. Every method fetches the ApiService
 * Retrofit interface from the repository manager inherited from BaseModel and returns the
 * Observable that the service method gives back. It does not subscribe, so nothing is sent until
 * the caller subscribes. The gson and application fields are filled after construction by
 * LoginModelInjector and cleared again in onDestroy.
 */
package com.obnorel.app.app.loginmodule.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obnorel.app.app.login.mvp.contract.LoginModelContract;
import com.obnorel.app.mvp.model.api.modulebean.reponse.DetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GetPhoneResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.LoginResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.SendResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.DetailRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.SendRequest;
import com.obnorel.app.mvp.model.api.service.ApiService;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginModelContract {
    /**
     * Package-private so LoginModelInjector, in the same package, can assign it after the
     * constructor has run.
     */
    Gson gson;
    Application application;

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }


    @Override
    public Observable<SendResponse> sendCode(SendRequest sendRequest) {
        return mRepositoryManager.
                obtainRetrofitService(ApiService.class).sendSmsAuthCode(sendRequest);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the two injected references are dropped so a
        // destroyed model no longer holds the Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<LoginResponse> login(LoginRequest loginRequest) {
        return mRepositoryManager.
                obtainRetrofitService(ApiService.class).login(loginRequest);
    }

    @Override
    public Observable<DetailResponse> getDetail(DetailRequest detailRequest) {
        return mRepositoryManager.
                obtainRetrofitService(ApiService.class).fetchInitStepDetail(detailRequest);
    }

    @Override
    public Observable<GetPhoneResponse> getPhone() {
        // The only call here that takes no request object.
        return mRepositoryManager.
                obtainRetrofitService(ApiService.class).fetchVisitorPhone();

    }
}
