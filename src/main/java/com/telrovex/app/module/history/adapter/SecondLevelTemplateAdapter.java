/*
 * Lists second-level template categories as titles and marks the one matching the stored selection
 * with a tick icon and bold, theme-colored text. A row counts as selected only when both its
 * classification id and its parent id equal the values given through the two setters. The same
 * child id under another parent therefore stays unmarked. The setters only store values, and rows
 * reflect them when next bound.
 */
package com.telrovex.app.module.history.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.uitls.AppUtil;

import java.util.List;

public class SecondLevelTemplateAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

    /**
     * Both are null until set, and while either is null no row is marked.
     */
    private String ClassificationId;
    private String ParentClassificationId;

    public void setClassificationId(String classificationId) {
        ClassificationId = classificationId;
    }

    public void setParentClassificationId(String parentClassificationId) {
        ParentClassificationId = parentClassificationId;
    }

    public SecondLevelTemplateAdapter(List<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean> data) {
        super(R.layout.item_secondary_title_template, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean item) {
        helper.setText(R.id.TvSecondaryTitle, item.getClassification_name());

        TextView TvSecondaryTitle = helper.getView(R.id.TvSecondaryTitle);
        ImageView imgSelectedStatus = helper.getView(R.id.imgSelectedStatus);

        // The null checks come first because equals is called on the stored ids, not on the
        // item's.
        if (ClassificationId != null && ParentClassificationId != null
                && ClassificationId.equals(item.getClassification_id()) && ParentClassificationId.equals(item.getParent_id())) {
            imgSelectedStatus.setVisibility(View.VISIBLE);
            // Special machine themes use blue for the selected title and other themes use pink;
            // both are bold.
            if (AppUtil.isSpecialMachineTheme()){
                TvSecondaryTitle.setTextColor(Color.parseColor("#FF3D68E8"));
                TvSecondaryTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                TvSecondaryTitle.setTextColor(Color.parseColor("#FFfb898b"));
                TvSecondaryTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }else {
            // Unselected rows reset tick visibility, color and weight, since a recycled view may
            // still carry the selected look.
            imgSelectedStatus.setVisibility(View.GONE);
            TvSecondaryTitle.setTextColor(Color.parseColor("#FF333333"));
            TvSecondaryTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The tick image is set on every row, even hidden ones, so it already matches the theme
        // when shown.
        if (AppUtil.isSpecialMachineTheme()){
            imgSelectedStatus.setImageResource(R.mipmap.ic_select_blue);
        }else {
            imgSelectedStatus.setImageResource(R.mipmap.ic_select_themeyy);
        }
    }
}
