/* Stand-in for the download library's Extra: the settings of one download. */
package com.download.library;

import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {
    String url;
    final Map<String, String> headers = new LinkedHashMap<>();
    boolean quickProgress;
    boolean enableIndicator;
    boolean autoOpen;
    int retry;
    long timeoutMillis = 30000L;

    public String getUrl() {
        return url;
    }
}
