package com.obnorel.app.app.login.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * What LoginPresenter asks of the login screen.
 */
public interface LoginView extends IView {
    /**
     * The SMS code was sent: the get-code view counts down.
     */
    void startTimeCount();

    /**
     * Logged in: asks for the shop's set-up steps.
     */
    void getStatustic(long sourceId);

    void jumpToNext(String postfix);
}
