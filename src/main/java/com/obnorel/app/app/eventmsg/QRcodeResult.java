/*
 * Wraps one mutable string; whatever the constructor receives, null included, is returned
 * unchanged by the getter until the setter replaces it.
 */
package com.obnorel.app.app.eventmsg;

public class QRcodeResult {
    private String qRCodeResult;

    public QRcodeResult(String qRCodeResult) {
        this.qRCodeResult = qRCodeResult;
    }

    public String getqRCodeResult() {
        return qRCodeResult;
    }

    public void setqRCodeResult(String qRCodeResult) {
        this.qRCodeResult = qRCodeResult;
    }
}
