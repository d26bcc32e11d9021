/*
 * Renders error books as rounded name labels and highlights one of them. The row whose layout
 * position equals mCurrentPosition gets white text on a blue fill, and every other row gets black
 * text on a grey fill. The setter does not refresh the list, so callers must notify the adapter
 * after changing the position.
 */
package com.telrovex.app.module.a4print.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.bean.ErrorBook;

public class WrongQuestionAdapter extends BaseQuickAdapter<ErrorBook, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no row is highlighted until a position is set.
     */
    private int mCurrentPosition = -1;

    public WrongQuestionAdapter() {
        super(R.layout.item_error_book_list);
    }


    public void setmCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }


    @Override
    protected void convert(BaseViewHolder holder, ErrorBook errorBook) {
        ShapeTextView tvBookName = (ShapeTextView) holder.getView(R.id.tvBookName);
        holder.setText(R.id.tvBookName, errorBook.name);
        // Both branches rebuild the background with the same 50 dp radius, so a recycled view is
        // always repainted for its new row.
        if (mCurrentPosition == holder.getLayoutPosition()) {
            holder.setTextColor(R.id.tvBookName, mContext.getResources().getColor(R.color.white));
            tvBookName.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(50)).setSolidColor(Color.parseColor("#3D68E8")).intoBackground();
        } else {
            holder.setTextColor(R.id.tvBookName, mContext.getResources().getColor(R.color.black));
            tvBookName.getShapeDrawableBuilder().setRadius(ConvertUtils.dp2px(50)).setSolidColor(Color.parseColor("#EFEFEF")).intoBackground();
        }
    }
}
