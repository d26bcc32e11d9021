/*
 * Shows one background image per string item, each kept at a fixed 180:109 width-to-height ratio.
 */
package com.telrovex.app.module.tubeprinter.adapter;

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
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        ImageView tvImageYY = baseViewHolder.getView(R.id.iv_image_yy_item);
        // The literal "yy_bg_null" is turned into a drawable through
        // AppUtil.getResourceDrawableId. Every other item is appended to HttpUtil.httpsUrlPhoto
        // and loaded through GlideUtils.showCache.
        if ("yy_bg_null".equals(item)) {
            tvImageYY.setImageResource(AppUtil.getResourceDrawableId(context, item));
        } else {
            String s = HttpUtil.httpsUrlPhoto + item;

            GlideUtils.showCache(tvImageYY.getContext(), s, tvImageYY);
        }

        // The cast requires the image's parent to be a ConstraintLayout. With a ratio of 180:109,
        // a 360 px wide image is sized 218 px tall when its layout leaves the height to the
        // constraint.
        ConstraintLayout.LayoutParams tvImageYYLayoutParams = (ConstraintLayout.LayoutParams) tvImageYY.getLayoutParams();
        tvImageYYLayoutParams.dimensionRatio = "180:109";
        tvImageYY.setLayoutParams(tvImageYYLayoutParams);
    }
}
