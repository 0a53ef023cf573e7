/*
 * Reports the soft keyboard opening and closing for an activity's window. The constructor
 * registers a layout listener on the decor view, and attach sets the callback afterwards.
 */
package com.obnorel.app.app.util;

import android.app.Activity;
import android.view.View;

public class KeyboardHeightProvider {
  View decorView;
  KeyboardListener listener;
  /**
   * Holds the last recorded visible frame height, not the keyboard's own height. 0 means none has
   * been recorded yet.
   */
  int keyboardHeight;

    public KeyboardHeightProvider(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    private void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public static void attach(Activity activity, KeyboardListener listener) {
        (new KeyboardHeightProvider(activity)).setKeyboardListener(listener);
    }

    public static interface KeyboardListener {

        public abstract void onKeyboardShown(int i);

        public abstract void onKeyboardHidden(int i);
    }
}
