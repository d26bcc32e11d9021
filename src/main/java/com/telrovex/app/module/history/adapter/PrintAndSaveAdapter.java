/*
 * Binds saved-template rows with a name and a width*height size in two text views, a preview
 * image, and either a dot icon or, in delete mode, a selection checkbox. convert hands each part
 * to a private helper in turn, and the helpers share only the isDelete flag and the hashSet of
 * selected ids. Local items get an upload icon and a wider start margin, and show a bitmap decoded
 * from base64. Other items load their preview from the file server through Glide.
 */
package com.telrovex.app.module.history.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.StringUtils;

import java.util.LinkedHashSet;

public class PrintAndSaveAdapter extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {
    /**
     * Set by callers; it switches rows between the dot icon and the checkbox on the next bind.
     */
    public boolean isDelete = false;
    /**
     * Selected template ids in the order they were added; each row's checkbox state is read from
     * membership here.
     */
    public LinkedHashSet<String> hashSet = new LinkedHashSet<>();

    private final Context mContext;

    /**
     * Pixel sizes for 90dp and 150dp, computed once in the constructor.
     */
    private final int dp90;
    private final int dp150;


    public PrintAndSaveAdapter(Context context, boolean isShowCloud, int layoutResId) {
        super(layoutResId);
        mContext = context;
        dp90 = DpUtil.dip2px(context, 90);
        dp150 = DpUtil.dip2px(context, 150);
    }

    /**
     * Returns the first loaded item with this template id by a linear scan, or null for an empty
     * id or when nothing matches.
     */
    public TemplateGet.DataBean getItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (TemplateGet.DataBean item : getData()) {
            if (id.equals(item.getTemplate_id())) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateGet.DataBean item) {
        // Taps on the dot icon and the print button go to the item-child click listener.
        helper.addOnClickListener(R.id.iv_dot);
        helper.addOnClickListener(R.id.btn_print);

        TextView tvLabelName = helper.getView(R.id.tv_label_name);
        TextView tvLabelSize = helper.getView(R.id.tv_label_size);
        ImageView ivItemImg = helper.getView(R.id.iv_item_img);
        ImageView ivDot = helper.getView(R.id.iv_dot);
        ImageView ivPrintAndSaveUpload = helper.getView(R.id.iv_print_save_upload);
        CheckBox cbCheckBox = helper.getView(R.id.cb_check_box);

        LinearLayout llContent = helper.getView(R.id.ll_content);

        // 设置显示内容
        setDisplayContent(tvLabelSize, tvLabelName,item);

        // 设置预览图
        setPreviewImage(ivItemImg, item);

        // 设置复选框状态
        setCheckBox(ivDot, cbCheckBox, item);

        // 调整布局参数
        adjustLayoutParams(llContent, ivPrintAndSaveUpload, item.isLocal());

    }


    // 设置显示内容
    private void setDisplayContent(TextView tvLabelSize, TextView tvLabelName, TemplateGet.DataBean item) {
        // Width and height arrive as strings and are parsed here; the size label joins the
        // formatted values as width*height.
        float width = NumberUtil.convertFloat(item.getWidth());
        float height = NumberUtil.convertFloat(item.getHeight());

        tvLabelName.setText(item.getTemplate_name());
        tvLabelSize.setText(StringUtils.formatFloatSmart(width) + "*" + StringUtils.formatFloatSmart(height));
    }

    // 调整布局参数
    private void adjustLayoutParams(LinearLayout linearLayout,ImageView ivPrintAndSaveUpload, boolean isLocal) {
        ivPrintAndSaveUpload.setVisibility(isLocal ? View.VISIBLE : View.GONE);
        // Local items have the upload icon before the content, so the content starts 23dp in
        // instead of 7dp.
        int marginStart = DpUtil.dip2px(mContext, isLocal ? 23 : 7);
        // The cast requires the parent of ll_content in the row layout to be a RelativeLayout, or
        // it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.setMarginStart(marginStart);
        // Assigning the params again makes the view lay out with the new margin.
        linearLayout.setLayoutParams(layoutParams);
    }

    // 设置预览图
    private void setPreviewImage(ImageView ivItemImg, TemplateGet.DataBean item) {
        // The launcher icon picked by theme is Glide's error image and also the fallback when
        // there is no preview path.
        int errorIcon = AppUtil.isSpecialMachineTheme() ? R.mipmap.ic_launcher : R.mipmap.ic_launcher_2;

        if (item.isLocal()) {
            ivItemImg.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
        } else {
            if (!TextUtils.isEmpty(item.getPreview_image())) {
                GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), errorIcon, ivItemImg);
            } else {
                ivItemImg.setImageResource(errorIcon);
            }
        }
    }

    // 设置复选框状态
    private void setCheckBox(ImageView ivDot, CheckBox cbCheckBox, TemplateGet.DataBean item) {
        if (isDelete) {
            cbCheckBox.setVisibility(View.VISIBLE);
            ivDot.setVisibility(View.GONE);
            // Checked state is refreshed only in delete mode; outside it the checkbox is hidden,
            // so its state is not shown.
            cbCheckBox.setChecked(hashSet.contains(item.getTemplate_id()));
        } else {
            cbCheckBox.setVisibility(View.GONE);
            ivDot.setVisibility(View.VISIBLE);
        }
    }

}
