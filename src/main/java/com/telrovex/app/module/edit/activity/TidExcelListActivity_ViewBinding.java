/*
 * Binds TidExcelListActivity's list and title views from a root view and routes taps on the back
 * icon to the activity's onViewClicked. The constructor needs the layout already set, and unbind
 * may run only once.
 */
package com.telrovex.app.module.edit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class TidExcelListActivity_ViewBinding implements Unbinder {

  private TidExcelListActivity target;

  private View view7f09037b;

  public TidExcelListActivity_ViewBinding(TidExcelListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TidExcelListActivity_ViewBinding(final TidExcelListActivity target, View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    view7f09037b = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener ignores further taps until the main thread re-enables it after the
    // current click, so a fast double tap calls onViewClicked once.
    view7f09037b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TidExcelListActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.tvBreakTitle = null;

    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
  }
}
