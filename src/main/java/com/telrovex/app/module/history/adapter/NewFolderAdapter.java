/*
 * Binds the folder column, in which the selected row is drawn white and its neighbours get grey
 * backgrounds rounded toward it. Row taps are reported through the adapter's own listener
 * interface. A three-dot button on each row is hidden in manager mode and always on row 0, and its
 * taps go through the base adapter's child click mechanism.
 */
package com.telrovex.app.module.history.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

public class NewFolderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;
    /**
     * With -1 no row is selected, yet row 0 then equals selectedPosition + 1 and gets the
     * top-rounded grey background.
     */
    private int selectedPosition = -1; // 选中的文件夹位置

    public NewFolderAdapter() {
        super(R.layout.item_new_folder);
    }

    private boolean isOpenManager = false;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.itemView.findViewById(R.id.iv_folder_dot).setVisibility(isOpenManager ? View.GONE : View.VISIBLE);
        ImageView iv_folder = helper.itemView.findViewById(R.id.iv_folder);
        // Registers the dot for the base adapter's child click callback, separate from the
        // whole-row listener below.
        helper.addOnClickListener(R.id.iv_folder_dot);
        helper.setText(R.id.tv_folder_name, item);
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition == 0) {
            helper.itemView.findViewById(R.id.iv_folder_dot).setVisibility(View.GONE);
        }

        helper.itemView.findViewById(R.id.folder_divider_line).setVisibility(View.VISIBLE);
        if (selectedPosition == -1){
            iv_folder.setImageResource(R.mipmap.category_folder);
        }


        // The selected row and the one above it hide their divider, so no line runs into the white
        // row.
        if(adapterPosition == selectedPosition){
            helper.itemView.setBackgroundResource(R.drawable.category_folder_white_background);
            helper.itemView.findViewById(R.id.folder_divider_line).setVisibility(View.GONE);
        }else if(adapterPosition == selectedPosition - 1) {
            helper.itemView.setBackgroundResource(R.drawable.category_folder_grey_bottom_background);
            helper.itemView.findViewById(R.id.folder_divider_line).setVisibility(View.GONE);
        }else if(adapterPosition == selectedPosition + 1) {
            helper.itemView.setBackgroundResource(R.drawable.category_folder_grey_top_background);

        }else {
            helper.itemView.setBackgroundResource(R.drawable.category_folder_grey_background);

        }

        if (adapterPosition == mData.size() - 1){
            helper.itemView.findViewById(R.id.folder_divider_line).setVisibility(View.GONE);
        }

        iv_folder.setImageResource(adapterPosition == selectedPosition ? R.mipmap.default_folder : R.mipmap.category_folder);
        // 设置文件夹点击事件
        helper.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(adapterPosition);
            }
        });
    }

    /**
     * Redraws all rows, since the selected row and both of its neighbours change their
     * backgrounds.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOpenManager(boolean isOpenManager) {
        this.isOpenManager = isOpenManager;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
