/*
 * Binds each stored query string to a row. The owner of the adapter handles the taps.
 */
package com.telrovex.app.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;

import java.util.List;

/**
 * Search history rows: the query text and a delete button, reported as an item-child click.
 */
public class RecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecordAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.historyRecord, item);
        // Registering the delete view lets the owner's item-child listener tell a delete tap apart
        // from a tap on the row itself.
        helper.addOnClickListener(R.id.deleteRecord);
    }
}
