/* Stand-in for iFlytek's ErrorCode (the speech engine is a service this machine lacks). */
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;

    private ErrorCode() {
    }
}
