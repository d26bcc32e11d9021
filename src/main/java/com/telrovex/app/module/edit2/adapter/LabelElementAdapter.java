/*
 * Fills a grid of label element entries, each showing an icon and a name from resource ids and
 * sized to a quarter of the usable screen width. When barcodes are disabled, the barcode and QR
 * entries are drawn half transparent.
 */
package com.telrovex.app.module.edit2.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.edit2.bean.LabelElementItem;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.DpUtil;

public class LabelElementAdapter extends BaseQuickAdapter<LabelElementItem, BaseViewHolder> {

    private final int screenWidth;
    private boolean barCodeEnable;

    public int getScreenWidth() {
        return screenWidth;
    }

    public boolean isBarCodeEnable() {
        return barCodeEnable;
    }

    public void setBarCodeEnable(boolean barCodeEnable) {
        this.barCodeEnable = barCodeEnable;
        // Rebinds every row so the new flag's dimming shows at once on visible items.
        notifyDataSetChanged();
    }

    public LabelElementAdapter(Context context) {
        super(R.layout.listview_item_label_element_yy);
        // Usable width is the screen minus 40 dp: on a 1080 px screen at density 3, this gives
        // 1080 - 120 = 960 px, so each item is 240 px wide.
        screenWidth = AppUtil.getScreenWidth(context) - DpUtil.dip2px(context, 40);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelElementItem item) {
        LinearLayout llItem = helper.getView(R.id.ll_label_element);
        llItem.getLayoutParams().width = screenWidth / 4;
        helper.setImageResource(R.id.iv_label_element_img, item.getImgId());
        helper.setText(R.id.iv_label_element_name, item.getNameId());
        // Only the two entries named onbCode and qr are dimmed; both branches set the alpha
        // because a recycled row keeps the last alpha it was given.
        if (!barCodeEnable && (item.getNameId() == R.string.onbCode || item.getNameId() == R.string.qr)) {
            helper.setAlpha(R.id.iv_label_element_img, 0.5F);
            helper.setAlpha(R.id.iv_label_element_name, 0.5F);
        } else {
            helper.setAlpha(R.id.iv_label_element_img, 1F);
            helper.setAlpha(R.id.iv_label_element_name, 1F);
        }
    }
}
