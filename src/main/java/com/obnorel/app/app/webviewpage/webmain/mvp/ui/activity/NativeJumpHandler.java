/*
 * Opens native screens when the web page asks. The raw bridge payload is checked by substring: a
 * goods-release marker starts ReleasePageActivity, and a QR-code marker starts ScanQrCodeActivity
 * once camera and vibrate permissions are granted. A payload that matches neither marker does
 * nothing.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obnorel.app.R;
import com.obnorel.app.app.releasepage.mvp.ui.activity.ReleasePageActivity;
import com.obnorel.app.app.scancode.mvp.ui.activity.ScanQrCodeActivity;
import com.obnorel.app.mvp.model.api.modulebean.AndroidParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import logging.util.Logger;

class NativeJumpHandler implements BridgeHandler {

    final WebMainActActivity activity;

    NativeJumpHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        Logger.log("跳转原生" + data);

        /**
         * 商品发布
         */
        if (data.contains("GoodsReleaseActivity")) {
            AndroidParams androidParams = GsonUtils.fromJson(data, AndroidParams.class);
            Intent intent = new Intent(activity, ReleasePageActivity.class);
            // SPUID is added only when the parsed payload has a non-null, non-empty spuId.
            // Otherwise the same screen opens with no extra, as with an empty spuId.
            if (androidParams != null && androidParams.getAndroidParam() != null && androidParams.getAndroidParam().getSpuId() != null && !androidParams.getAndroidParam().getSpuId().isEmpty()) {
                intent.putExtra("SPUID", androidParams.getAndroidParam().getSpuId());
                activity.startActivity(intent);
            } else {
                activity.startActivity(intent);
            }
        } else if (data.contains("MXQRCodeController")) {
            /**
             * 扫一扫
             */
            new RxPermissions(activity)
                    .requestEachCombined("android.permission.CAMERA", "android.permission.VIBRATE")
                    .subscribe(permission -> {
                        // requestEachCombined emits one combined result, granted only if both
                        // permissions are granted. The rationale case is a denial without
                        // never-ask-again and is only logged. The last case, a permanent denial,
                        // shows the camera_denied reminder.
                        if (permission.granted) {
                            activity.startActivity(new Intent(activity, ScanQrCodeActivity.class));
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Logger.log("权限拒绝");
                        } else {
                            activity.remindPermission(activity.getResources().getString(R.string.camera_denied));
                        }
                    });
        }

    }

}
