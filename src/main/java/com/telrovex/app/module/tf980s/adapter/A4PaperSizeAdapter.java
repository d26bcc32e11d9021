/*
 * Shows each string in a row and displays the check icon only on the row whose layout position
 * equals selectedPosition. The selected index starts at 0, so the first row is shown as checked
 * until setSelectedPosition is called.
 */
package com.telrovex.app.module.tf980s.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

public class A4PaperSizeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition=0;
    public A4PaperSizeAdapter(int layoutResId, List<String> datas) {
        super(layoutResId, datas);
    }

    /**
     * There is no bounds check, so a position outside the list hides every icon. The full refresh
     * rebinds all rows, which removes the icon from the row that was checked before.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView textView = baseViewHolder.getView(R.id.tvLabel);
        textView.setText(s);
        ImageView img = baseViewHolder.getView(R.id.ivSelect);
        // Both branches set the visibility, so a recycled row never keeps an icon left over from
        // its last binding.
        if (baseViewHolder.getLayoutPosition() == selectedPosition) {
            img.setVisibility(View.VISIBLE);
        }else {
            img.setVisibility(View.GONE);
        }
    }
}
