/*
 * Contract for the release-page component: a Builder takes an AppComponent and a ReleasePageView,
 * build returns the component, and inject supplies a ReleasePageActivity's dependencies.
 */
package com.obnorel.app.app.releasepage.di;

import com.jess.arms.di.component.AppComponent;
import com.obnorel.app.app.releasepage.contract.ReleasePageView;
import com.obnorel.app.app.releasepage.mvp.ui.activity.ReleasePageActivity;

public interface ReleasePageComponent {
    void inject(ReleasePageActivity activity);
    interface Builder{
        Builder appComponent(AppComponent appComponent);
        Builder view(ReleasePageView view);
        ReleasePageComponent build();
    }
}
