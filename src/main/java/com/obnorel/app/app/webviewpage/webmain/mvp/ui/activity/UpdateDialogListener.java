package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.view.View;

import com.obnorel.app.app.dialogfragment.UpdateVersionDialogFragment;
import com.obnorel.app.app.webviewpage.webmain.mvp.presenter.WebMainActPresenter;
import com.obnorel.app.mvp.model.api.modulebean.reponse.UpdateResponse;

/**
 * Cancel dismisses the dialog. Confirm starts the download of bean's URL and leaves the dialog
 * open. The cast requires activity.mPresenter to be a WebMainActPresenter.
 */
class UpdateDialogListener implements UpdateVersionDialogFragment.UpdateVersionCallback {
    final WebMainActActivity activity;
    final UpdateResponse.UploadDataBean bean;

    UpdateDialogListener(WebMainActActivity activity, UpdateResponse.UploadDataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onCancel(View v) {
        activity.updateVersionDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onConfirm(View v) {
        ((WebMainActPresenter) activity.mPresenter).loadWebPage(bean.getDownloadUrl());
    }
}
