/*
 * The login model's four server calls, each emitting the server's typed answer as an RxJava
 * Observable: sending a code, logging in, fetching details and fetching a phone.
 */
package com.obnorel.app.app.login.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.obnorel.app.mvp.model.api.modulebean.reponse.DetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GetPhoneResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.LoginResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.SendResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.DetailRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.SendRequest;

import io.reactivex.Observable;

/**
 * The login screen's requests; each emits the server's answer.
 */
public interface LoginModelContract extends IModel {
    Observable<SendResponse> sendCode(SendRequest sendRequest);

    Observable<LoginResponse> login(LoginRequest loginRequest);

    Observable<DetailResponse> getDetail(DetailRequest detailRequest);

    /**
     * The only call without a request object; it takes no input.
     */
    Observable<GetPhoneResponse> getPhone();
}
