/*
 * Connects TemplateActivity's views to its fields and sends taps on three views (ll_machine_type,
 * iv_search_template, iv_back) to the activity's one onViewClicked handler. The constructor looks
 * each view up by id under a root view and stores it in the activity. It also keeps each clickable
 * view in a field of its own so unbind can later strip its listener. unbind may run only once,
 * since it clears target first and throws on a second call.
 */
package com.telrovex.app.module.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;

public class TemplateActivity_ViewBinding implements Unbinder {
  private TemplateActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the activity has no
   * field for the search and back icons.
   */
  private View view7f090542;

  private View view7f0903e7;

  private View view7f09037b;

  public TemplateActivity_ViewBinding(TemplateActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set;
    // a missing required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public TemplateActivity_ViewBinding(final TemplateActivity target, View source) {
    this.target = target;

    View view;
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_machine_type, "field 'llMachineType' and method 'onViewClicked'");
    target.llMachineType = Utils.castView(view, R.id.ll_machine_type, "field 'llMachineType'", LinearLayout.class);
    view7f090542 = view;
    // The debouncing listener lets quick repeated taps reach onViewClicked once, and it passes the
    // tapped view so one handler can serve all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search_template, "method 'onViewClicked'");
    view7f0903e7 = view;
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
    TemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMachineType = null;
    target.tvTitle = null;
    target.llMachineType = null;
    target.stTabLayout = null;
    target.vpViewPager = null;

    // Each listener is an inner class holding target, so clearing it drops the view's reference to
    // the activity.
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
  }
}
