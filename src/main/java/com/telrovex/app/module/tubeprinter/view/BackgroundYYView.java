/*
 * Shows a list of strings as a four-column grid whose cells are separated by 3-pixel lines in one
 * colour. A tap on a cell is passed to the caller's CallbackUtils as true plus the tapped item.
 * The adapter exists from construction onward, so setDataSource and setCallback can be called in
 * any order afterwards.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.adapter.BackgroundYYAdapter;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.GridItemDecoration;

import java.util.ArrayList;

public class BackgroundYYView extends FrameLayout {

    private RecyclerView rvBackgroundYyRecyclerView;

    private BackgroundYYAdapter backgroundYYAdapter;

    private CallbackUtils callback;

    private ArrayList<String> dataSource;

    /**
     * addData appends to what the adapter already shows, so two calls display both lists one after
     * the other. The field keeps only the latest list.
     */
    public void setDataSource(ArrayList<String> dataSource) {
        this.dataSource = dataSource;
        backgroundYYAdapter.addData(dataSource);
    }

    public void setCallback(CallbackUtils callback) {
        this.callback = callback;
    }

    public BackgroundYYView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BackgroundYYView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // When inflating with this as root, the layout is attached as a child of this view, and
        // findViewById then searches inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.recycleview_yy, this);
        rvBackgroundYyRecyclerView = view.findViewById(R.id.rv_recycler_view_yy);
        rvBackgroundYyRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(getContext());
        builder.horColor(R.color.image_yy_line_color);
        builder.verColor(R.color.image_yy_line_color);
        builder.horSize(3);
        builder.verSize(3);
        rvBackgroundYyRecyclerView.addItemDecoration(new GridItemDecoration(builder));
        // A null item animator makes added or changed cells redraw at once, without animation.
        rvBackgroundYyRecyclerView.setItemAnimator(null);
        backgroundYYAdapter =  new BackgroundYYAdapter(getContext());
        rvBackgroundYyRecyclerView.setAdapter(backgroundYYAdapter);

        backgroundYYAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The callback is read at tap time, so one set after items appear still takes
                // effect. While it is null, taps are ignored.
                if (callback != null) {
                    callback.onCallback(true, adapter.getItem(position));
                }
            }
        });
    }
}
