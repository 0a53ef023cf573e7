/*
 * Keeps a character counter beside the title up to date: after each edit, onTextChanged writes the
 * text's length, counted in UTF-16 units, into releasepage_title_textnum_tv.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TitleTextWatcher implements TextWatcher {

    final ReleasePageActivity activity;

    TitleTextWatcher(ReleasePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For "abc" this writes "3", and an emptied field writes "0".
        activity.releasepage_title_textnum_tv.setText(String.valueOf(s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
