package com.obnorel.app.mvp.model.api.modulebean;

/**
 * What every answer of the back end carries: resultCode 0 is success, resultDesc its text.
 */
public class BaseResponse {
    private int resultCode;
    private String resultDesc;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }
}
