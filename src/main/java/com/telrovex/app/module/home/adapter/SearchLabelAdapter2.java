/*
 * Binds the same template cards as SearchLabelAdapter through BaseQuickAdapter, which owns the
 * data list and calls convert once per visible row. convert looks up each view by id on every bind
 * and sizes the preview to 154 dp wide, with a height that keeps the item's aspect ratio. It then
 * picks a base64 bitmap or a server image and writes a "name(width*height)" caption.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;

public class SearchLabelAdapter2 extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {

    private Context mContext;
    int search_label_type;


    public SearchLabelAdapter2(Context context, int type) {
        super(R.layout.listview_item_home_my);
        this.mContext = context;
        this.search_label_type = type;
        imgWidth = DpUtil.dip2px(mContext, 154);
    }

    private final int imgWidth;

    @Override
    protected void convert(BaseViewHolder helper, TemplateGet.DataBean item) {
        View vLin = helper.getView(R.id.v_lin);
        LinearLayout rlBottom = helper.getView(R.id.rl_bottom);
        TextView tvNewlyBuildText = helper.getView(R.id.tv_newly_build_text);
        vLin.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
        tvNewlyBuildText.setVisibility(View.GONE);
        ImageView ivImg = helper.getView(R.id.iv_home_my_item_img);
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.width = imgWidth;
        // Example: a 308 px card for an item of width "60" and height "40" gets a 205 px height,
        // since 308/60*40 is 205.33 and the cast drops the fraction.
        if (!TextUtils.isEmpty(item.getWidth()) && !TextUtils.isEmpty(item.getHeight())) {
            double d = Double.valueOf(imgWidth) / Double.valueOf(item.getWidth());
            double imgHeight = d * Double.valueOf(item.getHeight());
            layoutParams.height = (int) imgHeight;
        }
        ImageView ivCloudImg = helper.getView(R.id.iv_cloud_img);
        // Type 1 hides the cloud badge; other types keep the layout's visibility.
        if (search_label_type == 1) {
            ivCloudImg.setVisibility(View.GONE);
        }
        if (item.isLocal()) {
            ivCloudImg.setImageResource(R.mipmap.ic_cloud_false);
            ivImg.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
        } else {
            GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), ivImg, layoutParams.width, layoutParams.height);
            ivCloudImg.setImageResource(R.mipmap.ic_cloud_true);
        }
        // An item named "Tag" with size 40 by 30 shows as "Tag(40*30)".
        helper.setText(R.id.tv_label_name, item.getTemplate_name() + "(" + item.getWidth() + "*" + item.getHeight() + ")");
    }

}
