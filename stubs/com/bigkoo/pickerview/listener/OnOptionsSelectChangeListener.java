/* Stand-in for PickerView's OnOptionsSelectChangeListener: the positions while the user moves. */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
