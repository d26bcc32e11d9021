/*
 * Shows a list of strings in a vertical, divided list that closes on an outside tap, and reports
 * the tapped row. The dialog is 327 dp wide. Lists of more than 8 items get a fixed 434 dp height,
 * and shorter ones pass 0 to MyDialog. A row tap dismisses first and then calls the listener with
 * the row view and its index. Long presses are ignored.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.home.adapter.HomeMyAdapter;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.RecycleViewDivider;

import java.util.ArrayList;

public class ListDialog {
    private final MyDialog dialog;

    public ListDialog(Context context, ArrayList<String> objBeanList, final OnItemClick clickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default4, null);
        int height;
        // Example: 9 items give a 434 dp height, while 8 items, an empty list or null give 0.
        if (objBeanList != null && objBeanList.size() > 8) {
            height = DpUtil.dip2px(context, 434);
        } else {
            height = 0;
        }
        dialog = new MyDialog(context, DpUtil.dip2px(context, 327), height, view, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);

        RecyclerView dViewById = view.findViewById(R.id.rv_recycler_view);

        dViewById.setLayoutManager(new LinearLayoutManager(context));
        // Each row divider is 1 dp thick.
        dViewById.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(context, 1), 0xFFE5E5E5));
        DialogUtilsAdapter adapter = new DialogUtilsAdapter(context, objBeanList);
        dViewById.setAdapter(adapter);
        adapter.setItemClikListener(new HomeMyAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View v, int position) {
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }

            @Override
            public void onItemLongClik(View v, int position) {


            }
        });
        dialog.show();

    }

    public interface OnItemClick {

        /**
         * 弹窗列表被点击了
         *
         * @param v        当前点击的item
         * @param position item索引
         */
        void onItemClick(View v, int position);
    }
}
