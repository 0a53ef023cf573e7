/*
 * Update-check answer. resultData tells whether an update is needed and gives the update type, the
 * version label, the release notes and the download address. Its fields have only getters.
 */
package com.obnorel.app.mvp.model.api.modulebean.reponse;

import com.obnorel.app.mvp.model.api.modulebean.BaseResponse;

/**
 * 版本更新: the latest version and how the app is to update.
 */
public class UpdateResponse extends BaseResponse {
    private UploadDataBean resultData;

    public UploadDataBean getResultData() {
        return resultData;
    }
    /**
     * The latest version.
     */
    public static class UploadDataBean {
        /**
         * A primitive boolean, so it reads false when it is not set.
         */
        private boolean needUpdate;
        private String updateType;
        private String appVersion;
        private String updateContent;
        private String downloadUrl;

        public boolean isNeedUpdate() {
            return needUpdate;
        }

        public String getUpdateType() {
            return updateType;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }

}
