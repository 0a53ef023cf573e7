package com.obnorel.app.mvp.model.api.modulebean;

/**
 * A mini program to share or open: its user name, page path, fallback web address, title, text and thumb.
 */
public class ShareSmallApp {
    private String userName;
    private String path;
    private String webpageUrl;
    private String title;
    private String text;
    private String thumbImage;

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getThumbImage() {
        return thumbImage;
    }
}
