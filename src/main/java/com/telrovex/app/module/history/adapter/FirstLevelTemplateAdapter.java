/*
 * Binds a vertical list of template categories in which one row, held in the public position
 * field, is shown as selected. Every bind first resets the row to an unselected grey look. The
 * selected row then gets a white background, a bold title and a theme-specific marker, while the
 * rows just above and below it each get one rounded corner facing it.
 */
package com.telrovex.app.module.history.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.List;

public class FirstLevelTemplateAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean, BaseViewHolder> {
    /**
     * Index of the selected row. Changing it redraws nothing by itself, so rows only update when
     * they are rebound.
     */
    public int position = 0;
    public FirstLevelTemplateAdapter(List<TemplateClassificationGet.DataBean> data) {
        super(R.layout.item_home_template_two_class,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateClassificationGet.DataBean item) {
        // Each row shows the name of its category's first child, so the children list must not be
        // empty.
        TemplateClassificationGet.DataBean.ChildrenBeanX childrenBeanX = item.getChildren().get(0);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(childrenBeanX.getClassification_name());
        tvTitle.setTextColor(Color.parseColor("#000000"));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        ((ShapeFrameLayout)helper.getView(R.id.layoutRoot)).getShapeDrawableBuilder().setRadius(0).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();

        // Reset before the selection check so a recycled view never keeps a previous row's marker
        // or bold title.
        helper.getView(R.id.imgSelectedStatus).setVisibility(View.GONE);
        // With position 3, row 3 is drawn selected, row 2 gets a 10 dp bottom-right corner and row
        // 4 gets a 10 dp top-right corner, so the neighbours curve into the white selected row;
        // all other rows stay square.
        if (position == helper.getPosition()){

            // Themes outside these five set no image, so the marker keeps whatever drawable the
            // view already had.
            switch (SharePreUtil.getTheme()){
                case R.style.AppTheme:
                    helper.setImageResource(R.id.imgSelectedStatus,R.mipmap.bg_template_selected);
                    break;
                case R.style.Q1Theme:
                    helper.setImageResource(R.id.imgSelectedStatus,R.mipmap.bg_template_red_selected);
                    break;
                case R.style.YYTheme:
                    helper.setImageResource(R.id.imgSelectedStatus,R.mipmap.bg_template_red_selected);
                    break;
                case R.style.TF980SMachineTheme:
                    helper.setImageResource(R.id.imgSelectedStatus,R.mipmap.bg_template_selected);
                    break;
                case R.style.WireMarkMachineTheme:
                    helper.setImageResource(R.id.imgSelectedStatus,R.mipmap.bg_template_selected);
                    break;
            }
            helper.getView(R.id.imgSelectedStatus).setVisibility(View.VISIBLE);

            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ((ShapeFrameLayout)helper.getView(R.id.layoutRoot)).getShapeDrawableBuilder().setRadius(0).setSolidColor(Color.WHITE).intoBackground();
        }else if (helper.getPosition() == position -1){
            ((ShapeFrameLayout)helper.getView(R.id.layoutRoot)).getShapeDrawableBuilder().setBottomRightRadius(ConvertUtils.dp2px(10)).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
        }else if (helper.getPosition() == position +1){
            ((ShapeFrameLayout)helper.getView(R.id.layoutRoot)).getShapeDrawableBuilder().setTopRightRadius(ConvertUtils.dp2px(10)).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
        }else {
            ((ShapeFrameLayout)helper.getView(R.id.layoutRoot)).getShapeDrawableBuilder().setRadius(0).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
        }
    }
}
