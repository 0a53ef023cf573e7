/*
 * Stand-in for vivo push's base receiver. The push service (a server that commands devices) is
 * not here: this plain receiver turns its broadcasts into the callbacks the app overrides.
 * Broadcast extras: "command" = "regid" (with "regid"), "click" (with "cover_url", "content"), or
 * "bind" (with "service", the address of the push service to peek at).
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public abstract void onReceiveRegId(Context context, String regId);

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage msg);

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("command");
        if ("regid".equals(command)) {
            onReceiveRegId(context, intent.getStringExtra("regid"));
        } else if ("click".equals(command)) {
            UPSNotificationMessage msg = new UPSNotificationMessage();
            msg.setCoverUrl(intent.getStringExtra("cover_url"));
            msg.setContent(intent.getStringExtra("content"));
            onNotificationMessageClicked(context, msg);
        } else if ("bind".equals(command)) {
            peekService(context, new Intent().setData(Uri.parse(intent.getStringExtra("service"))));
        }
    }
}
