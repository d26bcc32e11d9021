/*
 * Connects IdentificationResultActivity's fields to its layout views and sends clicks on the
 * settings text and the back button to onViewClicked. The constructor finds each view by id, casts
 * it, stores it on the target, and keeps each view that has a listener so unbind can detach it. A
 * second unbind throws.
 */
package com.telrovex.app.module.edit2.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * Binds the activity's views by id and routes every listed click to target.onViewClicked; unbind()
 * reverses both steps.
 */
public class IdentificationResultActivity_ViewBinding implements Unbinder {
  private IdentificationResultActivity target;

  private View ivBackView;

  private View tvBreakSettingsView;

  public IdentificationResultActivity_ViewBinding(IdentificationResultActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public IdentificationResultActivity_ViewBinding(final IdentificationResultActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has a different type.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_break_settings, "field 'tvSettings' and method 'onViewClicked'");
    target.tvSettings = Utils.castView(view, R.id.tv_break_settings, "field 'tvSettings'", TextView.class);
    tvBreakSettingsView = view;
    // After one click, further debounced clicks are ignored until the main thread lets them
    // through again, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", View.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentificationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call fails the check above.
    this.target = null;

    target.tvBreakTitle = null;
    target.tvSettings = null;
    target.viewTitle = null;
    target.etContent = null;

    // Listeners are removed so the views no longer hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBreakSettingsView.setOnClickListener(null);
    tvBreakSettingsView = null;
  }
}
