/*
 * Receives the storage permission result for ReleasePagePresenter.requestPermissions. Only a plain
 * denial reaches the view, through remindPermission; a grant and a denial with never ask again do
 * nothing.
 */
package com.obnorel.app.app.releasepage.mvp.presenter;

import com.jess.arms.utils.PermissionUtil;

import java.util.List;

class ReleasePagePermissionListener implements PermissionUtil.RequestPermission {

    final ReleasePagePresenter presenter;

    ReleasePagePermissionListener(ReleasePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestPermissionSuccess() {

    }

    @Override
    public void onRequestPermissionFailure(List<String> deniedPermissions) {
        presenter.mRootView.remindPermission();

    }

    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> neverAskPermissions) {

    }
}
