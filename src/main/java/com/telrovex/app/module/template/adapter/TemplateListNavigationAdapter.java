/*
 * Shows a strip of sub-classification names. The entry whose index equals the public position
 * field is painted with a blue background and white text, and all others with white background and
 * black text.
 */
package com.telrovex.app.module.template.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;

import java.util.List;

/**
 * 模板列表上面的导航栏名称Adapter
 */
public class TemplateListNavigationAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

    /**
     * Index of the highlighted entry. Callers set it directly and must refresh the adapter
     * themselves, because nothing here notifies.
     */
    public int position = 0;

    public TemplateListNavigationAdapter(List<TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean> data) {
        super(R.layout.listview_item_template_list_navigation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean mItem) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(mItem.getClassification_name());

        // Both branches set the colors, so recycled rows never keep the highlight from an earlier
        // binding.
        if (position == holder.getPosition()) {
            holder.itemView.setBackgroundColor(0xFF3D68E8);
            tv_name.setTextColor(0xFFFFFFFF);
        } else {
            holder.itemView.setBackgroundColor(0xFFFFFFFF);
            tv_name.setTextColor(0xFF000000);
        }
    }
}
