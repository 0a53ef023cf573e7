/*
 * Receives the image bitmap on the main thread and wraps it in a WXImageObject message. It sends
 * the message through the activity's wxApi to the chat or timeline named by the bean's platform
 * value, then hides the loading indicator. A loading error hides the indicator and shows a failure
 * message.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.graphics.Bitmap;

import com.obnorel.app.mvp.model.api.modulebean.ImageDataBean;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import logging.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Wechat friends moment sharing
 */
@SuppressWarnings("ALL")
class WeChatImageObserver implements Observer<Bitmap>{

    final ShareImageHandler owner;

    final  ImageDataBean data;

    WeChatImageObserver(ShareImageHandler owner, ImageDataBean data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Bitmap bitmap) {

        WXImageObject imageObject = new WXImageObject(bitmap);
        final WXMediaMessage msgWx = new WXMediaMessage();
        msgWx.mediaObject = imageObject;
        //创建一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The activity builds the transaction tag from the prefix img.
        req.transaction = owner.activity.appendTimestamp("img");
        req.message = msgWx;
        //1：分享好友，2：分享至朋友圈
        if(data.getPlatform() == 1){
            Logger.log("分享給朋友"+data.getImage());
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else if(data.getPlatform() == 2){
            Logger.log("分享到朋友圈"+data.getImage());
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        owner.activity.wxApi.sendReq(req);//发送消息给微信
        owner.activity.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        owner.activity.hideLoading();
        owner.activity.showMessage("分享失败");
    }

    @Override
    public void onComplete() {

    }
}
