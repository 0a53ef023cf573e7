package com.obnorel.app.mvp.model.api.modulebean;

/**
 * A link the page asks to open.
 */
public class MessageLink {
    private String link;

    public String getLink() {
        return link;
    }
}
