/*
 * Binds tube template entries into a layout supplied by the caller, showing each template's
 * preview image from the file server, its name and its size.
 */
package com.telrovex.app.module.home.adapter;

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
 * <pre>
 *     desc   : 模板适配器
 * </pre>
 */
public class TagPaperAdapter extends BaseQuickAdapter<TubeTemplateInfoBean, BaseViewHolder> {

    public TagPaperAdapter(int layoutResId, List<TubeTemplateInfoBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TubeTemplateInfoBean item) {
        ImageView imgTemplate = helper.getView(R.id.imgTemplate);
        int theme = SharePreUtil.getTheme();
        // The preview URL is the server file prefix plus the item's preview path, and
        // ic_default_head is passed to GlideUtils along with it.
        GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), R.mipmap.ic_default_head, imgTemplate);
        helper.setText(R.id.tvTemplateName, item.getTemplate_name());
        // The size appears as width and height joined by "*", such as "40*30".
        helper.setText(R.id.tvTemplateSpec, item.getWidth() + "*" + item.getHeight());

    }

}
