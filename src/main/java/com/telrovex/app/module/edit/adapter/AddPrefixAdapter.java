/*
 * Renders each prefix option as a row. Selection shows a check mark and changes the text color,
 * and unfixed items show edit and delete icons whose taps reach the owner's child-click listener.
 * Long names are shortened.
 */
package com.telrovex.app.module.edit.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.bean.PrefixBean;
import com.telrovex.app.uitls.AppUtil;

import java.util.List;

/**
 * 类描述 选项-增加条码头适配器
 */
public class AddPrefixAdapter extends BaseQuickAdapter<PrefixBean, BaseViewHolder> {

    public AddPrefixAdapter(int layoutResId, List<PrefixBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrefixBean item) {
        // Both icons are registered on every bind so the owner's child-click listener can tell
        // them apart by view id.
        helper.addOnClickListener(R.id.ivEditPrefix).addOnClickListener(R.id.ivDeletePrefix);
        TextView tvName = helper.getView(R.id.tvPrefix);
        if (item.isSelected()) {
            // In this library setGone with true shows the view and false hides it, so the check
            // mark appears only on the selected row.
            helper.setGone(R.id.ivSelect, true);
            //特殊机型使用蓝色主题
            if (AppUtil.isSpecialMachineTheme()) {
                helper.setTextColor(R.id.tvPrefix, Color.parseColor("#FF3D68E8"));
            } else {
                helper.setTextColor(R.id.tvPrefix, Color.parseColor("#FFFB888B"));
            }
        } else {
            helper.setGone(R.id.ivSelect, false);
            helper.setTextColor(R.id.tvPrefix, Color.parseColor("#FF333333"));
        }
        if (!item.isFixed()) {
            // Edit and delete icons are shown only when isFixed is false.
            helper.setGone(R.id.ivEditPrefix, true).setGone(R.id.ivDeletePrefix, true);
        } else {
            helper.setGone(R.id.ivEditPrefix, false).setGone(R.id.ivDeletePrefix, false);
        }
        String text = item.getName();
        // Names longer than 10 characters keep their first 10 plus an ellipsis, so "ABCDEFGHIJKL"
        // becomes "ABCDEFGHIJ...". A name of exactly 10 stays whole.
        text = text.length() > 10 ? text.substring(0, 10) + "..." : text;
        tvName.setText(text);
    }
}
