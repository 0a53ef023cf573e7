package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.util.Base64;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

/**
 * Image download: Because the image is derived from the h5 end, it is likely to be a network image or a base64 encoded image
 */
@SuppressWarnings("ALL")
class ImageFileDownloader implements ObservableOnSubscribe<File>{

    final  SaveImageHandler owner;
    final  String source;

    ImageFileDownloader(SaveImageHandler owner, String source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void subscribe(ObservableEmitter<File> e) throws Exception {
        //http image address
        if (source.contains("http://") || source.contains("https://")) {
            File file = Glide.with(owner.activity).load(source)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            e.onNext(file);
        } else {  //Non-http picture address, H5 end is possible base64
            byte[] decode = Base64.decode(source, Base64.DEFAULT);
            File file = Glide.with(owner.activity).load(decode)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            e.onNext(file);
        }
        e.onComplete();
    }
}
