/*
 * Shows each template classification as an image loaded from the file-server path on the record.
 * The classification name is added only under one app theme.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.GlideUtils;

public class NewHomeAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean, BaseViewHolder> {
    private Context mContext;

    public NewHomeAdapter(Context context) {
        super(R.layout.listview_item_new_home);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TemplateClassificationGet.DataBean item) {
        ImageView ivPrimaryClassificationImg = helper.getView(R.id.iv_primary_classification_img);
        GlideUtils.show(mContext, HttpUtil.fileUrl + item.getClPath(), ivPrimaryClassificationImg);
        // When the check is false nothing is set, so the name view keeps the visibility and text
        // the layout gives it.
        if (AppUtil.isTubeOrTFMachineTheme()) {
            helper.setVisible(R.id.iv_primary_classification_name, true);
            helper.setText(R.id.iv_primary_classification_name, item.getClassification_name());
        }
    }
}
