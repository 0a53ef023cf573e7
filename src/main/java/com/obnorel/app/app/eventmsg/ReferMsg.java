/*
 * Holds either a Uri or a url with a string map, depending on which constructor builds it. The
 * fields the chosen constructor skips stay null until a setter fills them.
 */
package com.obnorel.app.app.eventmsg;

import android.net.Uri;

import java.util.HashMap;

public class ReferMsg {
    private Uri uri;

    private String url;
    private HashMap<String,String> data;

    public HashMap<String, String> getData() {
        return data;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ReferMsg(String url, HashMap<String, String> data) {
        this.url = url;
        this.data = data;
    }

    /**
     * Leaves url and data null, so a reader must check which of the two forms it was given.
     */
    public ReferMsg(Uri uri) {
        this.uri = uri;
    }
}
