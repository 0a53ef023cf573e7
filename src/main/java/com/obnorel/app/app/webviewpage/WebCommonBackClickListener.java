/*
 * Finishes the held WebCommonActivity on click, leaving the screen without stepping back through
 * the page's history.
 */
package com.obnorel.app.app.webviewpage;

import android.view.View;

 class WebCommonBackClickListener implements View.OnClickListener {
    final WebCommonActivity activity ;

     WebCommonBackClickListener(WebCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
