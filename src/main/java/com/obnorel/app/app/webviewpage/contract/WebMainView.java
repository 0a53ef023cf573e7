/*
 * View callbacks for the web main screen: showing update version data, exiting, and starting a
 * load from a download response.
 */
package com.obnorel.app.app.webviewpage.contract;

import com.jess.arms.mvp.IView;
import com.obnorel.app.mvp.model.api.modulebean.reponse.UpdateResponse;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface WebMainView extends IView {
    void showVersion(UpdateResponse.UploadDataBean data);

    void exist();

    void startLoading(Response<ResponseBody> response);
}
