package com.obnorel.app.app.eventmsg;

/**
 * Event message telling the page that the WeChat payment came back; status 1 means the app returned from paying.
 */
public class WXPayMsg {
    private int status;

    public WXPayMsg(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
