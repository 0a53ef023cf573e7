/*
 * Bridge handler that shares a web link card to WeChat. The JSON argument is parsed into LinkData,
 * and LinkThumbLoader makes the thumbnail on an io thread. WeChatWebpageObserver then builds and
 * sends the webpage message on the main thread.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obnorel.app.mvp.model.api.modulebean.LinkData;

import logging.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Share links to WeChat
 */
@SuppressWarnings("ALL")
class ShareLinkHandler implements BridgeHandler {

    final  WebMainActActivity activity;

    ShareLinkHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    /**
     * 发送图文链接给朋友
     */
    @Override
    public void handler(String javascriptParams, CallBackFunction javascriptCallback) {
        LinkData data = GsonUtils.fromJson(javascriptParams, LinkData.class);
        Logger.log("获取链接"+javascriptParams);
        // The loader and the observer receive the same LinkData.
        Observable.create(new LinkThumbLoader(this, data)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeChatWebpageObserver(this, data));
    }
}
