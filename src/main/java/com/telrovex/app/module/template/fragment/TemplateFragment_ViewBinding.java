/*
 * Connects TemplateFragment to its layout. It finds the tab layout and view pager as required
 * views of the expected types, and it routes clicks on the search icon through a debouncing
 * listener to onViewClicked. unbind reverses all of this, and it may run only once per binding.
 */
package com.telrovex.app.module.template.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.NoScrollViewPager;

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  private View view7f0903e7;

  public TemplateFragment_ViewBinding(final TemplateFragment target, View source) {
    this.target = target;

    View view;
    target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.st_tab_layout, "field 'stTabLayout'", SlidingTabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search_template, "method 'onViewClicked'");
    // The clicked view is kept in this field so unbind can remove its listener later.
    view7f0903e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TemplateFragment target = this.target;
    // A second unbind fails fast because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stTabLayout = null;
    target.vpViewPager = null;

    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
  }
}
