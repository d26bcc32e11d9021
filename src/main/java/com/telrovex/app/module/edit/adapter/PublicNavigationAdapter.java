/*
 * Draws a vertical list of logo classification names with one row marked as selected. The selected
 * row is white, bold and blue and shows a marker image. The rows directly above and below it round
 * the corner that faces it.
 */
package com.telrovex.app.module.edit.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;

import java.util.List;

public class PublicNavigationAdapter extends BaseQuickAdapter<LogoClassificationGet.DataBean.ChildrenBean, BaseViewHolder> {
    /**
     * Index of the selected row. Callers set it and must then refresh the adapter, because it is
     * read only while rows bind.
     */
    public int position = 0;

    public PublicNavigationAdapter(List<LogoClassificationGet.DataBean.ChildrenBean> data) {
        super(R.layout.item_home_template_two_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoClassificationGet.DataBean.ChildrenBean item) {
        TextView tv = helper.getView(R.id.tvTitle);
        tv.setText(item.getClassification_name());
        // Every bind first resets colour, weight, background and marker, because a recycled row
        // may still carry the selected look.
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ((ShapeFrameLayout) helper.getView(R.id.layoutRoot)).getShapeDrawableBuilder().setRadius(0).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
        helper.getView(R.id.imgSelectedStatus).setVisibility(View.GONE);
        // Neighbours of the selection get a 10dp corner toward it: with position 3, row 2 rounds
        // its bottom-right and row 4 its top-right. When position is 0 only row 1 is rounded.
        if (position == helper.getPosition()) {
            helper.setImageResource(R.id.imgSelectedStatus, R.mipmap.bg_template_selected);
            tv.setTextColor(Color.parseColor("#3D68E8"));
            helper.getView(R.id.imgSelectedStatus).setVisibility(View.VISIBLE);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ((ShapeFrameLayout) helper.getView(R.id.layoutRoot)).getShapeDrawableBuilder().setRadius(0).setSolidColor(Color.WHITE).intoBackground();
        } else if (helper.getPosition() == (position - 1)) {
            ((ShapeFrameLayout) helper.getView(R.id.layoutRoot)).getShapeDrawableBuilder().setBottomRightRadius(ConvertUtils.dp2px(10f)).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
        } else if (helper.getPosition() == (position + 1)) {
            ((ShapeFrameLayout) helper.getView(R.id.layoutRoot)).getShapeDrawableBuilder().setTopRightRadius(ConvertUtils.dp2px(10f)).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
        } else {
            ((ShapeFrameLayout) helper.getView(R.id.layoutRoot)).getShapeDrawableBuilder().setRadius(0).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
        }
    }
}
