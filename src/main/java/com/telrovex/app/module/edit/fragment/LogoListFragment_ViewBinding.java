/*
 * Fills LogoListFragment's two RecyclerView fields by looking up their ids in the given root view,
 * and clears them again on unbind. Both views must exist in the layout, or construction fails.
 */
package com.telrovex.app.module.edit.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class LogoListFragment_ViewBinding implements Unbinder {
  private LogoListFragment target;

  @UiThread
  public LogoListFragment_ViewBinding(LogoListFragment target, View source) {
    this.target = target;

    target.rvNavigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_navigation_recycler_view, "field 'rvNavigationRecyclerView'", RecyclerView.class);
    target.rvLogoRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_logo_recycler_view, "field 'rvLogoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoListFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNavigationRecyclerView = null;
    target.rvLogoRecyclerView = null;
  }
}
