/*
 * Single-choice list of error books that shows each name. A check mark appears on the row whose
 * layout position equals selectedPosition.
 */
package com.telrovex.app.module.a4print.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.bean.ErrorBook;

import java.util.List;

public class ChooseErrorBookAdapter extends BaseQuickAdapter<ErrorBook, BaseViewHolder> {
    /**
     * -1 means nothing is chosen. setSelectedPosition only stores the index, so rows change only
     * when they are next bound.
     */
    private int selectedPosition=-1;
    public ChooseErrorBookAdapter(List<ErrorBook> data) {
        super(R.layout.list_item_error_book, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorBook item) {
        helper.setText(R.id.errorBookName,item.name);
        // While nothing is selected, the check mark's visibility is not touched and stays as the
        // layout defines it.
        if (selectedPosition!=-1) {
            helper.setVisible(R.id.errorBookYes, selectedPosition == helper.getLayoutPosition());
        }
    }
}
