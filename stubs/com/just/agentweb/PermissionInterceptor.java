/* Stand-in for AgentWeb's PermissionInterceptor: may refuse a permission the page's action needs. */
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
