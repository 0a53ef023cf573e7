/*
 * Wraps one int value; no range is enforced, so any int, negative included, passes through.
 */
package com.obnorel.app.app.eventmsg;

public class UpToStepEvent {
    private int persent;

    public UpToStepEvent(int persent) {
        this.persent = persent;
    }

    public int getPersent() {
        return persent;
    }

    public void setPersent(int persent) {
        this.persent = persent;
    }
}
