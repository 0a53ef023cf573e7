/*
 * Bridge handler that saves an image from the page to device storage. Once RxPermissions grants
 * storage read and write, the image value from the JSON goes to ImageFileDownloader on an io
 * thread. The resulting file goes to SaveImageConsumer on a new thread. Any error hides the
 * loading indicator and shows a failure message. A plain denial is only logged, and a denial with
 * never ask again makes the activity remind the user.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.Manifest;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obnorel.app.R;
import com.obnorel.app.mvp.model.api.modulebean.ImageDataBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import logging.util.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 *  Save image to local
 */
class SaveImageHandler implements BridgeHandler {

    final WebMainActActivity activity;

    SaveImageHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String javascriptParams, CallBackFunction javascriptCallback) {
        Logger.log("图片信息" + javascriptParams);
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.
                requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        ImageDataBean imageDataBean = GsonUtils.fromJson(javascriptParams, ImageDataBean.class);
                        String img = imageDataBean.getImage();
                        // The indicator is shown before the work starts; both the consumer and the
                        // error path hide it.
                        activity.showLoading();
                        // ImageFileDownloader blocks on Glide, so it is subscribed on the io
                        // scheduler.
                        Observable.create(new ImageFileDownloader(this,img)).subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.newThread())
                                .subscribe(new SaveImageConsumer(this), error -> {
                                    activity.hideLoading();
                                    activity.showMessage("图片保存失败");
                                });
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // At least one denied permission without ask never again
                        Logger.log("权限拒绝");
                    } else {
                        // At least one denied permission with ask never again
                        // Need to go to the settings remindPermission
                        activity.remindPermission(activity.getResources().getString(R.string.permission_storage_save_image_fail));
                    }
                });

    }

}
