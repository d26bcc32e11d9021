/*
 * Connects ExcelListActivity to its layout. The constructor finds four views by id and stores them
 * in the activity's fields, failing if any view is missing or has the wrong type. It then gives
 * the settings text, back icon and import button a debouncing click listener that forwards each
 * click to onViewClicked. The one-argument constructor searches from the window's decor view.
 * unbind clears the fields and listeners and may run only once.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExcelListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared, so a second unbind throws.
     */
    private ExcelListActivity target;

    private View view7f090986;
    private View view7f09037b;
    private View view7f090132;

    public ExcelListActivity_ViewBinding(ExcelListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExcelListActivity_ViewBinding(final ExcelListActivity target, View source) {
        this.target = target;

        View view;
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
        // The settings view is both a field and a click target, so it is found once, cast for the
        // field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_break_settings, "field 'tvBreakSetting' and method 'onViewClicked'");
        target.tvBreakSetting = Utils.castView(view, R.id.tv_break_settings, "field 'tvBreakSetting'", TextView.class);
        view7f090986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09037b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search_local_files, "method 'onViewClicked'");
        view7f090132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExcelListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBreakTitle = null;
        target.rvRecyclerView = null;
        target.srlSmartRefreshLayout = null;
        target.tvBreakSetting = null;

        // Removing the listeners drops the views' references back to the activity held by each
        // forwarding listener.
        view7f090986.setOnClickListener(null);
        view7f090986 = null;
        view7f09037b.setOnClickListener(null);
        view7f09037b = null;
        view7f090132.setOnClickListener(null);
        view7f090132 = null;
    }
}
