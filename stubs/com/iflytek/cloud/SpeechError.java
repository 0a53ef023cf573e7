/* Stand-in for iFlytek's SpeechError (the speech engine is a service this machine lacks). */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String message) {
        super(message);
    }
}
