package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * WeChat asks its partner apps to register again with this broadcast.
 */
class WxRefreshReceiver extends BroadcastReceiver {
    final WebMainActActivity activity;

    WxRefreshReceiver(WebMainActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
