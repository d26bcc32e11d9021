/*
 * Connects ExcelListActivityYY to its layout. The constructor finds a title text, a RecyclerView,
 * a SmartRefreshLayout and three clickable views inside a source view, stores them into the
 * activity's fields, and routes every click to the activity's onViewClicked. The clickable views
 * are also kept in this object so unbind can detach their listeners. Call unbind once, after
 * construction; a second call throws.
 */
package com.telrovex.app.module.tubeprinter.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExcelListActivityYY_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private ExcelListActivityYY target;

    private View tvBreakSettingsView;
    private View ivBackView;
    private View btnSearchLocalFilesView;

    /**
     * Binds against the whole window decor view, so the activity's content must already be set; a
     * required view that is missing makes the lookup throw.
     */
    public ExcelListActivityYY_ViewBinding(ExcelListActivityYY target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExcelListActivityYY_ViewBinding(final ExcelListActivityYY target, View source) {
        this.target = target;

        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
        target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);

        // One lookup serves both the field and the click handler, so the same view is cast, stored
        // and kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.tv_break_settings, "field 'tvBreakSetting' and method 'onViewClicked'");
        target.tvBreakSetting = Utils.castView(view, R.id.tv_break_settings, "field 'tvBreakSetting'", TextView.class);
        tvBreakSettingsView = view;
        // DebouncingOnClickListener drops extra taps that arrive before it re-enables, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back view has no field in the activity; it is held only here so its listener can be
        // cleared.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.btn_search_local_files, "method 'onViewClicked'");
        btnSearchLocalFilesView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ExcelListActivityYY target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a later unbind call hits the check above.
        this.target = null;

        target.tvBreakTitle = null;
        target.rvRecyclerView = null;
        target.srlSmartRefreshLayout = null;
        target.tvBreakSetting = null;

        // Removing each listener drops the views' hold on the anonymous classes, which reference
        // the activity.
        tvBreakSettingsView.setOnClickListener(null);
        tvBreakSettingsView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnSearchLocalFilesView.setOnClickListener(null);
        btnSearchLocalFilesView = null;

    }
}
