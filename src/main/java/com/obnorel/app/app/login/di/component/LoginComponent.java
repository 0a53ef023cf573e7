package com.obnorel.app.app.login.di.component;

import com.jess.arms.di.component.AppComponent;
import com.obnorel.app.app.login.mvp.contract.LoginView;
import com.obnorel.app.app.loginmodule.mvp.ui.activity.LoginActivity;

/**
 * Both appComponent and activity must be set before build(). inject() fills the activity's
 * presenter.
 */
public interface LoginComponent {
    void inject(LoginActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activity(LoginView view);

        LoginComponent build();
    }
}
