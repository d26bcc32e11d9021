/*
 * Connects the fragment's view fields to an inflated layout and routes delete-button clicks to the
 * fragment's onViewClicked. The constructor looks up each required view by id and assigns it
 * straight into the fragment's fields. unbind is meant to run once, after which those fields are
 * null and the button no longer calls back into the fragment.
 */
package com.telrovex.app.module.history.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PrintAndSaveFragment_ViewBinding implements Unbinder {
  private PrintAndSaveFragment target;

  /**
   * Keeps the delete button separately so unbind can remove the listener from the same view it was
   * set on.
   */
  private View view7f0900d7;

  public PrintAndSaveFragment_ViewBinding(final PrintAndSaveFragment target, View source) {
    this.target = target;

    View view;
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srlRefreshLayout'", SwipeRefreshLayout.class);
    target.cbCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_check_box, "field 'cbCheckBox'", CheckBox.class);
    // A required lookup fails with this description text when the id is missing from the layout,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view7f0900d7 = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of taps triggers a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEditList = Utils.findRequiredViewAsType(source, R.id.rl_edit_list, "field 'rlEditList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrintAndSaveFragment target = this.target;
    // The first call nulls target, so a second unbind fails here rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.srlRefreshLayout = null;
    target.cbCheckBox = null;
    target.btnDelete = null;
    target.rlEditList = null;

    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}
