/*
 * Bridge handler that shares a page image to WeChat. The JSON argument is parsed into
 * ImageDataBean, and ImageBitmapLoader turns its image value into a bitmap on an io thread.
 * WeChatImageObserver then sends it on the main thread to the chat or timeline chosen by the
 * bean's platform value.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obnorel.app.mvp.model.api.modulebean.ImageDataBean;

import logging.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Share pictures to WeChat
 */
@SuppressWarnings("ALL")
class ShareImageHandler implements BridgeHandler {

    final  WebMainActActivity activity;

    ShareImageHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    /**
     * 发送图片给朋友
     */
    @SuppressWarnings("ALL")
    @Override
    public void handler(String javascriptParams, CallBackFunction javascriptCallback) {
        Logger.log("分享图片");
        ImageDataBean data = GsonUtils.fromJson(javascriptParams,ImageDataBean.class);
        // The loader and the observer receive the same bean.
        Observable.create(new ImageBitmapLoader(this,data)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatImageObserver(this,data));
    }
}
