/*
 * Shows the name of each BlankAreaBean and marks one row as selected, with the selected state and
 * bold text. All other rows get the normal state and normal text. The selection is a single index
 * that starts at 0.
 */
package com.telrovex.app.module.tf980s.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.tf980s.bean.BlankAreaBean;

import java.util.List;

public class BlankAreaAdapter extends BaseQuickAdapter<BlankAreaBean, BaseViewHolder> {
    private int selectedPosition = 0;

    public BlankAreaAdapter(int layoutResId, List<BlankAreaBean> datas) {
        super(layoutResId, datas);
    }

    /**
     * The whole list is refreshed instead of only two rows, so the row that was selected before is
     * redrawn unmarked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BlankAreaBean blankAreaBean) {
        TextView textView = baseViewHolder.getView(R.id.tvLabel);
        textView.setText(blankAreaBean.getBlankAreaName());
        // Both the selected state and the typeface are reset in each branch, because recycled rows
        // would otherwise keep bold text from an earlier binding.
        if (selectedPosition == baseViewHolder.getBindingAdapterPosition()) {
            textView.setSelected(true);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setSelected(false);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
