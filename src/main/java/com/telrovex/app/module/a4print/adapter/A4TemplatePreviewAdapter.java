/*
 * Lists template image paths, reusing the batch-edit cell layout but on a dark background. Each
 * path is loaded relative to HttpUtil.fileUrl through GlideUtils, with the launcher icon as
 * placeholder.
 */
package com.telrovex.app.module.a4print.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.uitls.GlideUtils;

public class A4TemplatePreviewAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    public A4TemplatePreviewAdapter() {
        super(R.layout.item_a4_print_batch_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imageView);
        ((View)imageView.getParent()).setBackgroundColor(Color.parseColor("#333333"));
        // A null path leaves the image view as it was; only the background is set.
        if (item != null) {
            GlideUtils.show(mContext, HttpUtil.fileUrl+item,R.mipmap.ic_launcher,imageView);
        }
    }
}
