/*
 * Lists consumable types by name and highlights one row, chosen through setSelectedPosition, in
 * bold with the selected state.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.bean.ConsumableTypeBean;

import java.util.List;

public class ChooseConsumablesSpecAdapter extends BaseQuickAdapter<ConsumableTypeBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any choice; a value outside the list
     * highlights nothing.
     */
    private int selectedPosition = 0;

    public ChooseConsumablesSpecAdapter(int layoutResId, List<ConsumableTypeBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, since both the old and the new selected rows must change style.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumableTypeBean item) {
        TextView tvName = helper.getView(R.id.tvLabel);
        tvName.setText(item.getConsumablesType());
        // Compares against the holder's current adapter position. The selected flag lets
        // state-based drawables show the choice.
        if (selectedPosition == helper.getBindingAdapterPosition()) {
            tvName.setSelected(true);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvName.setSelected(false);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
