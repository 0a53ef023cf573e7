/*
 * Carries one boolean flag, fixed at construction and changeable later through the setter, for
 * whichever code receives this object.
 */
package com.obnorel.app.app.eventmsg;

public class ReleaseNewGoods {
    private boolean isReleaseNewGoods;

    public ReleaseNewGoods(boolean isReleaseNewGoods) {
        this.isReleaseNewGoods = isReleaseNewGoods;
    }

    public boolean isReleaseNewGoods() {
        return isReleaseNewGoods;
    }

    public void setReleaseNewGoods(boolean releaseNewGoods) {
        isReleaseNewGoods = releaseNewGoods;
    }
}
