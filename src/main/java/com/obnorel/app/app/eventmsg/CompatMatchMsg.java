/*
 * Carries one boolean flag, set by the constructor and changeable through the setter, for
 * whichever code receives this message object.
 */
package com.obnorel.app.app.eventmsg;

public class CompatMatchMsg {
    private boolean isLowVersionVivo;

    public CompatMatchMsg(boolean isLowVersionVivo) {
        this.isLowVersionVivo = isLowVersionVivo;
    }

    public boolean isLowVersionVivo() {
        return isLowVersionVivo;
    }

    public void setLowVersionVivo(boolean lowVersionVivo) {
        isLowVersionVivo = lowVersionVivo;
    }
}
