/*
 * Connects the auto-shutdown screen's title and power-mode text views to fields of a
 * PrinterShutActivity, and clears them on unbind. It follows the same pattern as the settings
 * screen: lookup under the window's decor view, a required view of the given type, and a single
 * permitted unbind.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PrinterShutActivity_ViewBinding implements Unbinder {
  private PrinterShutActivity target;

  public PrinterShutActivity_ViewBinding(PrinterShutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrinterShutActivity_ViewBinding(PrinterShutActivity target, View source) {
    this.target = target;

    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.tvPowerSupplyMode = Utils.findRequiredViewAsType(source, R.id.tvPowerSupplyMode, "field 'tvPowerSupplyMode'", TextView.class);
  }

  @Override
  public void unbind() {
    PrinterShutActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBreakTitle = null;
    target.tvPowerSupplyMode = null;
  }
}
