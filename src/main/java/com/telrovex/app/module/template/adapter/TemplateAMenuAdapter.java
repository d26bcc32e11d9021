/*
 * Shows classification entries as rows with a name and a check mark. The mark shows whether the
 * row's index is in a public set of selected positions that outside code edits. Rows are added
 * through the add methods or through the live list from getDataList. None of these refresh the
 * view, so callers must call notifyDataSetChanged afterwards. Click and long-click callbacks are
 * attached only if a listener was set before the rows bind.
 */
package com.telrovex.app.module.template.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 模板分类菜单Adapter
 */
public class TemplateAMenuAdapter extends RecyclerView.Adapter<TemplateAMenuAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Holds list indices rather than ids, so the entries are only correct while the list keeps its
     * order. Insertions or removals before a stored index make it point at a different entry.
     */
    public HashSet<Integer> positionSet = new HashSet<>();

    private List<TemplateClassificationGet.DataBean> dataList = new ArrayList<>();

    public TemplateAMenuAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the internal list itself, so anything added through it changes what the adapter
     * shows on the next refresh.
     */
    public List<TemplateClassificationGet.DataBean> getDataList() {
        return dataList;
    }

    /**
     * Appends without notifying the view, and the same holds for the single-item overload below.
     */
    public void addDataList(List<TemplateClassificationGet.DataBean> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(TemplateClassificationGet.DataBean dataBean) {
        this.dataList.add(dataBean);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.listview_item_template_a_menu, parent, false);
        final ViewHolder myViewHolder = new ViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TemplateClassificationGet.DataBean dataBean = dataList.get(position);
        holder.tvMenuName.setText(dataBean.getClassification_name());

        if (positionSet.contains(position)) {
            holder.ivMenuSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space in the layout, so the row does not shift when its
            // selection toggles.
            holder.ivMenuSelect.setVisibility(View.INVISIBLE);
        }

        //如果设置了回调，则设置点击事件
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position when the click happens rather than the bound
                    // position, so the reported index stays right if rows have moved without
                    // rebinding.
                    int position = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, position);
                    //返回true 表示消耗了事件 事件不会继续传递
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private OnItemClikListener mOnItemClikListener;

    public void setItemClikListener(final OnItemClikListener onItemClikListener) {
        this.mOnItemClikListener = onItemClikListener;
    }

    public interface OnItemClikListener {
        void onItemClik(View v, int pos);

        void onItemLongClik(View v, int pos);
    }

    /**
     * Looks up the name text and the selection mark once per inflated row, so binding does not
     * search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMenuName;
        private ImageView ivMenuSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMenuName = itemView.findViewById(R.id.tv_menu_name);
            ivMenuSelect = itemView.findViewById(R.id.iv_menu_select);
        }
    }
}
