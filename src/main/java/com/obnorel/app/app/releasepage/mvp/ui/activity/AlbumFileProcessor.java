/*
 * Turns the album picks into the grid's item list on a background thread. It drops the last entry
 * of a copy of the grid's items, appends one ImageItem per chosen file, and emits the list once.
 * Files up to 1 MiB keep their own path; larger ones are decoded, recompressed and saved, and the
 * saved file's path is used instead. GoodsListObserver re-adds a blank entry when fewer than 10
 * items result.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.obnorel.app.app.adapter.ImageItem;
import com.obnorel.app.app.util.ImageUtils;
import com.yanzhenjie.album.AlbumFile;

import logging.util.Logger;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

class AlbumFileProcessor implements ObservableOnSubscribe<List<ImageItem>> {

    final ProcessTimerObserver parent;

    AlbumFileProcessor(ProcessTimerObserver parent) {
        this.parent = parent;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<List<ImageItem>> emitter) {
        // Runs on an io thread, per subscribeOn in ProcessTimerObserver, so it fills a copy of the
        // grid's list; GoodsListObserver puts the result into the grid on the main thread.
        parent.parent.host.activity.showLoading();
        List<ImageItem> items = new ArrayList<>(parent.parent.host.items);

        //由file转为path
        if (parent.selectedFiles.size() > 0) {
            //去除多余的item
            items.remove(items.size() - 1);

            // selectedFiles is a raw ArrayList, so each element must be an AlbumFile or the loop
            // throws ClassCastException.
            for (AlbumFile file : (ArrayList<AlbumFile>) parent.selectedFiles) {
                Bitmap bitmap = null;
                Logger.log("文件路径" + file.getPath() + "文件大小" + file.getSize());

                // Sizes are in bytes: 1024 * 1024 is 1,048,576, so a 900,000-byte file keeps its
                // original path.
                if (file.getSize() <= 1024 * 1024) {
                    //不超过1M的文件直接使用原路径
                    items.add(new ImageItem(file.getPath()));
                } else {
                    //按文件大小选择采样率和压缩质量

                    if (1024 * 1024 < file.getSize() && file.getSize() <= 4096 * 1024) {
                        // The size bands are: above 1 MiB up to 4 MiB uses factor 2 and quality
                        // 50; up to 10 MiB uses factor 2 and quality 70; up to 25 MiB uses factor
                        // 4; anything larger uses factor 8. A 6,000,000-byte file exceeds
                        // 4,194,304 bytes and lands in the second band.
                        bitmap = ImageUtils.decodeSampledBitmap(file.getPath(), 2);
                        // compressByQuality produces compressed bytes and bytes2Bitmap decodes
                        // them back, so the bitmap that gets saved carries the quality loss.
                        bitmap = com.blankj.utilcode.util.ImageUtils.bytes2Bitmap(com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, 50, true));
                    } else if (file.getSize() > 1024 * 4096 && file.getSize() <= 10240 * 1024) {
                        bitmap = ImageUtils.decodeSampledBitmap(file.getPath(), 2);
                        bitmap = com.blankj.utilcode.util.ImageUtils.bytes2Bitmap(com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, 70, true));
                    } else if (file.getSize() > 10240 * 1024 && file.getSize() <= 25600 * 1024) {
                        bitmap = ImageUtils.decodeSampledBitmap(file.getPath(), 4);
                        bitmap = com.blankj.utilcode.util.ImageUtils.bytes2Bitmap(com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, 70, true));
                    } else {
                        bitmap = ImageUtils.decodeSampledBitmap(file.getPath(), 8);
                        bitmap = com.blankj.utilcode.util.ImageUtils.bytes2Bitmap(com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, 70, true));
                    }


                    //压缩后添加路径
                    if (bitmap != null) {
                        //生成路径之后，bitmap就不需要了
                        items.add(new ImageItem(ImageUtils.saveBitmap(parent.parent.host.activity, bitmap)));
                    }

                    // A null bitmap adds no item, so the list can end up shorter than the
                    // selection; recycling after the save frees the pixels before the next file is
                    // decoded.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                        System.gc();
                    }
                }
            }
        }

        //发出处理后的列表
        emitter.onNext(items);
    }
}
