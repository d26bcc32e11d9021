package com.telrovex.app.module.my.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.sdk.utils.LogUtils;

import java.util.List;
import java.util.Map;

/**
 * Provide views to RecyclerView with data from mDataSet.
 */
public class LogsAdapter extends RecyclerView.Adapter<LogsAdapter.ViewHolder> {

    /**
     * Log tag shared by the adapter and its ViewHolder.
     */
    private static final String TAG = "LogsAdapter";

    /**
     * Held by reference and not copied, so changes to the caller's list show after the caller
     * notifies the adapter.
     */
    private List<Map<String, Object>> mDataSet;
    private OnItemClickListener onItemClickListener;

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemId;
        private final TextView itemName;
        View vItem;

        public ViewHolder(View v) {
            super(v);
            LogUtils.d(TAG, "ViewHolder ... ");
            vItem = v;
            // Define click listener for the ViewHolder's View
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.d(TAG, "Element " + getAdapterPosition() + " clicked.");
                }
            });

            itemId = (TextView) v.findViewById(R.id.log_list_item_id);
            itemName = (TextView) v.findViewById(R.id.log_list_item_name);
        }

        public TextView getTextViewId() {
            return itemId;
        }
        public TextView getTextViewName() { return itemName; }
    }

    /**
     * Initialize the dataset of the Adapter.
     *
     * @param dataSet List<Map<String, Object>> containing the data to populate views to be
     *                used by RecyclerView.
     */
    public LogsAdapter(List<Map<String, Object>> dataSet) {
        mDataSet = dataSet;
        // Calling size here makes a null dataSet fail at construction, not at first layout.
        LogUtils.i(TAG, "LogsAdapter .... mDataSet size:"+mDataSet.size());
    }

    // Create new views (invoked by the layout manager)
    @Override
    public LogsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.logs_list_item, viewGroup, false);

        LogUtils.d(TAG, "onCreateViewHolder ... ");

        return new LogsAdapter.ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(LogsAdapter.ViewHolder viewHolder, final int position) {
        LogUtils.i(TAG, "mDataSet size:"+mDataSet.size());
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        viewHolder.getTextViewId().setText(mDataSet.get(position).get("count")+ "");
        viewHolder.getTextViewName().setText(mDataSet.get(position).get("name")+ "");

        viewHolder.vItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Checked at click time, so a listener set after binding still receives clicks.
                if (onItemClickListener != null) {
                    int pos = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClik(viewHolder.itemView, pos);
                }
            }
        });

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public static interface OnItemClickListener{
        public void onItemClik(View view, int pos);
        /**
         * Never called by this adapter; only onItemClik is sent.
         */
        public void onItemLongClik(View view, int pos); }

    public void setItemClickListener(OnItemClickListener mOnItemClickListener){
        this.onItemClickListener =  mOnItemClickListener;
    }
}
