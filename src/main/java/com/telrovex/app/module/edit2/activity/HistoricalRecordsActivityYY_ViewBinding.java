/*
 * Binds HistoricalRecordsActivityYY's five view fields to its layout and routes clicks on three
 * views to the activity's onViewClicked(View). tv_administration and iv_search_label serve as both
 * a field and a click source. Each of those is looked up once, cast into the activity's field, and
 * kept in a private field for listener removal, alongside iv_back. unbind() clears the activity's
 * fields and detaches all three listeners, and it can run only once.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class HistoricalRecordsActivityYY_ViewBinding implements Unbinder {
  private HistoricalRecordsActivityYY target;

  private View tvAdministrationClick;

  private View ivSearchLabelClick;

  private View ivBackClick;

  public HistoricalRecordsActivityYY_ViewBinding(HistoricalRecordsActivityYY target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HistoricalRecordsActivityYY_ViewBinding(final HistoricalRecordsActivityYY target,
      View source) {
    this.target = target;

    View view;
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.rgHistoryGroup = Utils.findRequiredViewAsType(source, R.id.rg_history_group, "field 'rgHistoryGroup'", RadioGroup.class);
    target.rbHistoryButton2 = Utils.findRequiredViewAsType(source, R.id.rb_history_button2, "field 'rbHistoryButton2'", RadioButton.class);
    // One lookup serves both the field and the listener. castView throws if the found view is not
    // a TextView, and the message names the quoted field.
    view = Utils.findRequiredView(source, R.id.tv_administration, "field 'tvAdministration' and method 'onViewClicked'");
    target.tvAdministration = Utils.castView(view, R.id.tv_administration, "field 'tvAdministration'", TextView.class);
    tvAdministrationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_label, "field 'ivSearchLabel' and method 'onViewClicked'");
    target.ivSearchLabel = Utils.castView(view, R.id.iv_search_label, "field 'ivSearchLabel'", ImageView.class);
    ivSearchLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the activity, so only the click reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoricalRecordsActivityYY target = this.target;
    // Guards against a second unbind, since the listener fields below are null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpViewPager = null;
    target.rgHistoryGroup = null;
    target.rbHistoryButton2 = null;
    target.tvAdministration = null;
    target.ivSearchLabel = null;

    // Detaching the listeners removes the views' path back to the activity through the anonymous
    // listeners.
    tvAdministrationClick.setOnClickListener(null);
    tvAdministrationClick = null;
    ivSearchLabelClick.setOnClickListener(null);
    ivSearchLabelClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
