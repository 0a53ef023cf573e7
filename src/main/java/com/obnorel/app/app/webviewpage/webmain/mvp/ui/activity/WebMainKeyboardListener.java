/*
 * Keeps the web container clear of the soft keyboard by setting ll_container's bottom margin to
 * the keyboard height when it shows and back to zero when it hides.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.widget.RelativeLayout;

import com.obnorel.app.app.util.KeyboardHeightProvider;

import logging.util.Logger;

class WebMainKeyboardListener implements KeyboardHeightProvider.KeyboardListener {

    final WebMainActActivity activity;

    WebMainKeyboardListener(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        Logger.log("软键盘隐藏" + keyboardHeight);
        // The cast holds only while ll_container sits in a RelativeLayout; any other parent would
        // throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.ll_container.getLayoutParams();
        layoutParams.bottomMargin = 0;
        // Setting the params back triggers a relayout; changing the margin field alone does not.
        activity.ll_container.setLayoutParams(layoutParams);

    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        Logger.log("软键盘显示" + keyboardHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.ll_container.getLayoutParams();
        // The bottom margin takes the reported height, e.g. 600 leaves 600 px below the container;
        // onKeyboardHidden resets it to 0.
        layoutParams.bottomMargin = keyboardHeight;
        activity.ll_container.setLayoutParams(layoutParams);

    }

}
