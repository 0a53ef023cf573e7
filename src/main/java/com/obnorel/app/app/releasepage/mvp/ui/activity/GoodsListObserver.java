package com.obnorel.app.app.releasepage.mvp.ui.activity;

import com.obnorel.app.app.adapter.ImageItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class GoodsListObserver implements Observer<List<ImageItem>> {

    final ProcessTimerObserver parent;

    GoodsListObserver(ProcessTimerObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(List<ImageItem> result) {
        // A full list of 10 gets no add slot. A shorter list gets an empty-path item at the end as
        // the add button. For example, 7 images show "7" with 8 items.
        if(result.size() == 10) {
            parent.parent.host.activity.defaultLimit = 10;
            parent.parent.host.countText.setText(String.valueOf(10));

        }else {
            parent.parent.host.activity.defaultLimit = 11;
            //不足10张图片的话，在最后加上个加号
            result.add(new ImageItem(""));
            parent.parent.host.countText.setText(String.valueOf(result.size()-1));

        }

        // Runs on the main thread because of observeOn in ProcessTimerObserver. The grid keeps
        // showing the list it shares with the page, now filled with the result.
        parent.parent.host.items.clear();
        parent.parent.host.items.addAll(result);
        parent.parent.host.adapter.setData(parent.parent.host.items);
        parent.parent.host.activity.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // The grid keeps the pictures it had; the picker can be opened again.
        parent.parent.host.activity.hideLoading();
        parent.parent.host.activity.showMessage("图片处理失败，请重新选择");
    }

    @Override
    public void onComplete() {

    }
}
