/*
 * Dialog key listener that consumes the Back key and passes every other key on.
 */
package com.obnorel.app.app.dialogfragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final UpdateVersionDialogFragment dialogFragment;

    BackKeyListener(UpdateVersionDialogFragment fragment) {
        dialogFragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int i, KeyEvent event)
    {
        // 4 is KeyEvent.KEYCODE_BACK. Returning true consumes both its down and up events, so Back
        // never dismisses the dialog.
        if(i == 4)
            return true;
        else
            return false;
    }
}
