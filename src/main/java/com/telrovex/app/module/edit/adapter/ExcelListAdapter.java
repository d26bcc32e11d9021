/*
 * Lists Excel file names, or shows a single placeholder row when the list is empty, with a layout
 * that depends on whether a session id is stored. Rows send taps and long presses to the item
 * listener. In manage mode a delete icon reports to the delete listener, and the placeholder's
 * login button reports to the login listener. Data is appended through addDataList, and the caller
 * decides when to refresh.
 */
package com.telrovex.app.module.edit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.bean.GetExcelList;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class ExcelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns one of these, and onCreateViewHolder inflates a layout per type; any
     * value other than 0 or 1 gets the login placeholder.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_EMPTY = 1;
    private static final int VIEW_TYPE_EMPTY_NOT_LOGGED_IN = 2;

    private Context mContext;
    private List<GetExcelList.DataBean> dataList = new ArrayList<>();
    private ExcelListAdapter.OnItemClikListener mOnItemClikListener;
    private OnBtnLoginClickListener onBtnLoginClickListener;
    /**
     * Manage mode; when true, bound rows show their delete icon.
     */
    private boolean isMange;
    private OnItemDeleteClickListener onItemDeleteClickListener;

    public ExcelListAdapter(Context context, OnItemDeleteClickListener onItemDeleteClickListener) {
        this.mContext = context;
        this.onItemDeleteClickListener = onItemDeleteClickListener;

    }

    public void setManage(boolean manage) {
        this.isMange = manage;
        // Rebinds every row so the delete icons appear or disappear at once.
        notifyDataSetChanged();
    }

    // 获取数据集合
    public List<GetExcelList.DataBean> getDataList() {
        // Returns the live list, so changes made through it show after the next notify.
        return dataList;
    }

    public void addDataList(List<GetExcelList.DataBean> data) {
        // Appends without notifying; new rows appear, and the placeholder goes away, only after
        // the caller calls a notify method.
        dataList.addAll(data);
    }

    public void addDataList(GetExcelList.DataBean data) {
        dataList.add(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Emptiness alone decides the type: with one or more items, every position is an item row.
        if (dataList.isEmpty()) {
            // 如果dataList为空，根据用户登录状态决定显示不同的布局
            if (!isLoggedIn()) {
                // 用户未登录，显示具有登录按钮的空布局
                return VIEW_TYPE_EMPTY_NOT_LOGGED_IN;
            } else {
                // 用户已登录，显示普通的空布局
                return VIEW_TYPE_EMPTY;
            }
        }
        // dataList不为空时，使用默认逻辑
        return VIEW_TYPE_ITEM;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.listview_empty_view, parent, false);
            return new EmptyViewHolder(emptyView);
        } else if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.listview_item_excel_list, parent, false);
            return new ItemViewHolder(itemView);
        } else {
            View notLoggedInView = LayoutInflater.from(mContext).inflate(R.layout.listview_empty_excel_view, parent, false);
            return new NotLoggedInViewHolder(notLoggedInView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches by holder class; the plain empty holder needs no binding.
        if (holder instanceof ExcelListAdapter.ItemViewHolder) {
            ExcelListAdapter.ItemViewHolder itemHolder = (ExcelListAdapter.ItemViewHolder) holder;
            itemHolder.tvFileName.setText(dataList.get(position).getExcel_name());

            //删除
            if (onItemDeleteClickListener != null) {
                // Visibility changes only when a delete listener was passed in; otherwise the icon
                // keeps its layout state.
                if (isMange) {
                    itemHolder.btnDelete.setVisibility(View.VISIBLE);
                    itemHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the position captured at bind time, which the full rebind
                            // from setManage refreshes.
                            onItemDeleteClickListener.onItemDeleteClickListener(position);
                        }
                    });
                } else {
                    itemHolder.btnDelete.setVisibility(View.GONE);
                }
            }

            // 设置点击事件监听器
            if (mOnItemClikListener != null) {
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at tap time, so it matches the row's current place
                        // even if items moved since binding.
                        int position = holder.getLayoutPosition();
                        mOnItemClikListener.onItemClik(holder.itemView, position);
                    }
                });
                itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        mOnItemClikListener.onItemLongClik(holder.itemView, position);
                        // Returning false leaves the long press unconsumed, so lifting the finger
                        // can also deliver onItemClik.
                        return false;
                    }
                });
            }
        } else if (holder instanceof ExcelListAdapter.NotLoggedInViewHolder) {
            ExcelListAdapter.NotLoggedInViewHolder notLoggedInHolder = (ExcelListAdapter.NotLoggedInViewHolder) holder;
            notLoggedInHolder.btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login listener is checked at tap time, so it may be set after the
                    // placeholder is bound.
                    if (onBtnLoginClickListener != null) {
                        onBtnLoginClickListener.OnBtnLoginClickListener();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 如果数据集合为空，返回1显示一个空布局，否则返回数据集合的大小
        return dataList.isEmpty() ? 1 : dataList.size();
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClickListener(int position);
    }

    public interface OnItemClikListener {
        void onItemClik(View v, int position);

        void onItemLongClik(View v, int position);
    }

    public interface OnBtnLoginClickListener {
        void OnBtnLoginClickListener();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView btnDelete;
        private TextView tvFileName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class NotLoggedInViewHolder extends RecyclerView.ViewHolder {
        private Button btnLogin;

        public NotLoggedInViewHolder(View itemView) {
            super(itemView);
            btnLogin = itemView.findViewById(R.id.btn_login);
        }
    }

    private boolean isLoggedIn() {
        final String sessionId = SharePreUtil.getSessionId();
        // A null or empty session id counts as logged out. This is read on each getItemViewType
        // call, so logging in swaps the placeholder at the next refresh.
        if (TextUtils.isEmpty(sessionId)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rows bound before this is set get no click listeners until they are rebound.
     */
    public void setItemClikListener(ExcelListAdapter.OnItemClikListener l) {
        this.mOnItemClikListener = l;
    }

    public void setLoginClikListener(ExcelListAdapter.OnBtnLoginClickListener l) {
        this.onBtnLoginClickListener = l;
    }
}
