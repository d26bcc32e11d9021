/*
 * Draws a group's second-level classification names. The row at the given index is styled as
 * selected, using a marker and text colour chosen by the current app theme. The rows on either
 * side of it get a corner rounded toward it. With index -1 it sets only the names.
 */
package com.telrovex.app.module.edit.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.List;

public class TwoClassTemplateAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {
    /**
     * Index of the selected row in this list, or -1 when the selection is in another group.
     */
    private int position;

    public TwoClassTemplateAdapter(int layoutResId, List<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean> data, int position) {
        super(layoutResId, data);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean item) {
        helper.setText(R.id.tvTitle, item.getClassification_name());
        // With no selection, rows keep only their text and skip every background and marker
        // change.
        if (position == -1) return;
        // Neighbours of the selection round toward it: with position 2, row 1 rounds its
        // bottom-right and row 3 its top-right, while other rows stay square and grey.
        if (helper.getPosition() == position) {
            TextView tvTitle = helper.getView(R.id.tvTitle);
            // Themes not listed here get no marker image or colour change, but are still bold on a
            // white background.
            switch (SharePreUtil.getTheme()){
                case R.style.AppTheme:
                case R.style.TF980SMachineTheme:
                case R.style.WireMarkMachineTheme:
                    helper.setImageResource(R.id.imgSelectedStatus, R.mipmap.bg_template_selected);
                    tvTitle.setTextColor(Color.parseColor("#3D68E8"));
                    break;
                case R.style.Q1Theme:
                case R.style.YYTheme:
                    helper.setImageResource(R.id.imgSelectedStatus, R.mipmap.bg_template_red_selected);
                    tvTitle.setTextColor(Color.parseColor("#FFFB888B"));//设置文本颜色
                    break;
            }
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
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
