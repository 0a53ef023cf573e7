/*
 * Returns true for every Back key event, so the mandatory update dialog does not react to Back;
 * all other keys return false and pass through.
 */
package com.obnorel.app.app.dialogfragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class MandatoryUpdateKeyListener implements DialogInterface.OnKeyListener {
  final MandatoryUpdateDialogFragment fragment;

  MandatoryUpdateKeyListener(MandatoryUpdateDialogFragment fragment) {
    this.fragment = fragment;
  }

  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
