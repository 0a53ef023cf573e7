package com.obnorel.app.mvp.model.api.modulebean;

/**
 * A picture the page hands over (an http(s) address or base64 data) and, for sharing, the WeChat scene: 1 session, 2 timeline.
 */
public class ImageDataBean {
    private String image;
    private int platform;

    public String getImage() {
        return image;
    }

    public int getPlatform() {
        return platform;
    }
}
