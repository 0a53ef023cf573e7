/*
 * Returns true for every Back key event, press or release, so the dialog does not handle Back
 * itself; any other key returns false and passes through.
 */
package com.obnorel.app.app.dialogfragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class H5UpdateDialogKeyListener implements DialogInterface.OnKeyListener {
  final H5UpdateDialogFragment fragment;

  H5UpdateDialogKeyListener(H5UpdateDialogFragment fragment) {
    this.fragment = fragment;
  }

  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
