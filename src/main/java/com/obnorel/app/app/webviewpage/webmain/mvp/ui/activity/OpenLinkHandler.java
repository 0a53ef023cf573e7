/*
 * Bridge handler that opens a link from the page in MoorWebCenter, after asking for external
 * storage read and write permissions. RxPermissions combines the two results into one Permission.
 * If both are granted, the JSON argument is parsed into MessageLink and its link is passed as the
 * OpenUrl extra. A plain denial is only logged. A denial with never ask again makes the activity
 * remind the user with a storage message.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obnorel.app.R;
import com.obnorel.app.mvp.model.api.modulebean.MessageLink;
import com.obnorel.app.other_message.MoorWebCenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import logging.util.Logger;

/**
 * Opens the link from the page in MoorWebCenter
 */
class OpenLinkHandler implements BridgeHandler {

    final  WebMainActActivity activity;

    OpenLinkHandler(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handler(String javascriptParams, CallBackFunction javascriptCallback) {
        // A new RxPermissions is created on each call, bound to the hosting activity.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.
                requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        Intent intent = new Intent(activity, MoorWebCenter.class);
                        MessageLink messageLink = GsonUtils.fromJson(javascriptParams, MessageLink.class);
                        // OpenUrl is the extra key that carries the link; whatever reads this
                        // intent must use the same key.
                        intent.putExtra("OpenUrl",messageLink.getLink());
                        activity.startActivity(intent);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // At least one denied permission without ask never again
                        Logger.log("权限拒绝");
                    } else {
                        // At least one denied permission with ask never again
                        // Need to go to the settings remindPermission
                        activity.remindPermission(activity.getResources().getString(R.string.permission_storage_download_image_fail));
                    }
                });

    }
}
