/*
 * Receives the files picked in the album and, after a 600 ms Observable.timer, hands them to a
 * ProcessTimerObserver, which starts the processing when the timer completes.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.support.annotation.NonNull;

import com.yanzhenjie.album.AlbumFile;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

class AlbumSelectCallback implements com.yanzhenjie.album.Action<ArrayList<AlbumFile>> {

    final ItemChildClickListener host;

    AlbumSelectCallback(ItemChildClickListener host) {
        this.host = host;
    }

    @Override
    public void onAction(@NonNull ArrayList<AlbumFile> albumFiles) {
        Observable.timer(600, TimeUnit.MILLISECONDS)
                .subscribe(new ProcessTimerObserver(this,albumFiles));
    }
}
