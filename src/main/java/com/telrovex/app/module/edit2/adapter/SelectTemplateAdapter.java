/*
 * Lists templates, each row showing the name with its width and height, a cloud icon that depends
 * on whether the template is local, and a preview image. The preview is decoded from the item's
 * base64 text when present, else loaded from the file URL plus the preview path. getItem(String)
 * finds a loaded template by its id, alongside the base class's lookup by position.
 */
package com.telrovex.app.module.edit2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.GlideUtils;

public class SelectTemplateAdapter extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {


    private final Context mContext;

    public SelectTemplateAdapter(Context context) {
        super(R.layout.listview_item_select_template);
        mContext = context;
    }

    /**
     * Scans the loaded data in order and returns the first template whose id equals the argument;
     * a null or empty id returns null without scanning, as does an id with no match.
     */
    public TemplateGet.DataBean getItem(String templateId) {
        if (TextUtils.isEmpty(templateId)) {
            return null;
        }
        for (TemplateGet.DataBean dataBean : getData()) {
            if (templateId.equals(dataBean.getTemplate_id())) {
                return dataBean;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateGet.DataBean item) {
        TextView labelName = helper.getView(R.id.tv_label_name);
        // A template named Box with width 40 and height 30 shows as "Box(40*30)".
        labelName.setText(item.getTemplate_name() + "(" + item.getWidth() + "*" + item.getHeight() + ")");
        // Local templates get the ic_cloud_false icon and others get ic_cloud_true, placed to the
        // left of the text.
        labelName.setCompoundDrawablesWithIntrinsicBounds(
                mContext.getResources().getDrawable(item.isLocal() ? R.mipmap.ic_cloud_false : R.mipmap.ic_cloud_true),
                null, null, null);
        ImageView itemImg = helper.getView(R.id.iv_item_img);
        ImageView itemImg2 = helper.getView(R.id.iv_item_img2);
        // Exactly one of the two image views is visible, and both visibilities are set on each
        // bind because a recycled row may hold the other state; embedded base64 takes priority
        // over the URL.
        if (TextUtils.isEmpty(item.getBase64())) {
            itemImg2.setVisibility(View.GONE);
            itemImg.setVisibility(View.VISIBLE);
            GlideUtils.showAndLogcatError(mContext, HttpUtil.fileUrl + item.getPreview_image(), itemImg);
            Log.i(TAG, "convert: url = " + HttpUtil.fileUrl + item.getPreview_image());
        } else {
            itemImg.setVisibility(View.GONE);
            itemImg2.setVisibility(View.VISIBLE);
            itemImg2.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
        }
    }
}
