/*
 * Connects RfidHighFrequencyActivity's layout views to its fields and routes clicks from six views
 * into its single onViewClicked method. The constructor looks up each view once and fails at once
 * if one is missing or of the wrong class. It keeps every clickable view in a private field so
 * unbind can detach its listener later. unbind may run only once; afterwards the activity's bound
 * fields are null and the listeners are gone.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class RfidHighFrequencyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null marks a binding that has already been released.
   */
  private RfidHighFrequencyActivity target;

  /**
   * Each view7f field holds one clickable view only so unbind can remove its listener; plain field
   * bindings need no such reference.
   */
  private View view7f090a1b;

  private View view7f09037b;

  private View view7f09013a;

  private View view7f090113;

  private View view7f090445;

  private View view7f090416;

  public RfidHighFrequencyActivity_ViewBinding(RfidHighFrequencyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public RfidHighFrequencyActivity_ViewBinding(final RfidHighFrequencyActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, quoting the field description, when the id
    // is absent from source or the view has another class. A layout change therefore fails here,
    // not later as a NullPointerException.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rgHex = Utils.findRequiredViewAsType(source, R.id.rg_hex, "field 'rgHex'", RadioGroup.class);
    target.rgInputMethod = Utils.findRequiredViewAsType(source, R.id.rg_input_method, "field 'rgInputMethod'", RadioGroup.class);
    target.llPageSelection = Utils.findRequiredViewAsType(source, R.id.ll_page_selection, "field 'llPageSelection'", LinearLayout.class);
    target.tvPageSelection = Utils.findRequiredViewAsType(source, R.id.tv_page_selection, "field 'tvPageSelection'", TextView.class);
    // tv_storage_area is both a field and a click source: it is found once, cast for the field,
    // and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_storage_area, "field 'tvStorageArea' and method 'onViewClicked'");
    target.tvStorageArea = Utils.castView(view, R.id.tv_storage_area, "field 'tvStorageArea'", TextView.class);
    view7f090a1b = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // is re-enabled on the main thread, so a quick double tap reaches onViewClicked once; the
    // clicked view is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUidData = Utils.findRequiredViewAsType(source, R.id.tv_uid_data, "field 'tvUidData'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvVariable = Utils.findRequiredViewAsType(source, R.id.tv_variable, "field 'tvVariable'", TextView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.llVariable = Utils.findRequiredViewAsType(source, R.id.ll_variable, "field 'llVariable'", LinearLayout.class);
    target.llFileName = Utils.findRequiredViewAsType(source, R.id.ll_file_name, "field 'llFileName'", LinearLayout.class);
    target.llDataListing = Utils.findRequiredViewAsType(source, R.id.ll_data_listing, "field 'llDataListing'", LinearLayout.class);
    target.llJumpPage = Utils.findRequiredViewAsType(source, R.id.ll_jump_page, "field 'llJumpPage'", LinearLayout.class);
    // This view and the four after it are click targets only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_uid_data, "method 'onViewClicked'");
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_data, "method 'onViewClicked'");
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_variable, "method 'onViewClicked'");
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_variable, "method 'onViewClicked'");
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RfidHighFrequencyActivity target = this.target;
    // A second call is rejected rather than ignored, since the fields it would clear are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.rgHex = null;
    target.rgInputMethod = null;
    target.llPageSelection = null;
    target.tvPageSelection = null;
    target.tvStorageArea = null;
    target.tvUidData = null;
    target.tvData = null;
    target.tvVariable = null;
    target.llInput = null;
    target.llVariable = null;
    target.llFileName = null;
    target.llDataListing = null;
    target.llJumpPage = null;

    // Clearing the listener releases the anonymous class that captured target, so the view no
    // longer keeps the activity reachable.
    view7f090a1b.setOnClickListener(null);
    view7f090a1b = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
  }
}
