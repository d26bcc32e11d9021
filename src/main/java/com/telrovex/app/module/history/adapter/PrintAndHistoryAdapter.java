/*
 * Binds template rows for printing or history. Each row has a print button, or a right-side
 * checkbox in its place when used in the management dialog. Each bind reads the saved theme, which
 * sets the image height, the label text and the checkbox drawable. The label shows either the name
 * with width*height or a trimmed update time. Local items show a bitmap decoded from their base64
 * data, and other items load a preview from the file server through Glide. The public isDelete
 * flag and the hashSet of selected template ids are read on every bind, so changes to them show
 * only when rows are bound again.
 */
package com.telrovex.app.module.history.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;

import java.util.HashSet;

public class PrintAndHistoryAdapter extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {

    private Context mContext;
    /**
     * When true, each row shows the left checkbox for choosing items; it is read only inside
     * convert.
     */
    public boolean isDelete = false;

    /**
     * Template ids of the checked rows. Both checkboxes take their checked state from membership
     * here, so adding a duplicate id changes nothing.
     */
    public HashSet<String> hashSet = new HashSet<>();

    /**
     * Image-area heights in pixels, converted once from 150dp and 90dp using the context's
     * density.
     */
    private int dp150, dp90;

    /**
     * Scans getData() and returns the first item whose template id equals id. Returns null for a
     * null or empty id, or when nothing matches.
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

    private boolean isShowCloud;

    private boolean isManagementDialog;//是否是模板管理页的模板应用到的dialog

    public PrintAndHistoryAdapter(Context context , boolean isShowCloud, int layoutResId, boolean isManagementDialog) {
        super(layoutResId);
        mContext = context;
        dp90 = DpUtil.dip2px(context, 90);
        dp150 = DpUtil.dip2px(mContext, 150);
        this.isShowCloud = isShowCloud;
        this.isManagementDialog = isManagementDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateGet.DataBean item) {
        CheckBox cbCheckBoxRight =helper.getView(R.id.cb_check_box_right);
        ShapeButton btnPrint = helper.getView(R.id.btn_print);
        // Management dialog rows offer selection through the right checkbox instead of printing.
        if(isManagementDialog){
            cbCheckBoxRight.setVisibility(View.VISIBLE);
            btnPrint.setVisibility(View.GONE);
        }else{
            cbCheckBoxRight.setVisibility(View.GONE);
            btnPrint.setVisibility(View.VISIBLE);
        }
        TextView tvLabelName = helper.getView(R.id.tv_label_name);
        float width = 0f;
        float height = 0f;
        // A parse failure leaves the value not yet parsed at 0, and the label still renders.
        try {
            width = NumberUtil.convertFloat(item.getWidth());
            height = NumberUtil.convertFloat(item.getHeight());
        } catch (NumberFormatException e) {

        }

        int theme = SharePreUtil.getTheme();
        // Taps on these two children go to the adapter's item-child click listener, not to the row
        // click.
        helper.addOnClickListener(R.id.btn_print, R.id.cb_check_box_right);
        View rlImage = helper.getView(R.id.rl_image);
        // There are three layouts by theme. The default theme uses the 150dp image and the
        // name-with-size label. Tube/TF themes keep the layout's own image height. Any other theme
        // uses 90dp and shows the update time.
        if (theme == R.style.AppTheme) {
            rlImage.getLayoutParams().height = dp150;
            tvLabelName.setText(item.getTemplate_name() + "(" + StringUtils.formatFloatSmart(width) + "*" + StringUtils.formatFloatSmart(height) + ")");
            cbCheckBoxRight.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.select_input_content), null, null, null);

        } else if (AppUtil.isTubeOrTFMachineTheme()) {
            // In this theme every item must be a TubeTemplateInfoBean, or the cast throws
            // ClassCastException.
            TubeTemplateInfoBean tubeItem = (TubeTemplateInfoBean) item;
//            设置管型机一些文本显示
            //长宽
            tvLabelName.setText((item.getTemplate_name() + "(" + StringUtils.formatFloatSmart(width) + "*" + StringUtils.formatFloatSmart(height) + ")"));

            cbCheckBoxRight.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.select_input_content), null, null, null);

        } else {
            rlImage.getLayoutParams().height = dp90;
            //时间显示
            String updateTime = item.getUpdateTime();
            // A null update time is shown as an empty label, and binding continues below.
            if (updateTime == null) updateTime = "";

            // Drops everything from the first '.' onward, then turns each 'T' into a space, so
            // "12T30.5" is shown as "12 30".
            if (updateTime.contains(".")) {
                int i = updateTime.indexOf(".");
                updateTime = item.getUpdateTime().substring(0, i);
            }
            tvLabelName.setText(updateTime.contains("T") ? updateTime.replace("T", " ") : updateTime);

            cbCheckBoxRight.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.drawable.select_input_content_yy), null, null, null);
        }
        ImageView ivItemImg = helper.getView(R.id.iv_item_img);


        // The upload icon marks local items, and only when the cloud view is enabled. Otherwise
        // the left drawable is cleared, so a recycled row does not keep it.
        tvLabelName.setCompoundDrawablesWithIntrinsicBounds(isShowCloud && item.isLocal() ? mContext.getResources().getDrawable(R.mipmap.upload_print_template) : null,
                null, null, null);
        if (item.isLocal()) {
            ivItemImg.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
        } else {
            // The launcher icon picked by theme is both Glide's error image and the fallback when
            // there is no preview path.
            int errorIcon = AppUtil.isSpecialMachineTheme() ? R.mipmap.ic_launcher : R.mipmap.ic_launcher_2;
            if (!TextUtils.isEmpty(item.getPreview_image())) {
                // The stored preview path is relative and is appended to the base file URL.
                GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), errorIcon, ivItemImg);
            } else {
                ivItemImg.setImageResource(errorIcon);
            }
        }

        CheckBox cbCheckBox = helper.getView(R.id.cb_check_box);
        if (isDelete) {
            cbCheckBox.setVisibility(View.VISIBLE);

            cbCheckBox.setChecked(hashSet.contains(item.getTemplate_id()));
        } else {
            cbCheckBox.setVisibility(View.GONE);
        }
        // Set on every bind, in either mode, so a recycled view never keeps another row's checked
        // state.
        cbCheckBoxRight.setChecked(hashSet.contains(item.getTemplate_id()));
    }


}
