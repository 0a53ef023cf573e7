/* Stand-in for AgentWeb's WebChromeClient: the chrome client a screen gives to AgentWeb. */
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
