package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.bumptech.glide.Glide;
import com.obnorel.app.mvp.model.api.modulebean.ImageDataBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.ExecutionException;

@SuppressWarnings("ALL")
class ImageBitmapLoader implements ObservableOnSubscribe<Bitmap>{
    final ShareImageHandler owner;
    final ImageDataBean data;

    ImageBitmapLoader(ShareImageHandler owner, ImageDataBean data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) {
        owner.activity.showLoading();
        Bitmap bmp = null;
        //http image address
        if (data.getImage().contains("http://") || data.getImage().contains("https://")) {
            try {
                // get() blocks until Glide finishes, which is why the handler subscribes this on
                // Schedulers.io().
                bmp = Glide.with(owner.activity).asBitmap().load(data.getImage()).into(500, 500).get();
            } catch (ExecutionException e1) {
                emitter.onError(e1);
                return;
            } catch (InterruptedException e1) {
                emitter.onError(e1);
                return;
            }
        } else {  //Non-http picture link, H5 end is possible base64
            byte[] decode = Base64.decode(data.getImage(), Base64.DEFAULT);
            // Bytes that are not an image give null here. RxJava 2's emitter turns a null onNext
            // into onError, so the observer reports a failure.
            bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }
        emitter.onNext(bmp);
    }
}
