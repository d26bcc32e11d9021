/*
 * Shows string labels and marks the row at selectedPosition as selected with bold text. Every
 * other row stays normal. The index starts at 0, so the first label is highlighted by default.
 */
package com.telrovex.app.module.tf980s.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

public class SpecificationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = 0;
    public SpecificationAdapter(int layoutResId, List<String> datas) {
        super(layoutResId, datas);
    }

    /**
     * A value outside the list leaves no row highlighted; notifyDataSetChanged rebinds every row.
     */
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView textView = baseViewHolder.getView(R.id.tvLabel);
        textView.setText(s);
        // Both branches reset the styling, so recycled rows never keep a stale highlight.
        if (selectedPosition == baseViewHolder.getBindingAdapterPosition()) {
            textView.setSelected(true);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setSelected(false);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
