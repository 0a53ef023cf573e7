/*
 * Confirm handler for the mandatory-update dialog, tying one update response to the presenter's
 * download. Confirming calls loadWebPage, whose Retrofit response ResponseCallback passes to the
 * view's startLoading.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.view.View;

import com.obnorel.app.app.dialogfragment.MandatoryUpdateDialogFragment;
import com.obnorel.app.app.webviewpage.webmain.mvp.presenter.WebMainActPresenter;
import com.obnorel.app.mvp.model.api.modulebean.reponse.UpdateResponse;

/**
 * The only action starts the download of bean's URL. The cast throws unless activity.mPresenter is a
 * WebMainActPresenter.
 */
class MandatoryUpdateListener implements MandatoryUpdateDialogFragment.MandatoryUpdateCallback {
    final WebMainActActivity activity;
    /**
     * Captured when the dialog is built, so confirming downloads from this response's URL even if
     * a later check arrives.
     */
    final UpdateResponse.UploadDataBean bean;

    MandatoryUpdateListener(WebMainActActivity activity, UpdateResponse.UploadDataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onConfirm(View v) {
        ((WebMainActPresenter) activity.mPresenter).loadWebPage(bean.getDownloadUrl());
    }
}
