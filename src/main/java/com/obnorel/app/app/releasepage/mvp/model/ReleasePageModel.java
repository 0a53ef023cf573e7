/*
 * Implements the release screen's network calls by handing each one to the Retrofit ApiService
 * that the repository manager supplies. No method subscribes, retries or picks threads; the
 * presenter does all of that. The gson and application fields are filled after construction by
 * ReleasePageModelMembersInjector and dropped in onDestroy.
 */
package com.obnorel.app.app.releasepage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obnorel.app.app.releasepage.contract.ReleasePageModelApi;
import com.obnorel.app.mvp.model.api.modulebean.reponse.CategoryListResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GetSignalUploadResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsAddResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsDetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsEditResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.ShopDetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.CategoryListRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GetSignalUploadRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsAddRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsDetailRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsEditRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.ShopDetailRequest;
import com.obnorel.app.mvp.model.api.service.ApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ReleasePageModel extends BaseModel implements ReleasePageModelApi {
    /**
     * Set by ReleasePageModelMembersInjector.injectGson; package-private so the injector can write
     * it directly.
     */
    Gson gson;
    Application application;

    /**
     * BaseModel keeps the repository manager as mRepositoryManager, which every call below uses.
     */
    public ReleasePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Clears the injected references so the model holds neither once the screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<CategoryListResponse> getCategoryList(CategoryListRequest request) {
        // The service is looked up on each call rather than stored, and the request object goes
        // straight through to the service method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchCategoryList(request);
    }



    @Override
    public Observable<ShopDetailResponse> getShopDetail(ShopDetailRequest request) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchShopDetail(request);
    }

    @Override
    public Observable<GoodsAddResponse> addGoods(GoodsAddRequest request) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addGoods(request);
    }

    @Override
    public Observable<GoodsDetailResponse> getGoodsDetail(GoodsDetailRequest request) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchGoodsDetail(request);
    }

    @Override
    public Observable<GoodsEditResponse> editGoods(GoodsEditRequest request) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).editGoods(request);
    }

    @Override
    public Observable<GetSignalUploadResponse> getSignalUpload(GetSignalUploadRequest request) {
        // Maps to the service's fetchUploadSignature; SignalUploadSubscriber parses the resultData
        // of its response.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).fetchUploadSignature(request);
    }

    @Override
    public Observable<ResponseBody> uploadFile(String url, HashMap<String, RequestBody> maps, MultipartBody.Part file) {

        // url is the service's first argument, so the target address comes from the caller, which
        // in SignalUploadSubscriber is the signature's host.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).uploadFile(url,maps,file);
    }
}
