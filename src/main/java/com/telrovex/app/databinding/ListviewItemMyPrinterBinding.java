/*
 * Binds the layout listview_item_my_printer, whose LinearLayout root holds fourteen required
 * views: one BatteryView, six TextViews, four ImageViews and three LinearLayouts. inflate builds
 * the tree and passes it to bind. bind fetches all fourteen by id in field order and constructs
 * the binding only if every one is found. The instance exposes them as public final fields, set
 * once in the private constructor.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.view.BatteryView;

public final class ListviewItemMyPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's BatteryView, so the layout must declare that class under batteryView or
   * bind throws ClassCastException.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final TextView btnBreak;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final ImageView ivAddPrinter;

  @NonNull
  public final ImageView ivDeleteDevice;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final LinearLayout llAddPrinter;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Declared as LinearLayout; bind casts whatever sits under tv_handle to that type.
   */
  @NonNull
  public final LinearLayout tvHandle;

  /**
   * Declared as ImageView, matching the cast bind applies to the view under tv_show_battery.
   */
  @NonNull
  public final ImageView tvShowBattery;

  private ListviewItemMyPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull BatteryView batteryView, @NonNull TextView btnBreak, @NonNull TextView btnConnect,
      @NonNull TextView btnSetting, @NonNull ImageView ivAddPrinter,
      @NonNull ImageView ivDeleteDevice, @NonNull ImageView ivDeviceImg,
      @NonNull LinearLayout llAddPrinter, @NonNull LinearLayout llDevice,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceName, @NonNull LinearLayout tvHandle,
      @NonNull ImageView tvShowBattery) {
    // Each field is assigned once here. Since only bind calls this constructor, no instance exists
    // with a null field.
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.btnBreak = btnBreak;
    this.btnConnect = btnConnect;
    this.btnSetting = btnSetting;
    this.ivAddPrinter = ivAddPrinter;
    this.ivDeleteDevice = ivDeleteDevice;
    this.ivDeviceImg = ivDeviceImg;
    this.llAddPrinter = llAddPrinter;
    this.llDevice = llDevice;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvHandle = tvHandle;
    this.tvShowBattery = tvShowBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemMyPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back detached, with no container-derived layout parameters on its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemMyPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is this layout's root, which bind needs. A
    // true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.listview_item_my_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemMyPrinterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Fourteen lookups run in this fixed order and the block exits at the first miss, leaving id
    // set to that view. If tv_device_mac and tv_handle were both absent, the message would name
    // only tv_device_mac.
    missingId: {
      id = R.id.batteryView;
      // findChildViewById searches the root's descendants, not the root itself. The assignment
      // casts the result, so a wrong widget type under an id throws ClassCastException instead of
      // the NullPointerException below.
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.btn_break;
      TextView btnBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnBreak == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.iv_add_printer;
      ImageView ivAddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPrinter == null) {
        break missingId;
      }

      id = R.id.iv_delete_device;
      ImageView ivDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ll_add_printer;
      LinearLayout llAddPrinter = ViewBindings.findChildViewById(rootView, id);
      if (llAddPrinter == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.tv_connection_status;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_handle;
      LinearLayout tvHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle == null) {
        break missingId;
      }

      id = R.id.tv_show_battery;
      ImageView tvShowBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBattery == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root must itself be a LinearLayout or this cast throws
      // ClassCastException.
      return new ListviewItemMyPrinterBinding((LinearLayout) rootView, batteryView, btnBreak,
          btnConnect, btnSetting, ivAddPrinter, ivDeleteDevice, ivDeviceImg, llAddPrinter, llDevice,
          tvConnectionStatus, tvDeviceMac, tvDeviceName, tvHandle, tvShowBattery);
    }
    // Builds the reported name from the id of the first missing view, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
