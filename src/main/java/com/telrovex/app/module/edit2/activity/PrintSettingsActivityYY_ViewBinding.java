/*
 * Wires PrintSettingsActivityYY's seven annotated view fields to views under a root, and routes
 * clicks on iv_back, jian_s, jia_s and tv_confirm to the activity's onViewClicked through
 * debouncing listeners. The four clicked views are kept here so that unbind can remove their
 * listeners. unbind then nulls the activity's fields and can succeed only once. A missing id or a
 * wrong view type makes the constructor throw.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PrintSettingsActivityYY_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value here is what makes a second unbind call throw.
     */
    private PrintSettingsActivityYY target;
    private View ivBackView;
    private View jianSView;
    private View jiaSView;
    private View tvConfirmView;

    /**
     * Searches the activity window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public PrintSettingsActivityYY_ViewBinding(PrintSettingsActivityYY target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrintSettingsActivityYY_ViewBinding(final PrintSettingsActivityYY target, View source) {
        this.target = target;

        // The seek bar is found under R.id.tv_print_density and type-checked as SeekBar, so in
        // this screen's layout that id must name a SeekBar.
        target.textN = Utils.findRequiredViewAsType(source, R.id.tv_print_density, "field 'textN'", SeekBar.class);
        target.textS = Utils.findRequiredViewAsType(source, R.id.text_s, "field 'textS'", TextView.class);
        target.tvSTag = Utils.findRequiredViewAsType(source, R.id.tv_s_tag, "field 'tvSTag'", TextView.class);
        target.rgPrintingCutter = Utils.findRequiredViewAsType(source, R.id.switchHighlight, "field 'rgPrintingCutter'", Switch.class);
        target.rgBlankArea = Utils.findRequiredViewAsType(source, R.id.rg_blank_area, "field 'rgBlankArea'", RadioGroup.class);
        target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
        target.textNValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'textNValue'", TextView.class);
        // Click-only bindings: the activity has no field for these views, so the references kept
        // here are the only way unbind can reach them.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Each listener captures the final target and passes the clicked view on, leaving
        // onViewClicked to tell the four buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jian_s, "method 'onViewClicked'");
        jianSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jia_s, "method 'onViewClicked'");
        jiaSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the activity's fields first and then detaches each listener, which drops the
     * listener's captured reference to the activity.
     */
    @Override
    public void unbind() {
        PrintSettingsActivityYY target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textN = null;
        target.textS = null;
        target.tvSTag = null;
        target.rgPrintingCutter = null;
        target.rgBlankArea = null;
        target.tvBreakTitle = null;
        target.textNValue = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        jianSView.setOnClickListener(null);
        jianSView = null;
        jiaSView.setOnClickListener(null);
        jiaSView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
