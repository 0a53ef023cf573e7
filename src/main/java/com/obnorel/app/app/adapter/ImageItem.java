package com.obnorel.app.app.adapter;

/**
 * One picture of a release list: a local path or, when selected is true, an address that is
 * already on the server. An empty url is the add slot.
 */
public class ImageItem {
    private String url;
    private boolean selected;

    public ImageItem(String url) {
        this(url, false);
    }

    public ImageItem(String url, boolean selected) {
        this.url = url;
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }
}
