/*
 * Binds each template to a row with a preview image loaded from the file server, its name and its
 * size.
 */
package com.telrovex.app.module.edit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.List;

/**
 * 类描述 主页线材模板列表适配器
 */
public class HomeTemplateAdapter extends BaseQuickAdapter<TubeTemplateInfoBean, BaseViewHolder> {

    public HomeTemplateAdapter(int layoutResId, List<TubeTemplateInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TubeTemplateInfoBean item) {
        ImageView ivLabelImg = helper.getView(R.id.ivLabelImg);
        int theme = SharePreUtil.getTheme();
        // The URL is HttpUtil.fileUrl followed by the item's preview path, with ic_default_head as
        // the fallback image.
        GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), R.mipmap.ic_default_head, ivLabelImg);
        // Size shows as width*height; width 40 and height 30 give "40*30".
        helper.setText(R.id.tvLabelName, item.getTemplate_name()).setText(R.id.tvLabelSize, item.getWidth() + "*" + item.getHeight());
    }
}
