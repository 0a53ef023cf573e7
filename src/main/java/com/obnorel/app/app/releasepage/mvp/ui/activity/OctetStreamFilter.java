package com.obnorel.app.app.releasepage.mvp.ui.activity;

class OctetStreamFilter implements com.yanzhenjie.album.i<String> {

    final ItemChildClickListener host;

    OctetStreamFilter(ItemChildClickListener host) {
        this.host = host;
    }

    @Override
    public boolean a(String attributes) {
        return attributes.contains("octet-stream");
    }
}
