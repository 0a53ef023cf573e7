package com.obnorel.app.mvp.model.api.modulebean;

/**
 * A web page the page asks to share: address, title, text, thumb picture and WeChat scene (1 session, 2 timeline).
 */
public class LinkData {
    private String link;
    private String title;
    private String text;
    private String image;
    private int platform;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public int getPlatform() {
        return platform;
    }
}
