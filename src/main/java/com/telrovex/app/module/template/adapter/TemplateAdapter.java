/*
 * Binds template records into rows showing a preview image, loaded from the file server, and a
 * caption with the name and size. The caption is visible only under the special-machine theme,
 * which also picks a different image resource for the loader. Under tube or TF themes each item
 * must be a TubeTemplateInfoBean, and its consumables spec takes the place of the width.
 */
package com.telrovex.app.module.template.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;

/**
 * 模板Adapter
 */
public class TemplateAdapter extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {

    private final int imgWidth;

    public TemplateAdapter(Context context) {
        super(R.layout.listview_item_template);
        // Stores the context in the base class's field, which convert later uses for image
        // loading.
        mContext = context;
        imgWidth = DpUtil.dip2px(mContext, 218.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateGet.DataBean mItem) {
        ImageView iv_preview_image = helper.getView(R.id.iv_preview_image);
        TextView tv_template_name = helper.getView(R.id.tv_template_name);
        SharePreUtil.getTheme();
        tv_template_name.setVisibility(AppUtil.isSpecialMachineTheme() ? View.VISIBLE : View.GONE);
        int imgId = AppUtil.isSpecialMachineTheme() ? R.mipmap.ic_default_head : R.mipmap.ic_launcher_2;

        // The item's preview path is appended to the file server base URL, and the theme-dependent
        // image resource is passed along with it.
        GlideUtils.show(mContext, HttpUtil.fileUrl + mItem.getPreview_image(), imgId, iv_preview_image);


        if (AppUtil.isTubeOrTFMachineTheme()) {
            // The cast fails with ClassCastException if the list holds plain DataBean items under
            // these themes. Example: name A, spec 50, height 30 gives "A(50*30mm)".
            TubeTemplateInfoBean infoBean = (TubeTemplateInfoBean) mItem;
            helper.setText(R.id.tv_template_name, mItem.getTemplate_name() + "(" + infoBean.getConsumablesSpec() + "*" + mItem.getHeight() + "mm)");
        } else {
            // Example: name A, width 40, height 30 gives "A(40*30)", with no unit.
            helper.setText(R.id.tv_template_name, mItem.getTemplate_name() + "(" + mItem.getWidth() + "*" + mItem.getHeight() + ")");
        }
    }

}
