/*
 * Keeps a reference to the caller's LocalMedia list and shows each entry as a center-cropped Glide
 * tile, plus one trailing add tile while there is room. Deleting edits that list in place and
 * notifies the grid. The add tile and plain taps only call back, so the caller must grow the list
 * and notify. Call setList and setSelectMax before the grid first asks for its item count.
 */
package com.telrovex.app.module.my.activity.pictureupload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrovex.app.R;
import com.telrovex.app.databinding.ItemFilterImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures picked for a feedback. While fewer than selectMax are picked, an "add"
 * tile follows them and asks the listener for more. Each picture has a delete mark that removes
 * it from the list the caller handed in, so the caller's list always holds what is shown.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Starts empty so the count is valid before setList runs; setList swaps in the caller's list
     * by reference, not as a copy.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mContext = context;
        this.mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three pictures give four items, the fourth being the add tile; nine
        // pictures give nine items and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    private boolean isAddTile(int position) {
        // True only for the slot just after the last picture, and that slot exists only while the
        // list is shorter than selectMax.
        return position == list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFilterImageBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.binding.tvDuration.setVisibility(View.GONE);
        if (isAddTile(position)) {
            holder.binding.fiv.setImageResource(R.mipmap.ic_newly_build);
            // INVISIBLE rather than GONE keeps the delete mark's space in the layout, so the add
            // tile lines up with the picture tiles.
            holder.binding.llDel.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        holder.binding.llDel.setVisibility(View.VISIBLE);
        holder.binding.llDel.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // The position is read at tap time. Both NO_POSITION, which occurs during a pending
            // layout, and the add tile's index are skipped.
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the rows from the removed index onward so their pictures and delete
                // handlers match the shifted list. For example, with three pictures, deleting
                // index 1 leaves two, and positions 1 onward are refreshed: the picture that moved
                // up and the add tile.
                notifyItemRangeChanged(index, list.size() + 1);
            }
        });
        Glide.with(holder.itemView.getContext())
                .load(list.get(position).getAvailablePath())
                .transform(new CenterCrop())
                .into(holder.binding.fiv);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemFilterImageBinding binding;

        public ViewHolder(ItemFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
