/* Stand-in for vivo push's UPSNotificationMessage: a clicked notification. */
package com.vivo.push.model;

/**
 * Only the cover URL and content are kept here, whereas vivo's message also carries other fields
 * such as the title.
 */
public class UPSNotificationMessage {
    private String coverUrl;
    private String content;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
