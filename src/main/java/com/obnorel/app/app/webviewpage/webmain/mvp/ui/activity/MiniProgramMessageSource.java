/*
 * Builds, on an io thread, the WeChat message that shares a mini program. The page's JSON is
 * parsed into ShareSmallApp, whose webpage URL and path fill a release-type WXMiniProgramObject.
 * The app name becomes the message title, and a thumbnail is fetched through Glide.
 * MiniProgramObserver receives the finished message through onNext and sends it.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.obnorel.app.mvp.model.api.modulebean.ShareSmallApp;
import com.obnorel.app.R;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import logging.util.Logger;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.ExecutionException;

@SuppressWarnings("ALL")
class MiniProgramMessageSource implements ObservableOnSubscribe<WXMediaMessage>{


    final MiniProgramShareHandler owner;
    final String json;

    MiniProgramMessageSource(MiniProgramShareHandler owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<WXMediaMessage> emitter) {
        owner.activity.showLoading();
        Bitmap bmp = null;
        ShareSmallApp data = GsonUtils.fromJson(json,ShareSmallApp.class);
        Logger.log("分享小程序"+json);
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = data.getWebpageUrl();
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        program.userName = "YOUR_MINI_PROGRAM_ID";
        program.path = data.getPath();

        WXMediaMessage msg = new WXMediaMessage(program);
        msg.title = owner.activity.getString(R.string.app_name);
        // A failed thumbnail load is only printed, not passed to onError. The message is still
        // emitted without a thumbnail, and the share goes ahead.
        try {
            // Blocks until Glide finishes, so it depends on the io scheduler set by the handler.
            bmp = Glide.with(owner.activity).asBitmap().load(data.getThumbImage()).into(500, 500).get();
            msg.setThumbImage(bmp);
        } catch (ExecutionException e1) {
            e1.printStackTrace();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        emitter.onNext(msg);
    }
}
