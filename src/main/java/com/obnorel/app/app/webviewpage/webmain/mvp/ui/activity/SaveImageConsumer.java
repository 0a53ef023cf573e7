/*
 * Final step of saving an image from the page. It runs on a new thread with the file Glide
 * downloaded and copies it into a folder on external storage. The copy is named from the current
 * time in milliseconds, for example 1700000000000.jpg. It then reports success and asks the media
 * scanner to index the copy.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * Copies the downloaded image into external storage and notifies the media scanner
 */
@SuppressWarnings("ALL")
class SaveImageConsumer implements Consumer<File>{
    final SaveImageHandler owner;

    SaveImageConsumer(SaveImageHandler owner) {
        this.owner = owner;
    }

    @Override
    public void accept(File file) throws Exception {
        File appDir = new File(Environment.getExternalStorageDirectory(), "your_picture_save_path");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File desFile = new File(appDir, fileName);
        owner.activity.copy(file, desFile);
        owner.activity.hideLoading();
        owner.activity.showMessage("图片保存成功");
        owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(desFile.getPath()))));
    }

}
