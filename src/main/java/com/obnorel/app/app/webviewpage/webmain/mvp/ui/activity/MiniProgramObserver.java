/*
 * Receives the built mini program message on the main thread and sends it to a WeChat chat through
 * the activity's wxApi, then hides the loading indicator. On error it hides the indicator and
 * shows a failure message.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Send to the applet
 */
@SuppressWarnings("ALL")
class MiniProgramObserver implements Observer<WXMediaMessage>{
    ;

    final MiniProgramShareHandler owner;

    MiniProgramObserver(MiniProgramShareHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(WXMediaMessage wxMediaMessage) {


        //创建一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The activity builds the transaction tag from the prefix miniProgram.
        req.transaction = owner.activity.appendTimestamp("miniProgram");
        req.message = wxMediaMessage;
        // WXSceneSession sends to a chat rather than the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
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
