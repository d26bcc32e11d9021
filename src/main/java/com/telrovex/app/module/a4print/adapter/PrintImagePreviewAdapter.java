/*
 * Lists print pages with a thumbnail, a one-based page number and a check box whose state mirrors
 * PrintItem.isChecked. Check box taps are routed as child clicks, and getSelectedData collects the
 * checked items.
 */
package com.telrovex.app.module.a4print.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.a4print.bean.PrintItem;

import java.util.ArrayList;
import java.util.List;

public class PrintImagePreviewAdapter extends BaseQuickAdapter<PrintItem, BaseViewHolder> {


    public PrintImagePreviewAdapter(int layoutId) {
        super(layoutId);


    }

    /**
     * Returns a new list of the checked items in adapter order, which is empty when none is
     * checked. Changing this list does not alter the adapter's data, though the items themselves
     * are shared.
     */
    public List<PrintItem> getSelectedData() {
        List<PrintItem> data = getData();
        List<PrintItem> newData = new ArrayList<>();

        for (PrintItem datum : data) {
            if (datum.isChecked()) {
                newData.add(datum);
            }
        }
        return newData;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PrintItem printItem) {
        baseViewHolder.addOnClickListener(R.id.cb_check_box);
        CheckBox cb_check_box = baseViewHolder.getView(R.id.cb_check_box);
        cb_check_box.setChecked(printItem.isChecked());
        ImageView ivPrintList = baseViewHolder.getView(R.id.ivPrintList);
        TextView tvPrintNumber = baseViewHolder.getView(R.id.tvPrintNumber);
        // A missing bitmap leaves the image view as it was.
        if (printItem != null && printItem.getBitmap() != null) {
            ivPrintList.setImageBitmap(printItem.getBitmap());
        }

        // The label is the position plus one, so the third row shows 3.
        tvPrintNumber.setText((baseViewHolder.getLayoutPosition() + 1) + "");
    }


}
