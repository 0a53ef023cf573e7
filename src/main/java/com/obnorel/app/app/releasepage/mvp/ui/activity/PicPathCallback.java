package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.support.annotation.NonNull;

class PicPathCallback implements com.yanzhenjie.album.a_2<String>{

    final ItemChildClickListener host;

    PicPathCallback(ItemChildClickListener host) {
        this.host = host;
    }

    @Override
    public void a(@NonNull String result) {

    }
}
