/*
 * Receives picker selection changes and ignores all of them; only the final selection listener
 * acts.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

class NoOpPickerListener implements com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener {
    final ReleasePageActivity activity;

    NoOpPickerListener(ReleasePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelectChanged(int options1, int options2, int options3) {
    }
}
