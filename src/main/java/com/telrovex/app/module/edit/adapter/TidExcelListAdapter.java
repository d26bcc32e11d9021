package com.telrovex.app.module.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists files by name in a RecyclerView and forwards clicks, long clicks and delete-button taps as
 * row positions. The adapter holds the file list; callers add to it and read it back to map a
 * reported position to its File. The listeners are attached while rows bind, so they must be set
 * before rows are shown.
 */
public class TidExcelListAdapter extends RecyclerView.Adapter<TidExcelListAdapter.ViewHolder> {
    /**
     * Starts empty. getDataList returns this same list, so changes made through it change what the
     * adapter shows.
     */
    private List<File> dataList = new ArrayList<>();
    private Context mContext;
    private OnItemClikListener mOnItemClikListener;
    OnItemDeleteClickListener onItemDeleteClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View btnDelete;
        private TextView tvFileName;

        public ViewHolder(View itemView) {
            super(itemView);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
        }
    }

    public TidExcelListAdapter(Context context, OnItemDeleteClickListener deleteClick) {
        mContext = context;
        onItemDeleteClickListener = deleteClick;
    }

    public List<File> getDataList() {
        return dataList;
    }

    /**
     * Appends without notifying the RecyclerView, so callers refresh it after adding.
     */
    public void addDataList(List<File> dataList) {
        this.dataList.addAll(dataList);
    }

    public void addDataList(File dataBeanBean) {
        this.dataList.add(dataBeanBean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_excel_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvFileName.setText(dataList.get(position).getName());
        // Rows bound before a click listener was set keep no listener until they are bound again.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows the row if items shift without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemClik(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClikListener.onItemLongClik(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the plain click
                    // callback can also fire when the finger lifts.
                    return false;
                }
            });
        }
        // The delete button is wired only when a delete listener was passed to the constructor,
        // and it calls that listener.
        if (onItemDeleteClickListener != null) {
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // Only the position is passed, and the listener looks up the File through
                    // getDataList.
                    onItemDeleteClickListener.onItemDeleteClickListener(pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnItemClikListener {
        void onItemClik(View view, int pos);

        void onItemLongClik(View view, int pos);
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClickListener(int pos);
    }

    public void setItemClikListener(OnItemClikListener onItemClikListener) {
        this.mOnItemClikListener = onItemClikListener;
    }
}
