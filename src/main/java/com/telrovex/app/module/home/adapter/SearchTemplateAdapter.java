/*
 * Binds template search results into the listview_template_list layout, showing a preview, the
 * template name, a separate size line and an upload badge that appears only for local items.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;

public class SearchTemplateAdapter extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {

    private Context mContext;
    int search_label_type;


    public SearchTemplateAdapter(Context context, int type) {
        super(R.layout.listview_template_list);
        this.mContext= context;
        this.search_label_type = type;
        imgWidth = DpUtil.dip2px(mContext, 154);
    }


    private final int imgWidth;

    @Override
    protected void convert(final BaseViewHolder helper, TemplateGet.DataBean item) {
        ImageView ivImg = helper.getView(R.id.iv_home_my_item_img);
        ImageView ivCloudImg = helper.getView(R.id.iv_upload);
        if (item.isLocal()){
            // Clearing Glide first stops a pending remote load on this recycled view from
            // overwriting the base64 bitmap.
            Glide.with(mContext).clear(ivImg);
            ivImg.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
        }else {
            GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(),ivImg);
        }
        helper.setText(R.id.tv_label_name, item.getTemplate_name());
        // Width and height are joined as text, so 50 and 30 show as "50*30".
        helper.setText(R.id.tv_label_size, String.format("%s*%s", item.getWidth(), item.getHeight()));
        // The badge is set on every bind in both directions, so a recycled row never keeps another
        // item's badge state.
        ivCloudImg.setVisibility(item.isLocal() ? View.VISIBLE : View.GONE);
    }
}
