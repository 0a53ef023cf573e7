/* Stand-in for iFlytek's SpeechSynthesizer: a plain stand-in, the speech engine is not on this machine. */
package com.iflytek.cloud;

public class SpeechSynthesizer {
    private boolean destroyed;

    public void stopSpeaking() {
    }

    public boolean destroy() {
        destroyed = true;
        return true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
