/*
 * Binds a list of folder names for choosing a move target, marking one row as selected and hiding
 * the divider after the last row.
 */
package com.telrovex.app.module.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

public class MoveFolderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    /**
     * Captured once in the constructor, so the last-row check uses the list size at creation time,
     * not after later changes.
     */
    private int totalDataSize;

    public MoveFolderAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        totalDataSize = data.size();
    }

    /**
     * Redraws every row because both the old and the new selected row must change.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged(); // Notify the adapter to refresh the data
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.itemView.findViewById(R.id.tv_middle);
        ImageView imageView = helper.itemView.findViewById(R.id.iv_selected);
        View divideLine = helper.itemView.findViewById(R.id.view_divide);
        textView.setText(item);

        int adapterPosition = helper.getAdapterPosition();
        // 是否选中item
        if (adapterPosition == selectedPosition) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // 隐藏最后一个item的分割线
        if (adapterPosition == totalDataSize - 1) {
            divideLine.setVisibility(View.GONE);
        } else {
            divideLine.setVisibility(View.VISIBLE);
        }
    }
}
