/*
 * Connects the fragment's two view fields to views from the inflated layout and clears them again.
 * Each lookup throws an exception naming the field if the id is missing or the view has the wrong
 * type.
 */
package com.telrovex.app.module.my.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 软件说明
 */
public class SoftwareInstructionsFragment_ViewBinding implements Unbinder {
  private SoftwareInstructionsFragment target;

  @UiThread
  public SoftwareInstructionsFragment_ViewBinding(
      SoftwareInstructionsFragment target,
      View source) {
    this.target = target;

    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SoftwareInstructionsFragment target = this.target;
    // Unbinding is one-shot: target is nulled first, so a second call throws here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlSmartRefreshLayout = null;
  }
}
