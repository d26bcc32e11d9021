/*
 * Shows number style choices by their getStyle text, with the row at the held index shown selected
 * and bold.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;

import java.util.List;

public class NumberStyleAdapter extends BaseQuickAdapter<NumberStyleBean, BaseViewHolder> {
    /**
     * Default 0 marks the first style; setting an index past the end, or a negative one, marks
     * none.
     */
    private int selectedPosition = 0;

    public NumberStyleAdapter(int layoutResId, List<NumberStyleBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every visible row is rebound, because the row losing the selection must also restyle.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NumberStyleBean item) {
        TextView tvName = helper.getView(R.id.tvLabel);
        tvName.setText(item.getStyle());
        // Rows are recycled, so both branches must set the state and typeface, or an old highlight
        // would persist.
        if (selectedPosition == helper.getBindingAdapterPosition()) {
            tvName.setSelected(true);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvName.setSelected(false);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
