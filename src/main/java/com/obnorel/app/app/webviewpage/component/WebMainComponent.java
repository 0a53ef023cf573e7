/*
 * Declares the web main screen's injector. A Builder takes the WebMainView and AppComponent,
 * build() returns the component, and inject() fills a WebMainActActivity.
 */
package com.obnorel.app.app.webviewpage.component;

import com.jess.arms.di.component.AppComponent;
import com.obnorel.app.app.webviewpage.contract.WebMainView;
import com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity.WebMainActActivity;

public interface WebMainComponent {
    void inject(WebMainActActivity activity);

    interface Builder {
        Builder view(WebMainView view);

        Builder appComponent(AppComponent appComponent);

        WebMainComponent build();
    }
}
