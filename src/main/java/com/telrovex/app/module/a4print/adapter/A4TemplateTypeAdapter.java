/*
 * Shows each A4TemplateBean as a name plus a thumbnail loaded from HttpUtil.fileUrl joined with
 * the bean's path. One RequestOptions object, built once in the constructor, is applied to every
 * row's load.
 */
package com.telrovex.app.module.a4print.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.a4print.bean.A4TemplateBean;
import com.telrovex.app.uitls.DpUtil;

public class A4TemplateTypeAdapter extends BaseQuickAdapter<A4TemplateBean, BaseViewHolder> {

    private final RequestOptions options;
    public A4TemplateTypeAdapter() {
        super(R.layout.item_a4_template_type);
        // Thumbnails are decoded down-sampled with CENTER_INSIDE and fit-centered into a 119 by
        // 166 dp box. They use a placeholder and no crossfade, which keeps decoded sizes bounded
        // while scrolling.
        options = RequestOptions
                .downsampleOf(DownsampleStrategy.CENTER_INSIDE)
                .placeholder(R.drawable.bg_template_placeholder)
                .fitCenter()
                .override(DpUtil.dip2px(mContext,119f), DpUtil.dip2px(mContext,166f))
                .dontAnimate();
    }

    @Override
    protected void convert(BaseViewHolder helper, A4TemplateBean item) {
        helper.setText(R.id.tvTemplateName,item.gettName());
        ImageView ivTemplateImg = helper.getView(R.id.ivTemplateImg);
        // No image request is made while mContext is null, but the name above is still set.
        if (null!=mContext){
            Glide.with(mContext).load(HttpUtil.fileUrl+item.getPath()).apply(options).into(ivTemplateImg);
        }
    }
}
