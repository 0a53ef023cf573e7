/*
 * Drives the goods release screen: loads categories, shop detail and goods detail for the form,
 * then publishes goods in two stages, first fetching an upload signature and uploading each
 * picture, then adding or editing the goods. The load methods retry, show loading on subscribe and
 * hide it after termination. The release chain shows loading in uploadPictures and leaves hiding
 * it to the subscribers, which read the presenter's view, selected path lists and composite
 * directly.
 */
package com.obnorel.app.app.releasepage.mvp.presenter;

import android.Manifest;
import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.obnorel.app.app.releasepage.contract.ReleasePageModelApi;
import com.obnorel.app.app.releasepage.contract.ReleasePageView;
import com.obnorel.app.app.util.LoadingTransformers;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GoodsDetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.reponse.ShopDetailResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.CategoryListRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GetSignalUploadRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsAddRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsDetailRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.GoodsEditRequest;
import com.obnorel.app.mvp.model.api.modulebean.request.ShopDetailRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReleasePagePresenter extends BasePresenter<ReleasePageModelApi, ReleasePageView> {
    /**
     * Handed to every subscriber and to the permission request; nulled in onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;
    /**
     * Both lists are cleared after every add or edit response and after a failed add or edit.
     */
    public ArrayList<String> selectedPicPaths = new ArrayList<>();
    public ArrayList<String> selectedDetailPaths = new ArrayList<>();
    // holds the signature request, the uploads and the add or edit after them, so a failure or the
    // screen's end can cancel them
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ReleasePagePresenter(ReleasePageModelApi model, ReleasePageView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; clear disposes what is tracked but leaves the container
        // able to take new disposables.
        compositeDisposable.clear();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;

    }

    /**
     * Asks for external storage read and write; the result goes to ReleasePagePermissionListener,
     * which acts only on a plain denial.
     */
    public void requestPermissions(RxPermissions rxPermissions) {

        com.jess.arms.utils.PermissionUtil.requestPermission(new ReleasePagePermissionListener(this), rxPermissions, errorHandler,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The first subscribeOn puts the request on an IO thread; the later subscribeOn(mainThread)
     * only affects subscription above it, so showLoading in doOnSubscribe runs on the main thread.
     * RetryWithDelay(3, 2) resubscribes up to three times, two seconds apart.
     */
    public void loadCategoryList(CategoryListRequest request) {

        mModel.getCategoryList(request)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    // Runs once per call, since retries resubscribe only above this step.
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->   mRootView.hideLoading())
                .compose(LoadingTransformers.loading(mRootView))
                .subscribe(new CategoryListSubscriber(this, errorHandler));
    }


    /**
     * Requests shop detail and goods detail together; merge emits each response as it arrives, in
     * either order, and ShopAndGoodsDetailSubscriber tells them apart by type. retryWhen sits on
     * the merge, so an error from either resubscribes both: with shop detail already shown and
     * goods detail failing once, shop detail is requested and shown again.
     */
    public void loadShopAndGoodsDetail(long shopId, String itemid) {
        Observable<ShopDetailResponse> shopDetailResponseObservable = mModel.getShopDetail(new ShopDetailRequest(shopId));
        Observable<GoodsDetailResponse> good = mModel.getGoodsDetail(new GoodsDetailRequest(shopId, itemid));

        Observable.merge(good, shopDetailResponseObservable)
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->   mRootView.hideLoading())
                .compose(LoadingTransformers.loading(mRootView))
                .subscribe(new ShopAndGoodsDetailSubscriber(this, errorHandler));
    }




    /**
     * Same chain as loadCategoryList, for shop detail alone.
     */
    public void loadShopDetail(ShopDetailRequest request) {

        mModel.getShopDetail(request)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() ->   mRootView.hideLoading())
                .compose(LoadingTransformers.loading(mRootView))
                .subscribe(new ShopDetailSubscriber(this, errorHandler));
    }

    /**
     * Shows no loading of its own; GoodsAddSubscriber hides the loading that uploadPictures shows.
     * Up to three retries come before onError.
     */
    public void addGoods(GoodsAddRequest request) {

        mModel.addGoods(request)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsAddSubscriber(this, errorHandler));
    }




    /**
     * Edit counterpart of addGoods, ending in GoodsEditSubscriber.
     */
    public void editGoods(GoodsEditRequest request) {

        mModel.editGoods(request)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsEditSubscriber(this, errorHandler));
    }


    /**
     * Starts a release by showing loading and fetching the upload signature;
     * SignalUploadSubscriber then starts one upload per part in parts and detailParts. showLoading
     * is called directly on the caller's thread, before the chain is subscribed.
     */
    public void uploadPictures(GetSignalUploadRequest request, List<MultipartBody.Part> parts, List<MultipartBody.Part> detailParts) {
        mRootView.showLoading();
        mModel.getSignalUpload(request)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignalUploadSubscriber(this, errorHandler, parts, detailParts));
    }

    /**
     * mainCount and detailCount are the main and detail part counts, as SignalUploadSubscriber
     * passes them. path is host + "/" + object key. No retry: a failed upload goes straight to
     * ImageUploadSubscriber.
     */
    public void uploadFile(String host, HashMap<String, RequestBody> maps, MultipartBody.Part part, String path, int mainCount, int detailCount) {
        // Each call is its own subscription: with two main parts and one detail part,
        // SignalUploadSubscriber makes three calls, each with mainCount 2 and detailCount 1.
        mModel.uploadFile(host, maps, part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageUploadSubscriber(this, errorHandler, path, detailCount, mainCount));
    }
}
