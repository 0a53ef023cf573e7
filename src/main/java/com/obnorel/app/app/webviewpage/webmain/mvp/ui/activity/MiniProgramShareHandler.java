/*
 * Bridge handler for sharing a mini program. MiniProgramMessageSource builds the message on an io
 * thread, and MiniProgramObserver delivers it on the main thread.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Send to the applet
 */
@SuppressWarnings("ALL")
class MiniProgramShareHandler implements BridgeHandler {
    ;

    final WebMainActActivity activity;

    MiniProgramShareHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("ALL")
    @Override
    public void handler(String javascriptParams, CallBackFunction javascriptCallback) {
        // The io scheduler keeps the blocking thumbnail load off the main thread. observeOn brings
        // sending and hiding the indicator back to the main thread.
        Observable.create(new MiniProgramMessageSource(this,javascriptParams)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MiniProgramObserver(this));
    }

}
