package com.obnorel.app.app.dialogfragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Returns true for every Back key event so the loading dialog does not react to Back; all other
 * keys return false and pass through.
 */
class LoadingDialogKeyListener implements DialogInterface.OnKeyListener {
  final LoadingDialogFragment fragment;

  LoadingDialogKeyListener(LoadingDialogFragment fragment) {
    this.fragment = fragment;
  }

  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
