/*
 * Shows size or name filter options as checkbox-styled buttons, with at most one highlighted,
 * chosen by its adapter position. Callers store the selected position through setSelectedPosition,
 * and convert reads it at bind time.
 */
package com.telrovex.app.module.history.adapter;

import android.graphics.Color;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.history.bean.SizeItemData;
import com.telrovex.app.uitls.AppUtil;

import java.util.List;

//模板尺寸/名称筛选条件
public class TemplateSizeAdapter extends BaseQuickAdapter<SizeItemData, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so nothing is highlighted.
     */
    private int selectedPosition = -1; // 记录选中的位置

    public TemplateSizeAdapter(int layoutResId, List<SizeItemData> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the position; rows must be bound again for the highlight to move.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SizeItemData item) {
        helper.setText(R.id.btnSizeAttribute, item.getName());

        CheckBox btnSizeAttribute = helper.getView(R.id.btnSizeAttribute);
        // Compares with the holder's current position, so if the list changes the highlight stays
        // on the position, not the item.
        if (selectedPosition == helper.getPosition()) {
            // 设置选中状态
            if (AppUtil.isSpecialMachineTheme()) {
                btnSizeAttribute.setTextColor(Color.parseColor("#FF3D68E8"));
                btnSizeAttribute.setBackgroundResource(R.drawable.bg_blue_border_fillet_5);
            } else {
                btnSizeAttribute.setTextColor(Color.parseColor("#FFfb898b"));
                btnSizeAttribute.setBackgroundResource(R.drawable.bg_pink_border_fillet_5);
            }
        } else {
            // 设置未选中状态
            btnSizeAttribute.setTextColor(Color.parseColor("#FF333333"));
            btnSizeAttribute.setBackgroundResource(R.drawable.dialog_bg); // 恢复默认背景
        }
        // Taps on the button go to the item-child click listener, where callers can update the
        // selection.
        helper.addOnClickListener(R.id.btnSizeAttribute);
    }
}
