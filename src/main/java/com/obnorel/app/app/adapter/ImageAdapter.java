package com.obnorel.app.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.app.R;

import java.util.List;

/**
 * One row of release pictures. A picture shows with its delete icon; the add slot (empty url)
 * shows the add art and opens the picker.
 */
public class ImageAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public ImageAdapter(List<ImageItem> data) {
        super(R.layout.item_imgupload, data);
    }

    /**
     * Shows the given list from now on.
     */
    public void setData(List<ImageItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        ImageView picture = helper.getView(R.id.item_imgupload_bg_img);
        boolean addSlot = item.getUrl().isEmpty();
        helper.getView(R.id.item_imgupload_delete_img).setVisibility(addSlot ? View.GONE : View.VISIBLE);
        if (addSlot) {
            picture.setImageResource(R.drawable.icon_add);
            helper.addOnClickListener(R.id.item_imgupload_bg_img);
        } else {
            Glide.with(picture.getContext()).load(item.getUrl()).into(picture);
            picture.setOnClickListener(null);
            helper.addOnClickListener(R.id.item_imgupload_delete_img);
            helper.addOnClickListener(R.id.item_imgupload_body_root);
        }
    }
}
