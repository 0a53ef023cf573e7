package com.obnorel.app.mvp.model.api.modulebean;

/**
 * Payload of JSBridgeShowNative: the native page and its parameters.
 */
public class AndroidParams {
    private AndroidParam androidParam;

    public AndroidParam getAndroidParam() {
        return androidParam;
    }
    /**
     * What the native page needs.
     */
    public static class AndroidParam {
        private String spuId;

        public String getSpuId() {
            return spuId;
        }
    }

}
