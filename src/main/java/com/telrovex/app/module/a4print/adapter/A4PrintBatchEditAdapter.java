/*
 * Grid adapter that shows each ImageItem's in-memory bitmap in the item_a4_print_batch_edit cell.
 */
package com.telrovex.app.module.a4print.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.bean.ImageItem;

public class A4PrintBatchEditAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public A4PrintBatchEditAdapter() {
        super(R.layout.item_a4_print_batch_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        ImageView imageView = helper.getView(R.id.imageView);
        // A null list entry falls back to the launcher icon. A non-null item whose bitmap is null
        // clears the image instead.
        if (item != null) {
            imageView.setImageBitmap(item.bitmap);
        } else {
            imageView.setImageResource(R.mipmap.ic_launcher);
        }
    }
}
