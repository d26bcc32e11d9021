/*
 * Connects the printer settings screen's views to fields of a PrinterSetActivity through
 * ButterKnife, and later clears them. The one-argument constructor uses the activity window's
 * decor view as the search root and hands off to the two-argument constructor. That constructor
 * looks up each resource id under the root and assigns the result to the matching field, checked
 * against the field's declared type where one is given. unbind may run only once: it drops the
 * stored activity and nulls every field the constructor set, and a second call throws.
 */
package com.telrovex.app.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.telrovex.app.view.BatteryView;

public class PrinterSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private PrinterSetActivity target;

  public PrinterSetActivity_ViewBinding(PrinterSetActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listed id must exist under source: a missing view, or one of another type, makes the
   * lookup fail, and the quoted string names the field in that error.
   */
  public PrinterSetActivity_ViewBinding(PrinterSetActivity target, View source) {
    this.target = target;

    target.tvBreakTitle = Utils.findRequiredViewAsType(source, R.id.tv_break_title, "field 'tvBreakTitle'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // Bound as a plain View with no type check, like viewBatteryLevel below.
    target.viewDeviceNumber = Utils.findRequiredView(source, R.id.view_device_number, "field 'viewDeviceNumber'");
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    // The field name and the id differ here; only the id is used for the lookup, and the quoted
    // text appears only in error messages.
    target.tvQuantityEelectricity = Utils.findRequiredViewAsType(source, R.id.quantity_of_electricity, "field 'tvQuantityEelectricity'", TextView.class);
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.batteryView, "field 'batteryView'", BatteryView.class);
    target.tvDeviceVersion = Utils.findRequiredViewAsType(source, R.id.tv_device_version, "field 'tvDeviceVersion'", TextView.class);
    target.tvShutTime = Utils.findRequiredViewAsType(source, R.id.shut_time, "field 'tvShutTime'", TextView.class);
    target.tvShutTimeAdapter = Utils.findRequiredViewAsType(source, R.id.shut_time_adapter, "field 'tvShutTimeAdapter'", TextView.class);
    target.tvResidueLength = Utils.findRequiredViewAsType(source, R.id.tvResidueLength, "field 'tvResidueLength'", TextView.class);
    target.ivDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'ivDeviceImg'", ImageView.class);
    target.viewBatteryLevel = Utils.findRequiredView(source, R.id.view_battery_Level, "field 'viewBatteryLevel'");
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.ivRedDot, "field 'ivRedDot'", ImageView.class);
    target.electricityIcon = Utils.findRequiredViewAsType(source, R.id.quantity_of_electricity_icon, "field 'electricityIcon'", ImageView.class);
    target.tvAutoTimeTip = Utils.findRequiredViewAsType(source, R.id.tvAutoTimeTip, "field 'tvAutoTimeTip'", TextView.class);
    target.auto_shut_adapter = Utils.findRequiredViewAsType(source, R.id.auto_shut_adapter, "field 'auto_shut_adapter'", LinearLayout.class);
    target.layoutUsableLength = Utils.findRequiredViewAsType(source, R.id.layoutUsableLength, "field 'layoutUsableLength'", LinearLayout.class);
    target.autoShut = Utils.findRequiredViewAsType(source, R.id.auto_shut, "field 'autoShut'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The firmware version row is typed as a ConstraintLayout, so the layout must declare it as
    // one.
    target.firmwareVersion = Utils.findRequiredViewAsType(source, R.id.firmware_version, "field 'firmwareVersion'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PrinterSetActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently pass after the first one
    // cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    // Nulling each field leaves the activity with no references into its old view tree.
    target.tvBreakTitle = null;
    target.tvDeviceName = null;
    target.viewDeviceNumber = null;
    target.tvDeviceNumber = null;
    target.tvQuantityEelectricity = null;
    target.batteryView = null;
    target.tvDeviceVersion = null;
    target.tvShutTime = null;
    target.tvShutTimeAdapter = null;
    target.tvResidueLength = null;
    target.ivDeviceImg = null;
    target.viewBatteryLevel = null;
    target.ivRedDot = null;
    target.electricityIcon = null;
    target.tvAutoTimeTip = null;
    target.auto_shut_adapter = null;
    target.layoutUsableLength = null;
    target.autoShut = null;
    target.ivBack = null;
    target.firmwareVersion = null;
  }
}
