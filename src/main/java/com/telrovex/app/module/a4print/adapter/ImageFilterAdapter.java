/*
 * Lists filter previews, each with a thumbnail and a name. The row at selectedPosition is marked
 * by setting the selected state on its container and its label.
 */
package com.telrovex.app.module.a4print.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.bean.FilterPreviewItem;

import java.util.List;

public class ImageFilterAdapter extends BaseQuickAdapter<FilterPreviewItem, BaseViewHolder> {

    /**
     * Defaults to the first row. setSelectedPosition only stores the index, so the highlight moves
     * only when the affected rows are rebound.
     */
    private int selectedPosition=0;


    public ImageFilterAdapter(int layoutResId, @Nullable List<FilterPreviewItem> data) {
        super(layoutResId, data);
    }
    public void setSelectedPosition(int position){
        this.selectedPosition=position;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterPreviewItem item) {
        LinearLayout linearLayout = helper.getView(R.id.llFilterPreview);
        ImageView ivPreview = helper.getView(R.id.ivFilterPreview);
        TextView tvName = helper.getView(R.id.tvFilterName);

        // A null preview leaves the image view unchanged.
        if (item.previewBitmap != null) {
            ivPreview.setImageBitmap(item.previewBitmap);
        }
        tvName.setText(item.filterName);
        // When the index is in range, exactly one row matches; an out-of-range value marks none.
        boolean isSelected= helper.getLayoutPosition()==selectedPosition;
        linearLayout.setSelected(isSelected);
        tvName.setSelected(isSelected);
    }
}
