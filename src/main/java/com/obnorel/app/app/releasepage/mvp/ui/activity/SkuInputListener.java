/*
 * Copies text typed in an SKU row into the matching entry of the activity's skuList. The edited
 * field's view id decides which property is set. Text that fails that field's check stores null,
 * so a bad entry never leaves an older value in place.
 */
package com.obnorel.app.app.releasepage.mvp.ui.activity;

import android.widget.EditText;

import com.obnorel.app.R;
import com.obnorel.app.app.adapter.SkuAdapter;
import com.obnorel.app.app.util.NumberFormatter;

class SkuInputListener implements SkuAdapter.OnFieldChangeListener {
    final ReleasePageActivity activity;

    SkuInputListener(ReleasePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFieldChanged(EditText fieldView, int position, String content) {
        // Positions at or past the end of skuList are ignored, so a change for a row no longer in
        // the list does nothing instead of throwing.
        if(position<activity.skuList.size()){
            switch (fieldView.getId()) {
                case R.id.item_releasepage_sku_inventory_et:
                    // Empty, non-numeric, decimal, zero or negative text, or more digits than a
                    // long holds, clears the field to null rather than keeping the last valid value.
                    if(content.matches("\\d{1,18}") && Double.valueOf(content) > 0D){
                        activity.skuList.get(position).setInventory(Long.valueOf(content));
                    }else {
                        activity.skuList.get(position).setInventory(null);
                    }
                    break;
                case R.id.item_releasepage_sku_unitprice_et:
                    // Prices must be non-empty, pass NumberFormatter.isNumeric and be above zero.
                    // For example, "12.5" stores 12.5, while "0.00" or "" stores null.
                    if(content.length() > 0 && NumberFormatter.isNumeric(content) && Double.valueOf(content) > 0D){
                        activity.skuList.get(position).setUnitPrice(Double.valueOf(content));
                    }else {
                        activity.skuList.get(position).setUnitPrice(null);
                    }
                    break;
                case R.id.item_releasepage_sku_sellingprice_et:
                    if(content.length() > 0 && NumberFormatter.isNumeric(content) && Double.valueOf(content) > 0D){
                        activity.skuList.get(position).setSellingPrice(Double.valueOf(content));
                    }else {
                        activity.skuList.get(position).setSellingPrice(null);
                    }
                    break;
                case R.id.item_releasepage_sku_specs_et:
                    // Any non-empty text is kept as the specs; empty text stores null.
                    if(content.length() > 0){
                        activity.skuList.get(position).setSpecs(content.toString());
                    }else {
                        activity.skuList.get(position).setSpecs(null);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
