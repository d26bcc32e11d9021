/*
 * Grid of subject icons. Each SubjectIcon supplies its drawable resource and a selected flag, and
 * the flag is applied to the image view's selected state on every bind.
 */
package com.telrovex.app.module.a4print.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.bean.SubjectIcon;

public class SubjectIconAdapter  extends BaseQuickAdapter<SubjectIcon, BaseViewHolder> {
    public SubjectIconAdapter() {
        super(R.layout.listview_item_subject_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectIcon item) {
        helper.setImageResource(R.id.imageView,item.getIconResourceId());
        helper.getView(R.id.imageView).setSelected(item.isSelected());

    }
}
