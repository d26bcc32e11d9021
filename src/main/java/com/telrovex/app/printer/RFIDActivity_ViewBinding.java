/*
 * Connects RFIDActivity's fields and click handler to its inflated layout. The constructor looks
 * up each view by ID in the source view (the activity's decor view by default), assigns the
 * activity's fields, and puts a debouncing click listener on six views that all forward to
 * onViewClicked, which then branches on the view ID. References to the clickable views are kept so
 * unbind can detach their listeners and clear the activity's fields. Binding must happen after the
 * layout is set, since each required lookup fails if the ID is absent.
 */
package com.telrovex.app.printer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class RFIDActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private RFIDActivity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View ivBackView;
  private View textXDibianView;
  private View jianXDibianView;
  private View jiaXDibianView;
  private View tvSendView;
  private View tvToAntennaView;

  public RFIDActivity_ViewBinding(RFIDActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public RFIDActivity_ViewBinding(final RFIDActivity target, View source) {
    this.target = target;

    // Display-only view: bound to a field but given no listener.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    View view;
    // The description text is used in the error raised when this required view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so one click reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_x_dibian, "field 'textViewdibian' and method 'onViewClicked'");
    target.textViewdibian = Utils.castView(view, R.id.text_x_dibian, "field 'textViewdibian'", TextView.class);
    textXDibianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The minus, plus and both send buttons have no fields; only their listeners are set, and
    // their IDs reach the activity through the clicked view.
    view = Utils.findRequiredView(source, R.id.jian_x_dibian, "method 'onViewClicked'");
    jianXDibianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_x_dibian, "method 'onViewClicked'");
    jiaXDibianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_antenna, "method 'onViewClicked'");
    tvToAntennaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RFIDActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    target.tvBreakTitle = null;
    target.ivBack = null;
    target.textViewdibian = null;

    // Detaching listeners stops the views from holding references back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    textXDibianView.setOnClickListener(null);
    textXDibianView = null;
    jianXDibianView.setOnClickListener(null);
    jianXDibianView = null;
    jiaXDibianView.setOnClickListener(null);
    jiaXDibianView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvToAntennaView.setOnClickListener(null);
    tvToAntennaView = null;
  }
}
