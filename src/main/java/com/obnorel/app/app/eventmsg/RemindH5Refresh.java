/*
 * Wraps one mutable string value; the constructor's argument, null included, is kept as is until
 * the setter replaces it.
 */
package com.obnorel.app.app.eventmsg;

public class RemindH5Refresh {
    private String pageRefresh;

    public RemindH5Refresh(String pageRefresh) {
        this.pageRefresh = pageRefresh;
    }

    public String getPageRefresh() {
        return pageRefresh;
    }

    public void setPageRefresh(String pageRefresh) {
        this.pageRefresh = pageRefresh;
    }
}
