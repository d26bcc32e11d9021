/*
 * Binds the views of PrinterConnectionActivity's layout to that activity's fields and sends clicks
 * on the back button, the search-again button and the Wi-Fi connect control to its onViewClicked
 * method. The constructor looks up every view under the given root and attaches the listeners.
 * unbind undoes this by clearing the fields and detaching the listeners, and it may run only once
 * per binding.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrinterConnectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes a second unbind call fail.
   */
  private PrinterConnectionActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View ivBackView;

  private View btnSearchAgainView;

  private View wifiConnectView;

  public PrinterConnectionActivity_ViewBinding(PrinterConnectionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PrinterConnectionActivity_ViewBinding(final PrinterConnectionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error. Note that wifiView comes from the
    // pleaseInputAddress id.
    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.srlSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_smart_refresh_layout, "field 'srlSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvScanTip = Utils.findRequiredViewAsType(source, R.id.tvScanTip, "field 'tvScanTip'", TextView.class);
    target.wifiView = Utils.findRequiredViewAsType(source, R.id.pleaseInputAddress, "field 'wifiView'", LinearLayout.class);
    target.ipExample = Utils.findRequiredViewAsType(source, R.id.ipExample, "field 'ipExample'", TextView.class);
    target.ipAddress = Utils.findRequiredViewAsType(source, R.id.ipAddress, "field 'ipAddress'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_again, "method 'onViewClicked'");
    btnSearchAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifiConnect, "method 'onViewClicked'");
    wifiConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrinterConnectionActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.rvRecyclerView = null;
    target.srlSmartRefreshLayout = null;
    target.tvScanTip = null;
    target.wifiView = null;
    target.ipExample = null;
    target.ipAddress = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSearchAgainView.setOnClickListener(null);
    btnSearchAgainView = null;
    wifiConnectView.setOnClickListener(null);
    wifiConnectView = null;
  }
}
