/*
 * Binds a list of strings to one label per row and marks the row whose index matches a caller-set
 * value as selected and bold, with every other row plain.
 */
package com.telrovex.app.module.template.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

/**
 * 纸张大小
 */
public class PaperTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = 0;

    public PaperTypeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Every row is redrawn so that the previously bold row is reset too. The index is not
     * range-checked, so a value outside the list leaves no row highlighted.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tvLabel = helper.getView(R.id.tvLabel);
        tvLabel.setText(item);
        // Both branches set the state and the typeface, so a recycled row never keeps the look of
        // its earlier binding.
        if (selectedPosition == helper.getBindingAdapterPosition()) {
            tvLabel.setSelected(true);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvLabel.setSelected(false);
            tvLabel.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
