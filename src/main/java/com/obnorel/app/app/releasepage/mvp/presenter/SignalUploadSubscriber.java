/*
 * Turns a successful upload signature response into one multipart upload per picture. The
 * resultData is parsed as JSON into UploadPicRequest; for each main part and then each detail part
 * a form is built with the access id, policy, signature, a success status and a unique object key,
 * and sent through ReleasePagePresenter.uploadFile. A nonzero code or a failure ends the flow
 * here; on failure every request in the presenter's composite is cancelled.
 */
package com.obnorel.app.app.releasepage.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.obnorel.app.mvp.model.api.modulebean.reponse.GetSignalUploadResponse;
import com.obnorel.app.mvp.model.api.modulebean.request.UploadPicRequest;

import logging.util.Logger;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class SignalUploadSubscriber extends ErrorHandleSubscriber<GetSignalUploadResponse> {

    final ReleasePagePresenter presenter;
    /**
     * Main and detail pictures are kept apart so their keys get different prefixes and both counts
     * travel with each upload.
     */
    final List<MultipartBody.Part> parts;
    final List<MultipartBody.Part> detailParts;

    SignalUploadSubscriber(ReleasePagePresenter presenter, RxErrorHandler errorHandler, List<MultipartBody.Part> parts, List<MultipartBody.Part> detailParts) {
        super(errorHandler);
        this.presenter = presenter;
        this.parts = parts;
        this.detailParts = detailParts;
    }

    @Override
    public void onNext(GetSignalUploadResponse getSignalUploadResponse) {
        Logger.log("-----打印");

        if (getSignalUploadResponse.getResultCode() == 0) {
            UploadPicRequest data = GsonUtils.fromJson(getSignalUploadResponse.getResultData(), UploadPicRequest.class);
            // One upload per main part, all started in the loop without waiting for each other;
            // with both lists empty no upload starts.
            for (int i1 = 0; i1 < parts.size(); i1++) {
                HashMap<String, RequestBody> maps = new HashMap<>();
                // The fields follow an OSS-style post policy upload; the access id, policy and
                // signature from this one response are reused for every part.
                maps.put("OSSAccessKeyId", RequestBody.create(MediaType.parse("multipart/form-data"), data.getAccessid()));
                // Asks the storage service to answer a successful post with status 200.
                maps.put("success_action_status", RequestBody.create(MediaType.parse("multipart/form-data"), "200"));

                maps.put("policy", RequestBody.create(MediaType.parse("multipart/form-data"), data.getPolicy()));
                maps.put("signature", RequestBody.create(MediaType.parse("multipart/form-data"), data.getSignature()));
                // The key is dir + prefix + current millis + "_" + index: at time T the first two
                // main parts get dir + "mr_pic" + T + "_0" and "_1". The index keeps keys apart
                // when the millis repeat within the loop, and the "mr_detailpic" prefix keeps
                // detail keys apart from main keys at the same index.
                String fileName = data.getDir() + "mr_pic" + System.currentTimeMillis() + "_" + i1;
                maps.put("key", RequestBody.create(MediaType.parse("multipart/form-data"), fileName));

                // Both list sizes go with every call, whichever list the part comes from.
                presenter.uploadFile(data.getHost(), maps, parts.get(i1), data.getHost() + "/" + fileName,  parts.size(),detailParts.size());
            }

            for (int i1 = 0; i1 < detailParts.size(); i1++) {

                HashMap<String, RequestBody> maps = new HashMap<>();
                maps.put("OSSAccessKeyId", RequestBody.create(MediaType.parse("multipart/form-data"), data.getAccessid()));
                maps.put("success_action_status", RequestBody.create(MediaType.parse("multipart/form-data"), "200"));
                maps.put("policy", RequestBody.create(MediaType.parse("multipart/form-data"), data.getPolicy()));
                maps.put("signature", RequestBody.create(MediaType.parse("multipart/form-data"), data.getSignature()));
                String fileName = data.getDir() + "mr_detailpic" + System.currentTimeMillis() + "_" + i1;
                maps.put("key", RequestBody.create(MediaType.parse("multipart/form-data"), fileName));
                presenter.uploadFile(data.getHost(), maps, detailParts.get(i1), data.getHost() + "/" + fileName, parts.size(),detailParts.size());
            }
        } else {
            // A nonzero code shows the description and hides loading, but neither calls
            // jumpToSuccess nor clears the composite.
            Logger.log("-----报错");
            presenter.mRootView.showMessage(getSignalUploadResponse.getResultDesc());
            presenter.mRootView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        Logger.log("-----获取签名失败");

        // Clearing disposes every tracked request, this one included, before the view is told the
        // release failed.
        presenter.compositeDisposable.clear();
        presenter.mRootView.hideLoading();
        presenter.mRootView.jumpToSuccess(false);

    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);

        // Registered so a failure or the screen's end can cancel the signature request.
        presenter.compositeDisposable.add(d);
    }
}
