/* Stand-in for AgentWeb's WebViewClient: the page client a screen gives to AgentWeb. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
