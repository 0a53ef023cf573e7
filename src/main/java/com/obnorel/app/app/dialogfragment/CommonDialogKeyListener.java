/*
 * Consumes every Back key event, both press and release, by returning true, so the dialog's own
 * Back handling never runs; other keys pass through.
 */
package com.obnorel.app.app.dialogfragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CommonDialogKeyListener implements DialogInterface.OnKeyListener {
  final CommonDialogFragment fragment;

  CommonDialogKeyListener(CommonDialogFragment fragment) {
    this.fragment = fragment;
  }

  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
