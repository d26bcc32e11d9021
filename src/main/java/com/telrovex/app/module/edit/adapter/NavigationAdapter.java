/*
 * Draws the category navigation list and highlights the row whose index equals the public position
 * field. To move the highlight, callers change position and then notify the adapter.
 */
package com.telrovex.app.module.edit.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.bean.LogoClassificationGet;

import java.util.List;

/**
 * 类描述 线材标签-选择模板左侧导航条适配器
 */
public class NavigationAdapter extends BaseQuickAdapter<LogoClassificationGet.DataBean.ChildrenBean, BaseViewHolder> {

    /**
     * Index of the highlighted row; the default of 0 highlights the first row.
     */
    public int position = 0;

    public NavigationAdapter(List<LogoClassificationGet.DataBean.ChildrenBean> data) {
        super(R.layout.listview_item_template_list_navigation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoClassificationGet.DataBean.ChildrenBean item) {
        TextView tvName = helper.getView(R.id.tv_name);

        // getPosition gives the holder's layout position, so the highlight follows the rows in the
        // order they are shown.
        if (position == helper.getPosition()) {
            helper.itemView.setBackgroundColor(0xff3d68e8);
            tvName.setTextColor(0xffffffff);
        } else {
            helper.itemView.setBackgroundColor(0xffffffff);
            tvName.setTextColor(0xff000000);
        }
        tvName.setText(item.getClassification_name());
    }
}
