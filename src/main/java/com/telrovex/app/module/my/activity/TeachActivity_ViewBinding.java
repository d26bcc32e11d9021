/*
 * Binds TeachActivity's views and clicks; the code is ButterKnife-generated. The constructor
 * assigns the title, tab layout, pager and machine-type label fields. It also attaches debouncing
 * listeners on the back icon and the machine-type row that forward to onViewClicked. unbind clears
 * those fields, detaches both listeners, and throws if it is called again.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public class TeachActivity_ViewBinding implements Unbinder {
  private TeachActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View ivBackView;

  private View llMachineTypeView;

  public TeachActivity_ViewBinding(TeachActivity target) {
    // The lookup starts at the window's decor view, so each id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeachActivity_ViewBinding(final TeachActivity target, View source) {
    this.target = target;

    View view;
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.tvMachineType = Utils.findRequiredViewAsType(source, R.id.tv_machine_type, "field 'tvMachineType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The machine-type row is a click target only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_machine_type, "method 'onViewClicked'");
    llMachineTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeachActivity target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.stTabLayout = null;
    target.vpViewPager = null;
    target.tvMachineType = null;

    // The listeners capture the activity, so detaching them drops the views' references to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMachineTypeView.setOnClickListener(null);
    llMachineTypeView = null;
  }
}
