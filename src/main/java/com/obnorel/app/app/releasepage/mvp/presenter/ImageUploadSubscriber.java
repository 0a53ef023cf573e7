/*
 * Handles the result of uploading one picture and finishes the release once every picture is in.
 * Each subscriber holds one local path and the expected counts. On success it files the path into
 * the presenter's detail or main list. The call that brings both lists to their expected sizes
 * sorts them and hands them to the view's releaseGoods. All subscribers share the presenter's two
 * path lists and its compositeDisposable, and any failure resets that shared state.
 */
package com.obnorel.app.app.releasepage.mvp.presenter;

import com.obnorel.app.app.releasepage.contract.ReleasePageView;

import logging.util.Logger;

import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

class ImageUploadSubscriber extends ErrorHandleSubscriber<ResponseBody> {
    final String path;
    /**
     * The expected final sizes of the presenter's detail and main lists; the release step runs
     * only when both sizes match exactly.
     */
    final int detailCount;
    final int mainCount;
    final ReleasePagePresenter presenter;

    ImageUploadSubscriber(ReleasePagePresenter presenter, RxErrorHandler handler, String path, int detailCount, int mainCount) {
        super(handler);
        this.presenter = presenter;
        this.path = path;
        this.detailCount = detailCount;
        this.mainCount = mainCount;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);

        // Storing each upload's Disposable in the presenter lets onError clear them all in one
        // call.
        presenter.compositeDisposable.add(d);
    }

    @Override
    public void onNext(ResponseBody filePath) {
        Logger.log("-----上传完成");

        // A path containing "mr_detailpic" goes to the detail list; every other path counts as a
        // main picture.
        if(path.contains("mr_detailpic")) {
            presenter.selectedDetailPaths.add(path);
        }else{
            presenter.selectedPicPaths.add(path);
        }

        // Only the subscriber whose addition makes both sizes equal their counts runs the sort and
        // the release; with counts 2 and 3, the fifth successful upload triggers it.
        if(presenter.selectedDetailPaths.size() == detailCount && presenter.selectedPicPaths.size() == mainCount) {
            // Bubble sort by the integer after each path's last underscore, so the order follows
            // that number rather than arrival order; for [a_3, a_1, a_2] the first pass swaps at
            // j=0 and then at j=1, giving [a_1, a_2, a_3].
            for(int i = 0; i < mainCount-1; i++) {
                for(int j = 0; j < mainCount-1-i;j++) {
                    String subPath = presenter.selectedPicPaths.get(j);
                    int indexOf = subPath.lastIndexOf("_", subPath.length());
                    // Each path must end in an underscore followed by digits; a non-numeric suffix
                    // makes Integer.valueOf throw NumberFormatException.
                    int subNumber = Integer.valueOf(subPath.substring(indexOf+1, subPath.length()));
                    String subAfterPath = presenter.selectedPicPaths.get(j+1);
                    int afterIndex = subAfterPath.lastIndexOf("_", subAfterPath.length());
                    int afterNumber = Integer.valueOf(subAfterPath.substring(afterIndex+1, subAfterPath.length()));
                    if(subNumber> afterNumber) {
                        //交换
                        String temp = presenter.selectedPicPaths.get(j);
                        presenter.selectedPicPaths.set(j, presenter.selectedPicPaths.get(j+1));
                        presenter.selectedPicPaths.set(j+1, temp);
                    }
                }
            }

            for(int i = 0; i < detailCount-1; i++) {
                for(int j = 0; j < detailCount-1-i; j++) {
                    String subPath = presenter.selectedDetailPaths.get(j);
                    int indexOf = subPath.lastIndexOf("_", subPath.length());
                    int subNumber = Integer.valueOf(subPath.substring(indexOf+1, subPath.length()));
                    String subAfterPath = presenter.selectedDetailPaths.get(j+1);
                    int afterIndex = subAfterPath.lastIndexOf("_", subAfterPath.length());
                    int afterNumber = Integer.valueOf(subAfterPath.substring(afterIndex+1, subAfterPath.length()));
                    if(subNumber> afterNumber) {
                        //交换
                        String tmp = presenter.selectedDetailPaths.get(j);
                        presenter.selectedDetailPaths.set(j, presenter.selectedDetailPaths.get(j+1));
                        presenter.selectedDetailPaths.set(j+1, tmp);
                    }
                }
            }

            //上传完毕
            ((ReleasePageView)presenter.mRootView).releaseGoods(presenter.selectedPicPaths, presenter.selectedDetailPaths);

        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        Logger.log("------上传照片失败");

        // Emptying both shared lists makes the size checks start from zero on the next attempt.
        presenter.selectedDetailPaths.clear();
        presenter.selectedPicPaths.clear();
        ((ReleasePageView)presenter.mRootView).hideLoading();
        // Clears the container that onSubscribe filled with every upload's Disposable, before the
        // view is told the release failed.
        presenter.compositeDisposable.clear();
        ((ReleasePageView)presenter.mRootView).jumpToSuccess(false);
    }
}
