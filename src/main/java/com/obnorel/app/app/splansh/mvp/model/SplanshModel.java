/*
 * Supplies the splash screen's data layer: requestDetail gets the shop setup detail from an
 * ApiService built by the repository manager's Retrofit, and returns the Observable so that the
 * presenter chooses threads and retries. SplanshModelMembersInjector sets the gson and application
 * fields after construction, and onDestroy clears them.
 */
package com.obnorel.app.app.splansh.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obnorel.app.app.splansh.contract.SplanshModelContract;
import com.obnorel.app.mvp.model.api.modulebean.reponse.DetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.DetailRequest;
import com.obnorel.app.mvp.model.api.service.ApiService;

import io.reactivex.Observable;

public class SplanshModel extends BaseModel implements SplanshModelContract {

    Gson gson;
    Application application;

    public SplanshModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }


    @Override
    public Observable<DetailResponse> requestDetail( DetailRequest request) {
        // The Observable is returned unsubscribed, so the request goes out only when the presenter
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchInitStepDetail(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


}
