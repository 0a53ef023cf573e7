package com.obnorel.app.mvp.model.api.modulebean;

/**
 * A mini program to share or open: its page path, fallback web address and thumb.
 */
public class ShareSmallApp {
    private String path;
    private String webpageUrl;
    private String thumbImage;

    public String getPath() {
        return path;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getThumbImage() {
        return thumbImage;
    }
}
