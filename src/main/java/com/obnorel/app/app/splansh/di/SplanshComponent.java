/*
 * Defines the Splansh injection contract: inject fills a SplanshActivity, and the nested Builder
 * takes an AppComponent and a SplanshViewContract before build returns the component, which
 * DaggerSplanshComponent implements.
 */
package com.obnorel.app.app.splansh.di;

import com.jess.arms.di.component.AppComponent;
import com.obnorel.app.app.splansh.contract.SplanshViewContract;
import com.obnorel.app.app.splansh.mvp.ui.activity.SplanshActivity;

public interface SplanshComponent {
    void inject(SplanshActivity splanshActivity);

    public interface Builder {
        SplanshComponent.Builder appComponent(AppComponent appComponent);

        SplanshComponent.Builder view(SplanshViewContract view);

        SplanshComponent build();
    }
}
