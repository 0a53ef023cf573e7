/* Stand-in for AgentWeb's PermissionInterceptor: the type the download handler is given (none is set here). */
package com.just.agentweb;

public interface PermissionInterceptor {
}
