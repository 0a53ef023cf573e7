/*
 * Wraps one String result; the constructor and setResultData replace it, and getResultData returns
 * it unchanged, possibly null.
 */
package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

/**
 * 获取单个或者多个上传文件的签名
 */
public class GetSignalUploadResponse extends BaseResponse {


    private String resultData;

    public GetSignalUploadResponse(String resultData) {
        this.resultData = resultData;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

}
