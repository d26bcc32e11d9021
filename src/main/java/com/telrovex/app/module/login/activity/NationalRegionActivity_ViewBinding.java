/*
 * Connects NationalRegionActivity's annotated fields and its back-button handler to the views in
 * its layout, in the form ButterKnife generates. The constructor finds each view by id and assigns
 * it to the matching field on the activity. It also wires the back arrow to onViewClicked. unbind
 * reverses all of this and may run only once per binding.
 */
package com.telrovex.app.module.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class NationalRegionActivity_ViewBinding implements Unbinder {
  private NationalRegionActivity target;

  private View ivBackView;

  public NationalRegionActivity_ViewBinding(NationalRegionActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NationalRegionActivity_ViewBinding(final NationalRegionActivity target, View source) {
    this.target = target;

    // The description string only labels the error thrown when the id is missing or the view has
    // the wrong type.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NationalRegionActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.rvRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
