/*
 * Receives the thumbnail on the main thread and sends a WeChat webpage card built from LinkData.
 * The link becomes the URL, the title and text become the title and description, and the bitmap
 * becomes the thumbnail. The scene follows the platform value, then the indicator is hidden; on
 * error it is hidden and a failure message is shown.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.graphics.Bitmap;

import com.obnorel.app.mvp.model.api.modulebean.LinkData;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import logging.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Share to WeChat friends
 */
@SuppressWarnings("ALL")
class WeChatWebpageObserver implements Observer<Bitmap>{


    final ShareLinkHandler owner;
    final LinkData data;

    WeChatWebpageObserver(ShareLinkHandler owner, LinkData data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Bitmap bitmap) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = data.getLink();
        WXMediaMessage msgWx = new WXMediaMessage(webpage);
        msgWx.title = data.getTitle();
        msgWx.description = data.getText();
        // The bitmap from LinkThumbLoader becomes the card's thumbnail.
        msgWx.setThumbImage(bitmap);

        //创建一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The activity builds the transaction tag from the prefix webpage.
        req.transaction = owner.activity.appendTimestamp("webpage");
        req.message = msgWx;
        // Platform 1 sends to a chat and 2 to the timeline. Other values keep the default scene
        // and still send.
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
