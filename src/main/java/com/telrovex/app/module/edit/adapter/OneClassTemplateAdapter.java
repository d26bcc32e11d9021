/*
 * Shows template groups as title rows, each with a nested list of second-level classifications
 * below it, and tracks one selected item across all groups. Each bind builds a fresh
 * TwoClassTemplateAdapter for the row and passes the selected index only to the row of the
 * selected group. A click in a nested list stores the new group and item indices, redraws every
 * row and reports that item's classification id to the listener. Title rows round the corner that
 * faces the white selected item, so selection changes and expand toggles both redraw rows.
 */
package com.telrovex.app.module.edit.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;

import java.util.List;

public class OneClassTemplateAdapter extends BaseQuickAdapter<TemplateClassificationGet.DataBean, BaseViewHolder> {
    /**
     * Index 0 holds the selected group row and index 1 the item inside that group's nested list;
     * it starts on the first item of the first group.
     */
    private int[] selectedPosition = {0, 0};
    private OnTemplateSelectedListener onTemplateSelectedListener;

    public OneClassTemplateAdapter(int layoutResId, List<TemplateClassificationGet.DataBean> data, OnTemplateSelectedListener onTemplateSelectedListener) {
        super(layoutResId, data);
        this.onTemplateSelectedListener = onTemplateSelectedListener;
    }

    /**
     * Redraws every row because the old and new selected groups both need their nested lists and
     * title corners rebuilt.
     */
    public void setSelectedPositionAndRefreshData(int onePosition, int twoPosition) {
        int oldOnePosition = selectedPosition[0];
        selectedPosition[0] = onePosition;
        selectedPosition[1] = twoPosition;
        notifyDataSetChanged();
    }

    public void switchItemExpandStatus(int position) {
        // Only the first child of each group is used, and its expand flag and its own children
        // drive the row, so every group needs at least one child.
        TemplateClassificationGet.DataBean.ChildrenBeanX childrenBeanX = getItem(position).getChildren().get(0);
        childrenBeanX.setExpand(!childrenBeanX.isExpand());
        notifyItemChanged(position);
        // The next row's title rounds its top corner when the last item of the selected group is
        // chosen and that group is open, so it must be redrawn too; with selection {2, 4} in a
        // group of five items, toggling row 2 also redraws row 3.
        if (position == selectedPosition[0] && selectedPosition[1] == getData().get(selectedPosition[0]).getChildren().get(0).getChildren().size() - 1) {
            notifyItemChanged(position + 1);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateClassificationGet.DataBean item) {
        helper.addOnClickListener(R.id.layoutTitle);
        TemplateClassificationGet.DataBean.ChildrenBeanX childrenBeanX = item.getChildren().get(0);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(childrenBeanX.getClassification_name());
        tvTitle.setSelected(childrenBeanX.isExpand());
        RecyclerView rvTwoClass = helper.getView(R.id.rvTemplateTwoClass);
        // A value of -1 tells the nested adapter that none of its items is selected.
        int selectedPositionForTwoAdapter = helper.getPosition() == selectedPosition[0] ? selectedPosition[1] : -1;
        TwoClassTemplateAdapter twoClassTemplateAdapter = new TwoClassTemplateAdapter(R.layout.item_home_template_two_class, childrenBeanX.getChildren(), selectedPositionForTwoAdapter);
        twoClassTemplateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the item that is already selected does nothing.
                if (selectedPosition[0] != helper.getPosition() || selectedPosition[1] != position) {
                    setSelectedPositionAndRefreshData(helper.getPosition(), position);
                    if (onTemplateSelectedListener != null) {
                        TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean item = twoClassTemplateAdapter.getItem(position);
                        onTemplateSelectedListener.onTemplateSelected(item.getClassification_id());
                    }
                }
            }
        });
        rvTwoClass.setAdapter(twoClassTemplateAdapter);
        rvTwoClass.setVisibility(childrenBeanX.isExpand() ? View.VISIBLE : View.GONE);
        ShapeFrameLayout layoutRoot = (ShapeFrameLayout) helper.getView(R.id.layoutTitle);
        // When the first item of this group is selected and the list is open, that white item sits
        // right under the title, so the title gets a rounded bottom-right corner.
        if (helper.getPosition() == selectedPosition[0] && selectedPosition[1] == 0) {
            if (childrenBeanX.isExpand()) {
                layoutRoot.getShapeDrawableBuilder().setTopRightRadius(0).setBottomRightRadius(ConvertUtils.dp2px(10f)).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
            } else {
                layoutRoot.getShapeDrawableBuilder().setRadius(0).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
            }
        } else {
            // The row after the selected group rounds its top-right corner only when that group is
            // open and its last item is selected, matching the white item just above it.
            if (helper.getPosition() == selectedPosition[0] + 1 && selectedPosition[1] == getData().get(selectedPosition[0]).getChildren().get(0).getChildren().size() - 1) {
                if (getItem(selectedPosition[0]).getChildren().get(0).isExpand()) {
                    layoutRoot.getShapeDrawableBuilder().setTopRightRadius(ConvertUtils.dp2px(10f)).setBottomRightRadius(ConvertUtils.dp2px(0f)).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
                } else {
                    layoutRoot.getShapeDrawableBuilder().setRadius(0).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
                }
            } else {
                layoutRoot.getShapeDrawableBuilder().setRadius(0).setSolidColor(Color.parseColor("#F3F3F3")).intoBackground();
            }
        }
    }

    public interface OnTemplateSelectedListener {
        void onTemplateSelected(String classification_id);
    }
}
