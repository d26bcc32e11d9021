/*
 * Binds a caller-owned list of NationalRegion beans to rows inflated from the item binding, and
 * passes taps and long presses to one listener. The list is kept by reference, so the caller
 * changes it and notifies the adapter itself. The listener must be set before rows are bound,
 * because the handlers are attached during binding.
 */
package com.telrovex.app.module.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.databinding.ListviewItemNationalRegionBinding;
import com.telrovex.app.module.login.bean.NationalRegion;

import java.util.List;

/**
 * Rows of regions, each with its name and "+code". The clicked row's position is handed to the
 * listener.
 */
public class NationalRegionAdapter extends RecyclerView.Adapter<NationalRegionAdapter.ViewHolder> {
    private final Context mContext;
    private final List<NationalRegion> dataList;
    private OnItemClikListener mOnItemClikListener;

    public NationalRegionAdapter(Context context, List<NationalRegion> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ListviewItemNationalRegionBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        NationalRegion bean = dataList.get(position);
        holder.binding.tvNationalRegionName.setText(bean.getName());
        // The code is stored without its sign, so "86" shows as "+86".
        holder.binding.tvNationalRegionNumber.setText("+" + bean.getCode());
        // With no listener at bind time the row gets no handlers, and a listener set later only
        // reaches rows bound after it.
        if (mOnItemClikListener != null) {
            // The position is read when the tap happens rather than captured at bind time, so it
            // stays right after rows move.
            holder.itemView.setOnClickListener(v -> mOnItemClikListener.onItemClik(holder.itemView, holder.getLayoutPosition()));
            holder.itemView.setOnLongClickListener(v -> {
                mOnItemClikListener.onItemLongClik(holder.itemView, holder.getLayoutPosition());
                // Returning false leaves the long press unconsumed, so Android also delivers a
                // normal click when the finger lifts, and the listener can get both calls.
                return false;
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ListviewItemNationalRegionBinding binding;

        public ViewHolder(ListviewItemNationalRegionBinding binding) {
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
