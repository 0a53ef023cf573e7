/*
 * Action for a String result from the album library; its onAction does nothing with the result it
 * receives.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.support.annotation.NonNull;

class PicPathCallback implements com.yanzhenjie.album.Action<String>{

    final ItemChildClickListener host;

    PicPathCallback(ItemChildClickListener host) {
        this.host = host;
    }

    @Override
    public void onAction(@NonNull String result) {

    }
}
