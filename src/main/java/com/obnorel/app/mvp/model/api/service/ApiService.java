/*
 * Declares the app's HTTP endpoints as a Retrofit interface, from whose annotations Retrofit
 * generates the code that builds each request. Most methods POST one request object as the body
 * and return an RxJava Observable of the matching response type; one GET takes no arguments. Two
 * methods take a full URL instead of a relative path: one posts a multipart form with named parts
 * and one file, the other downloads a file as a raw streamed body.
 */
package com.obnorel.app.mvp.model.api.service;

import com.obnorel.app.mvp.model.api.modulebean.reponse.CategoryListResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.DetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GetPhoneResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GetSignalUploadResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsAddResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsDetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsEditResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.LoginOutResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.LoginResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.SendResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.ShopDetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.UpdateResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.CategoryListRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.DetailRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GetSignalUploadRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsAddRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsDetailRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsEditRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginOutRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.LoginRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.SendRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.ShopDetailRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.UpdateRequest;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 商品添加
     */
    @POST("community-client/seller/goods/add")
    Observable<GoodsAddResponse> addGoods(@Body GoodsAddRequest request);

    /**
     * 获取类目列表
     */
    @POST("community-client/distribution/category/list")
    Observable<CategoryListResponse> fetchCategoryList(@Body CategoryListRequest request);

    /**
     * 商品详情
     */
    @POST("community-client/seller/goods/detail")
    Observable<GoodsDetailResponse> fetchGoodsDetail(@Body GoodsDetailRequest request);

    /**
     * 获取访客电话
     */
    @GET("community-client/visitor/phone")
    Observable<GetPhoneResponse> fetchVisitorPhone();

    /**
     * 直传图片签名请求
     */
    @POST("community-client/img/getSignatureOfDirectUpload")
    Observable<GetSignalUploadResponse> fetchUploadSignature(@Body GetSignalUploadRequest request);

    /**
     * 获取申请入驻的详情
     */
    @POST("community-client/shop/initstep/detail")
    Observable<DetailResponse> fetchInitStepDetail(@Body DetailRequest request);

    /**
     * 获取店铺详情
     */
    @POST("community-client/shop/detail")
    Observable<ShopDetailResponse> fetchShopDetail(@Body ShopDetailRequest request);

    /**
     * 登录
     */
    @POST("community-client/shopkeeper/login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    /**
     * 登出
     */
    @POST("community-client/shopkeeper/loginOut")
    Observable<LoginOutResponse> logOut(@Body LoginOutRequest request);

    /**
     * 发送手机短信验证码
     */
    @POST("xgusercenter/account/smsAuthCode/send")
    Observable<SendResponse> sendSmsAuthCode(@Body SendRequest request);

    /**
     * 版本更新
     */
    @POST("community-client/appVersion/update")
    Observable<UpdateResponse> checkAppUpdate(@Body UpdateRequest request);

    /**
     * 商品编辑
     */
    @POST("community-client/seller/goods/edit")
    Observable<GoodsEditResponse> editGoods(@Body GoodsEditRequest request);

    /**
     * 表单上传文件
     */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String url,
                                        @PartMap HashMap<String, RequestBody> params,
                                        @Part MultipartBody.Part file);

    /**
     * 文件下载
     *
     * @param fileUrl 文件地址
     * @return ResponseBody
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
