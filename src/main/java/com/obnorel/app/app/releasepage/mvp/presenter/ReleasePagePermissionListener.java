package com.obnorel.app.app.releasepage.mvp.presenter;

import com.jess.arms.d.g_2;

import java.util.List;

/**
 * Only the denial callback does anything, by calling remindPermission. The grant and never-ask
 * callbacks are left empty.
 */
class ReleasePagePermissionListener implements g_2.a_2 {

    final ReleasePagePresenter presenter;

    ReleasePagePermissionListener(ReleasePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(List<String> deniedPermissions) {
        presenter.mRootView.remindPermission();

    }

    @Override
    public void b(List<String> neverAskPermissions) {

    }
}
