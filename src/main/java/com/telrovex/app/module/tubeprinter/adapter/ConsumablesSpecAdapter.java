/*
 * Lists the spec entries of one consumable type and marks a single row, chosen by index, as
 * selected with bold text.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.bean.ConsumableTypeBean;

import java.util.List;

public class ConsumablesSpecAdapter extends BaseQuickAdapter<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO, BaseViewHolder> {
    /**
     * Index into the current list, 0 by default so the first spec shows as chosen; -1 or any
     * out-of-range value leaves every row plain.
     */
    private int selectedPosition = 0;

    public ConsumablesSpecAdapter(int layoutResId, List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rather than two item updates, so the previous row loses its highlight
        // without its index being known.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumableTypeBean.PutyTubeConsumablesSpecListDTO item) {
        TextView tvName = helper.getView(R.id.tvLabel);
        tvName.setText(item.getConsumablesSpec());
        // setSelected drives selector backgrounds or colors, and the typeface swap makes the
        // chosen row bold.
        if (selectedPosition == helper.getBindingAdapterPosition()) {
            tvName.setSelected(true);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvName.setSelected(false);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
