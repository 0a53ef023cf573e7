/*
 * Binds each SKUInfo into four EditTexts. Prices go through NumberFormatter, stock goes through
 * String.valueOf, and null values show as empty text. bind keeps exactly one TextWatcher per
 * field, so a recycled row reports each edit once, under its current adapter position.
 */
package com.obnorel.app.app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.app.R;
import com.obnorel.app.app.util.NumberFormatter;
import com.obnorel.app.mvp.model.api.modulebean.SKUInfo;

import java.util.List;

/**
 * The SKU rows of the release form: specs, price, coupon price and stock, each edit reported to
 * the field change listener with its row; the remove icon is a child click.
 */
public class SkuAdapter extends BaseQuickAdapter<SKUInfo, BaseViewHolder> {
    /**
     * Receives the edited field, the row's current adapter position and the full new text after
     * every change.
     */
    public interface OnFieldChangeListener {
        void onFieldChanged(EditText fieldView, int position, String content);
    }

    /**
     * While null, edits are not reported anywhere.
     */
    private OnFieldChangeListener fieldChangeListener;

    public SkuAdapter(int layoutResId, List<SKUInfo> data) {
        super(layoutResId, data);
    }

    public void setFieldChangeListener(OnFieldChangeListener listener) {
        this.fieldChangeListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SKUInfo item) {
        bind(helper, R.id.item_releasepage_sku_specs_et, item.getSpecs());
        bind(helper, R.id.item_releasepage_sku_sellingprice_et,
                item.getSellingPrice() == null ? null : NumberFormatter.format(item.getSellingPrice()));
        bind(helper, R.id.item_releasepage_sku_unitprice_et,
                item.getUnitPrice() == null ? null : NumberFormatter.format(item.getUnitPrice()));
        bind(helper, R.id.item_releasepage_sku_inventory_et,
                item.getInventory() == null ? null : String.valueOf(item.getInventory()));
        // The remove icon is registered as a child view, so its taps reach the adapter's child
        // click listener rather than the row click.
        helper.addOnClickListener(R.id.item_imgupload_eliminate_img);
    }

    /**
     * Shows the value, then reports the user's edits; the watcher of an earlier row is removed first.
     */
    private void bind(final BaseViewHolder helper, int viewId, String value) {
        final EditText field = helper.getView(viewId);
        // The watcher is stored in a tag keyed by the field's own id, so the four fields of a row
        // keep their watchers apart.
        Object old = field.getTag(viewId);
        // On a freshly inflated row no tag is set yet, so there is nothing to remove.
        if (old instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) old);
        }
        // The old watcher is already gone and the new one is not yet added, so showing the bound
        // value is not reported as a user edit.
        field.setText(value == null ? "" : value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // getAdapterPosition is -1 while the row is being removed or is not yet laid out;
                // such edits are dropped instead of being reported against row -1.
                if (fieldChangeListener != null && helper.getAdapterPosition() >= 0) {
                    fieldChangeListener.onFieldChanged(field, helper.getAdapterPosition(), s.toString());
                }
            }
        };
        // Stored before being added, so the next bind of this recycled view can find and remove
        // it.
        field.setTag(viewId, watcher);
        field.addTextChangedListener(watcher);
    }
}
