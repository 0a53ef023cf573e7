/*
 * Declares the network calls of the goods release screen: category list, shop detail, goods
 * detail, goods add and edit, fetching an upload signature, and posting one file as multipart.
 * Each returns an Observable that the caller subscribes to, schedules and retries itself.
 */
package com.obnorel.app.app.releasepage.contract;

import com.jess.arms.mvp.IModel;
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

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface ReleasePageModelApi extends IModel {


    Observable<CategoryListResponse> getCategoryList(CategoryListRequest request);


    Observable<ShopDetailResponse> getShopDetail(ShopDetailRequest request);

    Observable<GoodsAddResponse> addGoods(GoodsAddRequest request);


    Observable<GoodsDetailResponse> getGoodsDetail(GoodsDetailRequest request);

    Observable<GoodsEditResponse> editGoods(GoodsEditRequest request);



    /**
     * Its result carries the form fields and host that each later uploadFile call needs.
     */
    Observable<GetSignalUploadResponse> getSignalUpload(GetSignalUploadRequest request);


    /**
     * url is the full upload address, maps holds the text form fields and file is the single file
     * part; the raw body comes back unparsed.
     */
    Observable<ResponseBody> uploadFile(String url, HashMap<String, RequestBody> maps, MultipartBody.Part file);

}
