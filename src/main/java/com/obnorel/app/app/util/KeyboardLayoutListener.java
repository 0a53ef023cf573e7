/*
 * On each layout pass, this compares the window's visible height with the owner's last recorded
 * height. It calls the listener when the height changes by more than 200 pixels.
 */
package com.obnorel.app.app.util;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final KeyboardHeightProvider owner;

  KeyboardLayoutListener(KeyboardHeightProvider provider) {
    owner = provider;
  }

  @Override
  public void onGlobalLayout() {
    Rect rect = new Rect();
    owner.decorView.getWindowVisibleDisplayFrame(rect);
    int visibleHeight = rect.height();
    System.out.println(visibleHeight);
    if (owner.keyboardHeight == 0) {
      // The first pass only records a baseline.
      owner.keyboardHeight = visibleHeight;
    } else if (owner.keyboardHeight != visibleHeight) {
      int heightDecrease = owner.keyboardHeight - visibleHeight;
      // Example: a change from 1800 to 1000 is a drop of 800, so onKeyboardShown(800) is called
      // and 1000 becomes the baseline. Changes of 200 or less leave the baseline as it is.
      if (heightDecrease > 200) {
        if (owner.listener != null)
          owner.listener.onKeyboardShown(owner.keyboardHeight - visibleHeight);
        owner.keyboardHeight = visibleHeight;
      } else {
        int heightIncrease = visibleHeight - owner.keyboardHeight;
        if (heightIncrease > 200) {
          if (owner.listener != null)
            owner.listener.onKeyboardHidden(visibleHeight - owner.keyboardHeight);
          owner.keyboardHeight = visibleHeight;
        }
      }
    }
  }
}
