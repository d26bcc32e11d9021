/*
 * Wires a GraffitiActivityYY instance to its layout. The constructor looks up seven views by
 * resource id and stores them in the activity's fields. It then attaches debouncing click
 * listeners to nine other views, and every one of them forwards to the activity's single
 * onViewClicked(View) handler. The click views are also kept in private fields so that unbind()
 * can detach their listeners later. Lookups run against the window's decor view, so binding must
 * happen after the activity's content view is set. unbind() may be called only once, and after it
 * the activity's bound fields are null.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class GraffitiActivityYY_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). A null value marks the bindings as already
   * released, which unbind() checks.
   */
  private GraffitiActivityYY target;

  /**
   * Each of these nine fields holds a view whose click listener was installed by the constructor.
   * They are kept only so unbind() can remove the listener and drop the reference.
   */
  private View ivBackClick;

  private View btnCarryOutClick;

  private View rlSelectBrushSize1Click;

  private View rlSelectBrushSize2Click;

  private View rlSelectBrushSize3Click;

  private View rlSelectBrushSize4Click;

  private View rlSelectBrushSize5Click;

  private View ivBackOffClick;

  private View ivRevokeClick;

  public GraffitiActivityYY_ViewBinding(GraffitiActivityYY target) {
    // Uses the whole window's decor view as the search root, so every id must exist somewhere in
    // the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public GraffitiActivityYY_ViewBinding(final GraffitiActivityYY target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is absent or the view has
    // the wrong type, and the message names the quoted field. A layout change therefore fails at
    // bind time rather than later with a null field. The activity's fields must not be private for
    // these assignments to compile.
    target.flGraffiti = Utils.findRequiredViewAsType(source, R.id.fl_graffiti, "field 'flGraffiti'", FrameLayout.class);
    target.rbSelectBrushSize1 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size1, "field 'rbSelectBrushSize1'", RadioButton.class);
    target.rbSelectBrushSize2 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size2, "field 'rbSelectBrushSize2'", RadioButton.class);
    target.rbSelectBrushSize3 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size3, "field 'rbSelectBrushSize3'", RadioButton.class);
    target.rbSelectBrushSize4 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size4, "field 'rbSelectBrushSize4'", RadioButton.class);
    target.rbSelectBrushSize5 = Utils.findRequiredViewAsType(source, R.id.rb_select_brush_size5, "field 'rbSelectBrushSize5'", RadioButton.class);
    target.rgBrushFunction = Utils.findRequiredViewAsType(source, R.id.rg_brush_function, "field 'rgBrushFunction'", RadioGroup.class);
    // From here on, views that are only click targets are looked up without a typed cast. The same
    // local variable is reused for each one before its listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once. Every listener passes the tapped view, so the activity tells
    // the nine sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_carry_out, "method 'onViewClicked'");
    btnCarryOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size1, "method 'onViewClicked'");
    rlSelectBrushSize1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size2, "method 'onViewClicked'");
    rlSelectBrushSize2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size3, "method 'onViewClicked'");
    rlSelectBrushSize3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size4, "method 'onViewClicked'");
    rlSelectBrushSize4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_brush_size5, "method 'onViewClicked'");
    rlSelectBrushSize5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_off, "method 'onViewClicked'");
    ivBackOffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_revoke, "method 'onViewClicked'");
    ivRevokeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GraffitiActivityYY target = this.target;
    // A second call fails loudly instead of touching listener fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps means a repeat call hits the check above even if
    // a later line throws.
    this.target = null;

    // Drops the activity's references to its views so they can be collected once the activity is
    // gone.
    target.flGraffiti = null;
    target.rbSelectBrushSize1 = null;
    target.rbSelectBrushSize2 = null;
    target.rbSelectBrushSize3 = null;
    target.rbSelectBrushSize4 = null;
    target.rbSelectBrushSize5 = null;
    target.rgBrushFunction = null;

    // Each anonymous listener holds the activity as target. Removing the listeners keeps the views
    // from holding the activity reachable after unbinding.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    btnCarryOutClick.setOnClickListener(null);
    btnCarryOutClick = null;
    rlSelectBrushSize1Click.setOnClickListener(null);
    rlSelectBrushSize1Click = null;
    rlSelectBrushSize2Click.setOnClickListener(null);
    rlSelectBrushSize2Click = null;
    rlSelectBrushSize3Click.setOnClickListener(null);
    rlSelectBrushSize3Click = null;
    rlSelectBrushSize4Click.setOnClickListener(null);
    rlSelectBrushSize4Click = null;
    rlSelectBrushSize5Click.setOnClickListener(null);
    rlSelectBrushSize5Click = null;
    ivBackOffClick.setOnClickListener(null);
    ivBackOffClick = null;
    ivRevokeClick.setOnClickListener(null);
    ivRevokeClick = null;
  }
}
