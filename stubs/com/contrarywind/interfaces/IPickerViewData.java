/* Stand-in for PickerView's item type: the text a row shows. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
