/*
 * The string list sets both the row count and each row's text. One listener, set through
 * setItemClikListener, receives both taps and long presses. The list is held by reference, so a
 * caller that edits it must notify the adapter itself. The listener can be set or replaced at any
 * time because each click reads the field when it fires.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.home.adapter.HomeMyAdapter;

import java.util.ArrayList;

/**
 * One text row per string for the list dialogs; a tap reports the row's current position.
 */
public class DialogUtilsAdapter extends RecyclerView.Adapter<DialogUtilsAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<String> list;
    private HomeMyAdapter.OnItemClikListener mOnItemClikListener;

    public DialogUtilsAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        // A null list is replaced by an empty one, so getItemCount returns 0 and no rows are
        // bound.
        this.list = list != null ? list : new ArrayList<String>();
    }

    public void setItemClikListener(HomeMyAdapter.OnItemClikListener mOnItemClikListener) {
        this.mOnItemClikListener = mOnItemClikListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attach is false because RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_item_dialog_utils4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position));
        // The listeners are set again on every bind and replace the old ones, so a recycled row
        // never keeps the previous row's handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClikListener != null) {
                    // The position is read at click time rather than captured at bind, so a row
                    // that has moved since binding reports where it is now.
                    mOnItemClikListener.onItemClik(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemClikListener != null) {
                    mOnItemClikListener.onItemLongClik(holder.itemView, holder.getLayoutPosition());
                }
                // Returning false leaves the long press unconsumed, so lifting the finger can
                // still fire the click listener and with it onItemClik.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
