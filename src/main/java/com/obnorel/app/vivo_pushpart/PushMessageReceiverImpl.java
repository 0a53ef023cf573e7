/*
 * Handles vivo push callbacks: logs notification clicks and service peeks, and ignores
 * registration IDs.
 */
package com.obnorel.app.vivo_pushpart;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import logging.util.Logger;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public void onReceiveRegId(Context context, String s) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // A click only logs the message's cover URL and content; nothing else happens here.
        Logger.log("点击消息" + msg.getCoverUrl() + "_____________" + msg.getContent());
    }

    @Override
    public IBinder peekService(Context context, Intent intent) {
        String s = intent.getData().getPath();
        Logger.log("vpush__peekservice:" + s);

        // The binder comes from the superclass unchanged; this override only adds the path log.
        return super.peekService(context, intent);
    }
}
