/*
 * Binds the rows of a popup menu of folder actions, each showing an icon and a label. The delete
 * action is drawn in red, and a divider appears under every row but the last.
 */
package com.telrovex.app.module.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.history.bean.CategoryFolderItemData;

import java.util.List;

public class CategoryFolderAdapter extends BaseQuickAdapter<CategoryFolderItemData, BaseViewHolder> {
    public CategoryFolderAdapter(List<CategoryFolderItemData> data) {
        super(R.layout.item_folder_popup_label,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryFolderItemData item) {
        TextView tv_folder_pot_window = helper.getView(R.id.tv_folder_pot_window);
        // The delete row is found by comparing its label with the localized folder_delete string,
        // so an item's text must match that resource exactly to turn red.
        tv_folder_pot_window.setTextColor(item.getText().equals(PrintApplication.getContext().getString(R.string.folder_delete)) ? ContextCompat.getColor(tv_folder_pot_window.getContext(), R.color.EB0404) : ContextCompat.getColor(tv_folder_pot_window.getContext(), R.color.black3));
        ImageView imageView = helper.getView(R.id.iv_folder_pot_window);
        imageView.setImageDrawable(item.getDrawable());
        TextView textView = helper.getView(R.id.tv_folder_pot_window);
        textView.setText(item.getText());
        View view = helper.getView(R.id.divider_folder_pot_window);
        // Set both ways because rows are recycled; a reused view would otherwise keep the previous
        // row's divider state.
        if (helper.getAdapterPosition()==getData().size()-1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
