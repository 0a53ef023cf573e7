/* Stand-in for MVPArms' IPresenter: what BaseActivity calls on its presenter. */
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
