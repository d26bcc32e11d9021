/*
 * Renders a list of category names with one selected row: that row is white, bold and blue with
 * its indicator shown, the others are grey, and the rows just above and below it get a rounded
 * corner facing it. The selection lives in mSelectedPos, starts at the first row, and changes only
 * through setSelected, which rebinds every row.
 */
package com.telrovex.app.module.home.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;
import com.telrovex.app.bean.CategorySeriesMachineBean;

import java.util.List;

public class CategorySeriesMachineAdapter extends BaseQuickAdapter<CategorySeriesMachineBean, BaseViewHolder> {
    /**
     * Compared with each holder's layout position, so callers must pass positions of that same
     * kind.
     */
    private int mSelectedPos = 0;

    public CategorySeriesMachineAdapter(int layoutResId, @Nullable List<CategorySeriesMachineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategorySeriesMachineBean item) {
        ShapeFrameLayout layoutRoot = helper.getView(R.id.layoutRoot);
        TextView tvCategory = helper.getView(R.id.tvCategory);
        tvCategory.setText(item.getClassificationName());

        int pos = helper.getLayoutPosition();
        tvCategory.setSelected(pos == mSelectedPos);
        if (pos == mSelectedPos) {
            helper.setVisible(R.id.imgSelectedStatus, true);
            tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            tvCategory.setTypeface(Typeface.DEFAULT_BOLD);

            layoutRoot.getShapeDrawableBuilder().setRadius(0).setSolidColor(Color.WHITE).intoBackground();
        } else {
            helper.setVisible(R.id.imgSelectedStatus, false);
            tvCategory.setTextColor(ContextCompat.getColor(mContext, R.color.black6));
            tvCategory.setTypeface(Typeface.DEFAULT);

            // The radius is reset to zero first so that a corner from an earlier binding of this
            // recycled view does not stay. For example, with row 3 selected, row 2 gets a 10dp
            // bottom-right corner and row 4 gets a 10dp top-right corner.
            ShapeDrawableBuilder shapeDrawableBuilder = layoutRoot.getShapeDrawableBuilder();
            shapeDrawableBuilder.setRadius(0).setSolidColor(ContextCompat.getColor(mContext, R.color.light_grey));
            if (pos == mSelectedPos - 1) {
                shapeDrawableBuilder.setBottomRightRadius(ConvertUtils.dp2px(10));
            } else if (pos == mSelectedPos + 1) {
                shapeDrawableBuilder.setTopRightRadius(ConvertUtils.dp2px(10));
            }
            shapeDrawableBuilder.intoBackground();
        }
        // Taps on the root go to the adapter's child-click listener, not to its item-click
        // listener.
        helper.addOnClickListener(R.id.layoutRoot);
    }

    public void setSelected(int pos) {
        // Selecting the row that is already selected does nothing.
        if (mSelectedPos == pos) {
            return;
        }
        mSelectedPos = pos;
        // Every row is redrawn, not just the old and new ones, because the neighbours' corners
        // also depend on the selection.
        notifyDataSetChanged();

    }

    public int getSelectedPosition() {
        return mSelectedPos;
    }
}
