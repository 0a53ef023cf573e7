package com.obnorel.app.app.eventmsg;

/**
 * Event message: a push notification was tapped; url is the page to open.
 */
public class NotifyMessageClick {
    private String url;

    public NotifyMessageClick(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
