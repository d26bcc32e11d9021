/*
 * Shows a tap-to-select list dialog: the strings fill a RecyclerView with 1dp grey dividers, and
 * picking a row closes the dialog and reports the view and position to the caller. Touching
 * outside closes it with no callback.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.module.home.adapter.HomeMyAdapter;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.RecycleViewDivider;

import java.util.ArrayList;

public class DialogUtils4 {
    private final MyDialog dialog;


    public DialogUtils4(Context context, ArrayList<String> strings, final OnItemClick listener) {
        View _waitView = LayoutInflater.from(context).inflate(R.layout.dialog_recycle, null);
        // The height stays 0 for up to 8 items and becomes 434dp for more, e.g. 9 strings on a 2x
        // density screen give 868px; a null list keeps 0.
        int height =0;
        if (strings!=null){
            if (strings.size()>8){
                height = DpUtil.dip2px(context, 434);
            }
        }
        // The width is always 327dp, converted to pixels for the current screen.
        dialog = new MyDialog(context,
                DpUtil.dip2px(context, 327), height, _waitView,
                R.string.paragraph);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView recyclerview = _waitView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));


        recyclerview.addItemDecoration(new RecycleViewDivider(context,
                LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(context, 1), Color.parseColor("#e5e5e5")));

        DialogUtilsAdapter adapter = new DialogUtilsAdapter( context, strings);
        recyclerview.setAdapter(adapter);
        // Long clicks are ignored; a normal click dismisses first and only then calls the
        // listener, which may be null.
        adapter.setItemClikListener(new HomeMyAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int postion) {
                dialog.dismiss();
                if (listener!=null){
                    listener.onItemClick(view,postion);
                }
            }

            @Override
            public void onItemLongClik(View view, int postion) {

            }
        });
        dialog.show();

    }


    public interface OnItemClick {
          void onItemClick(View v, int pos);

    }
}
