/*
 * Album filter that answers true for any attribute string containing "octet-stream"; a null string
 * throws NullPointerException.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

class OctetStreamFilter implements com.yanzhenjie.album.Filter<String> {

    final ItemChildClickListener host;

    OctetStreamFilter(ItemChildClickListener host) {
        this.host = host;
    }

    @Override
    public boolean filter(String attributes) {
        return attributes.contains("octet-stream");
    }
}
