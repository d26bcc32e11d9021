/*
 * Binds LogsActivity's views and click handlers. The constructor looks up the list, title and
 * settings views by id and stores them in the activity's fields. It routes clicks on the settings
 * text and the back icon to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and detaching both listeners, and it may run only once.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class LogsActivity_ViewBinding implements Unbinder {
  private LogsActivity target;

  private View view7f090986;

  private View view7f09037b;

  /**
   * Uses the window's decor view as the root in which the ids are searched.
   */
  public LogsActivity_ViewBinding(LogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogsActivity_ViewBinding(final LogsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.logs_list, "field 'recyclerView'", RecyclerView.class);
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    View view;
    // The settings view is looked up once and serves both as the field and as a click source, so
    // it is kept in a field to detach later.
    view = Utils.findRequiredView(source, R.id.tv_break_settings, "field 'tvSettings' and method 'onViewClicked'");
    target.tvSettings = Utils.castView(view, R.id.tv_break_settings, "field 'tvSettings'", TextView.class);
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
  }

  @Override
  public void unbind() {
    LogsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvBreakTitle = null;
    target.tvSettings = null;

    view7f090986.setOnClickListener(null);
    view7f090986 = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
  }
}
