/*
 * Shows one image per string item in a list row: a bundled drawable whose name is the string when
 * one exists, otherwise a cached network load from the photo base URL plus the string. Every row's
 * image is then given a fixed 180:109 aspect ratio.
 */
package com.telrovex.app.module.edit2.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.GlideUtils;

public class BackgroundYYAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public BackgroundYYAdapter(Context context) {
        super(R.layout.listview_item_image_yy);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_image_yy_item);


        // A positive id means the string names a bundled drawable; any other value falls back to
        // loading the string as a path under the photo URL.
        int drawableId = AppUtil.getResourceDrawableId(context,item);
        if (drawableId > 0) {
            imageView.setImageResource(drawableId);
        } else {
            GlideUtils.showCache(imageView.getContext(), HttpUtil.httpsUrlPhoto + item, imageView);
        }

        // The cast requires the image's parent to be a ConstraintLayout; with a ratio of 180:109,
        // an image 360 px wide is laid out 218 px tall.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        params.dimensionRatio = "180:109";
        imageView.setLayoutParams(params);

    }
}
