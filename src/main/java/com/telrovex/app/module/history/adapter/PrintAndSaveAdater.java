/*
 * List adapter for saved templates that binds each TemplateGet.DataBean into a row and can find an
 * item by template id. The theme read from SharePreUtil decides each row: AppTheme and
 * WireMarkMachineTheme show the name with its size, and other themes show a trimmed update time.
 * Local items draw their preview from Base64 data and others load from the server file URL through
 * GlideUtils. A checkbox shows only while isDelete is true and is checked for ids held in hashSet.
 */
package com.telrovex.app.module.history.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.HashSet;

public class PrintAndSaveAdater extends BaseQuickAdapter<TemplateGet.DataBean, BaseViewHolder> {


    /**
     * Linear scan of the current data; returns the first item whose template id equals id, or null
     * for a null or empty id or when nothing matches.
     */
    public TemplateGet.DataBean getItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (TemplateGet.DataBean dataBean : getData()) {
            if (id.equals(dataBean.getTemplate_id())) {
                return dataBean;
            }
        }
        return null;
    }

     /**
      * Read in convert, so rows already bound keep their old checkbox state until they are bound
      * again.
      */
     public boolean isDelete = false;
    //剔除指定的数据
    public HashSet<String> hashSet = new HashSet<>();
    private Context mContext;
    /**
     * Image heights in pixels, converted once from 90dp and 150dp.
     */
    private int dp90, dp150;
    private boolean isShowCloud = false;

    public PrintAndSaveAdater(Context mContext, boolean isShowCloud) {
        super(R.layout.listview_item_print_and_save);
        this.mContext = mContext;
        dp90 = DpUtil.dip2px(mContext, 90f);
        dp150 = DpUtil.dip2px(this.mContext, 150f);
        this.isShowCloud = isShowCloud;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateGet.DataBean item) {
        TextView tv_label_name = helper.getView(R.id.tv_label_name);
        // A failed width parse leaves both values 0, and a failed height parse keeps the width;
        // the int cast truncates, so a parsed 40.5 becomes 40.
        int width = 0, height = 0;
        try {
            width = (int) NumberUtil.convertFloat(item.getWidth());
            height = (int) NumberUtil.convertFloat(item.getHeight());
        } catch (NumberFormatException e) {
        }

        int themeInt = SharePreUtil.getTheme();
        // Print button clicks go to the adapter's child-click listener instead of the row click.
        helper.addOnClickListener(R.id.btn_print);
        View rl_image = helper.getView(R.id.rl_image);
        if (themeInt == R.style.AppTheme) {
            //设置高度
            rl_image.getLayoutParams().height = dp150;
            tv_label_name.setText(item.getTemplate_name() + "(" + width + "*" + height + ")");
        } else if (themeInt == R.style.WireMarkMachineTheme) {
            TubeTemplateInfoBean templateInfoBean = (TubeTemplateInfoBean) item;
             tv_label_name.setText(item.getTemplate_name() + "(" + width + "*" + height + ")");
        } else {
            //设置高度
            rl_image.getLayoutParams().height = dp90;
            // Other themes use the shorter dp90 image area and show the update time in place of
            // the name.
            String updateTime = item.getUpdateTime();
            // Without an update time, the label is left empty.
            if (updateTime == null) {
                updateTime = "";
            }
            //时间格式
            if (updateTime.contains(".")) {
                int indexOf = updateTime.indexOf(".");
                updateTime = item.getUpdateTime().substring(0, indexOf);
            }

            if (updateTime.contains("T")) {
                tv_label_name.setText(updateTime.replace("T", " "));
            } else {
                tv_label_name.setText(updateTime);
            }
        }

        //设置图片
        ImageView iv_item_img = helper.getView(R.id.iv_item_img);
        // The cloud icon shows only when isShowCloud is set: ic_cloud_false for local items and
        // ic_cloud_true otherwise; null clears any icon left on a reused row.
        Drawable icCloudDrawable = isShowCloud ? item.isLocal() ? mContext.getResources().getDrawable(R.mipmap.ic_cloud_false) : mContext.getResources().getDrawable(R.mipmap.ic_cloud_true) : null;
        tv_label_name.setCompoundDrawablesWithIntrinsicBounds(icCloudDrawable, null, null, null);
        if (item.isLocal()) {
            iv_item_img.setImageBitmap(BitmapUtils.base64ToBitmap(item.getBase64()));
          } else {
            int resPlaceholderImage;
            // The placeholder follows the same theme split: ic_launcher for the two named themes
            // and ic_launcher_2 otherwise.
            if (themeInt == R.style.AppTheme || themeInt == R.style.WireMarkMachineTheme) {
                resPlaceholderImage = R.mipmap.ic_launcher;
            } else {
                resPlaceholderImage = R.mipmap.ic_launcher_2;
            }
            //加载图片
            if (!TextUtils.isEmpty(item.getPreview_image())) {
                GlideUtils.show(mContext, HttpUtil.fileUrl + item.getPreview_image(), resPlaceholderImage, iv_item_img);
            } else {
                iv_item_img.setImageResource(resPlaceholderImage);
            }
        }
        //按钮控制
        CheckBox cb_check_box = helper.getView(R.id.cb_check_box);
        // Visibility and checked state are both set on every bind because rows are reused.
        if (isDelete) {
            cb_check_box.setVisibility(View.VISIBLE);
            //删除模板 选中的
            cb_check_box.setChecked(hashSet.contains(item.getTemplate_id()));
        } else {
            cb_check_box.setVisibility(View.GONE);
        }
    }
}
