/*
 * Dialog button listener that opens a fixed web page with ACTION_VIEW, using the activity held by
 * the web view client. It ignores which button fired it and leaves dismissal to the dialog.
 */
package com.obnorel.app.app.webviewpage.webmain.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class InstallAlipayListener implements DialogInterface.OnClickListener {
    final WebMainWebViewClient webClient;

    InstallAlipayListener(WebMainWebViewClient webClient) {
        this.webClient = webClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("https://d.alipay.com");
        webClient.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
