/*
 * Lists auxiliary cells. Each row shows a numbered hint, the cell's content and its width, and
 * forwards taps on the content and width controls to the adapter's child click listener.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;

import java.util.List;

public class TerminalCellAdapter extends BaseQuickAdapter<TerminalCellBean, BaseViewHolder> {

    Context context;

    public TerminalCellAdapter(Context context, int layoutResId, List<TerminalCellBean> data) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TerminalCellBean item) {
        // Registers these ids so taps on them reach the child click callback instead of the row
        // click.
        helper.addOnClickListener(R.id.tvContent, R.id.imgWidthSub, R.id.tvWidth, R.id.imgWidthAdd);
        StringBuilder sb = new StringBuilder();
        // Uses the 1-based layout position, so the second row reads the auxiliary text, 2, then
        // the cell text.
        sb.append(context.getString(R.string.auxiliary)).append(helper.getLayoutPosition() + 1).append(context.getString(R.string.cell));
        helper.setText(R.id.tvIndexHint, sb.toString());
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvWidth, String.valueOf(item.getWidth()));
    }
}
