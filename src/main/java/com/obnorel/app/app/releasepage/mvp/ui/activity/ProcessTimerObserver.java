/*
 * Waits for the 600 ms timer started by AlbumSelectCallback and reacts only to its completion,
 * ignoring the emitted tick and any error.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

class ProcessTimerObserver implements Observer<Long> {

    final AlbumSelectCallback parent;
    final ArrayList selectedFiles;

    @Override
    public void onComplete() {
        // Builds the processing chain: AlbumFileProcessor runs on an io thread, its list is
        // delivered on the Android main thread, and GoodsListObserver writes it into the grid.
        Observable.create(new AlbumFileProcessor(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsListObserver(this));
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    ProcessTimerObserver(AlbumSelectCallback parent, ArrayList selectedFiles) {
        this.parent = parent;
        this.selectedFiles = selectedFiles;
    }

    @Override
    public void onNext(Long result) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
