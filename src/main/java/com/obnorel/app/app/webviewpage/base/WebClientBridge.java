/*
 * Web client middleware that stores its BaseAgentWebActivity and overrides no callbacks, so the
 * base behavior stays.
 */
package com.obnorel.app.app.webviewpage.base;

import com.just.agentweb.MiddlewareWebClientBase;

class WebClientBridge extends MiddlewareWebClientBase {
    final BaseAgentWebActivity activity;

    WebClientBridge(BaseAgentWebActivity activity) {
        super();
        this.activity = activity;
    }
}
