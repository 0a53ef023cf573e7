/* Stand-in for PickerView's item type (kept under the name its callers use): the text a row shows. */
package b.c.b;

public interface PickerViewItem {
    String getPickerViewText();
}
