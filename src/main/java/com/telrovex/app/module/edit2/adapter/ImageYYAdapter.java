/*
 * Binds list items of mixed type to a row image: a String item is loaded through the Glide cache
 * helper as given, and any other item is shown as a drawable resource id.
 */
package com.telrovex.app.module.edit2.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.uitls.GlideUtils;

public class ImageYYAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    Context context;

    public ImageYYAdapter(Context context) {
        super(R.layout.listview_item_image_yy);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView imageView = helper.getView(R.id.iv_image_yy_item);
        // Items must be Strings or Integers, because anything else is unboxed as an int here; a
        // null item is not a String and fails that unboxing.
        if (item instanceof String) {
            GlideUtils.showCache(imageView.getContext(), String.valueOf(item), imageView);
        } else {
            imageView.setImageResource((int) item);
        }
    }
}
