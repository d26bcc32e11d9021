/*
 * Wires SelectSeriesActivity to its layout: the title, skip and back views go into activity
 * fields, and eleven views get a debounced click listener that forwards to onViewClicked. Each
 * view with a listener is also kept in its own field, so unbind can later detach exactly those
 * listeners. The one-argument constructor searches the window's decor view, so it only finds the
 * views once the activity's content has been set. unbind clears both the activity's fields and the
 * listeners, and fails if called twice.
 */
package com.telrovex.app.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class SelectSeriesActivity_ViewBinding implements Unbinder {
  private SelectSeriesActivity target;

  /**
   * One field per view that receives a listener; each is only read again in unbind.
   */
  private View view7f080719;

  private View view7f080260;

  private View view7f080361;

  private View view7f0803a6;

  private View view7f080362;

  private View view7f080363;

  private View view7f0803ab;

  private View view7f0803ce;

  private View view7f080360;

  private View view7f0803a5;

  private View view7f0803a3;

  public SelectSeriesActivity_ViewBinding(SelectSeriesActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSeriesActivity_ViewBinding(final SelectSeriesActivity target, View source) {
    this.target = target;

    View view;
    // The title gets no listener; the activity only sets its text.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    // Skip is both a field and a click target, so a single lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view7f080719 = view;
    // Each anonymous listener captures the final target, which is why unbind must remove them to
    // stop the views holding the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The series tiles from here on only get listeners; the activity keeps no field for them, so
    // the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.ll_50_series, "method 'onViewClicked'");
    view7f080361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_famil_qmxx, "method 'onViewClicked'");
    view7f0803a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_66_series, "method 'onViewClicked'");
    view7f080362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_80_series, "method 'onViewClicked'");
    view7f080363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_library, "method 'onViewClicked'");
    view7f0803ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my, "method 'onViewClicked'");
    view7f0803ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_210e_series, "method 'onViewClicked'");
    view7f080360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_m4, "method 'onViewClicked'");
    view7f0803a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_p70, "method 'onViewClicked'");
    view7f0803a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSeriesActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views of a layout that is being torn
    // down.
    target.tvBreakTitle = null;
    target.tvSkip = null;
    target.ivBack = null;

    // Every listener set in the constructor is removed in turn, and the stored views are dropped
    // after it.
    view7f080719.setOnClickListener(null);
    view7f080719 = null;
    view7f080260.setOnClickListener(null);
    view7f080260 = null;
    view7f080361.setOnClickListener(null);
    view7f080361 = null;
    view7f0803a6.setOnClickListener(null);
    view7f0803a6 = null;
    view7f080362.setOnClickListener(null);
    view7f080362 = null;
    view7f080363.setOnClickListener(null);
    view7f080363 = null;
    view7f0803ab.setOnClickListener(null);
    view7f0803ab = null;
    view7f0803ce.setOnClickListener(null);
    view7f0803ce = null;
    view7f080360.setOnClickListener(null);
    view7f080360 = null;
    view7f0803a5.setOnClickListener(null);
    view7f0803a5 = null;
    view7f0803a3.setOnClickListener(null);
    view7f0803a3 = null;
  }
}
