/*
 * Owns a list of GetVideo.DataBean tutorials that the caller fills through addDataList, and binds
 * only each title into a row. Taps and long presses go to one listener with the row's position,
 * which the caller maps back through getDataList. Adding never notifies, so the caller must call a
 * notify method afterwards, or the RecyclerView's count falls out of step with the list.
 */
package com.telrovex.app.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.databinding.ListviewItemSoftwareInstructionsBinding;
import com.telrovex.app.module.my.bean.GetVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Tutorial video tiles, each with its title and a play mark. The adders do not notify; the caller
 * does.
 */
public class SoftwareInstructionsAdapter extends RecyclerView.Adapter<SoftwareInstructionsAdapter.ViewHolder> {
    private final Context mContext;
    private final List<GetVideo.DataBean> dataList = new ArrayList<>();
    private OnItemClikListener mOnItemClikListener;

    public SoftwareInstructionsAdapter(Context context) {
        this.mContext = context;
    }

    public List<GetVideo.DataBean> getDataList() {
        // Returns the live list, not a copy, so a caller that clears or edits it must also notify.
        return dataList;
    }

    public void addDataList(List<GetVideo.DataBean> data) {
        dataList.addAll(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListviewItemSoftwareInstructionsBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.binding.tvTitle.setText(dataList.get(position).getVideo_title());
        // The listener is attached at bind time, so one set later only reaches rows bound
        // afterwards.
        if (mOnItemClikListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClikListener.onItemClik(holder.itemView, holder.getLayoutPosition()));
            holder.itemView.setOnLongClickListener(v -> {
                mOnItemClikListener.onItemLongClik(holder.itemView, holder.getLayoutPosition());
                // Returning false leaves the long press unconsumed, so a click also follows when
                // the finger lifts.
                return false;
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ListviewItemSoftwareInstructionsBinding binding;

        public ViewHolder(ListviewItemSoftwareInstructionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClikListener {
        void onItemClik(View view, int position);

        void onItemLongClik(View view, int position);
    }

    public void setItemClikListener(OnItemClikListener listener) {
        this.mOnItemClikListener = listener;
    }
}
