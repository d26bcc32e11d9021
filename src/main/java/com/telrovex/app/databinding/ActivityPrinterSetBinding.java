/*
 * Builds the printer-settings screen from its layout and exposes its views as typed, non-null
 * fields. The inflate overloads produce the root view and delegate to bind. bind performs eighteen
 * id lookups in a fixed order and also takes the root itself as myPrtSet. The first lookup that
 * returns null stops the sequence, and bind reports that id's resource name in a
 * NullPointerException, so no binding is ever created with a view missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.view.BatteryView;

/**
 * Fields are final and set once in the private constructor, so a held binding keeps pointing at
 * the same views for as long as it lives.
 */
public final class ActivityPrinterSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoShut;

  @NonNull
  public final LinearLayout autoShutAdapter;

  /**
   * BatteryView is an app view class. The generic lookup in bind casts the found view to it, so a
   * view of another class under this id fails with ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ConstraintLayout firmwareVersion;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final LinearLayout layoutUsableLength;

  /**
   * This is the same object as the root view, which bind sets by a cast, so it is also what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout myPrtSet;

  @NonNull
  public final TextView quantityOfElectricity;

  @NonNull
  public final ImageView quantityOfElectricityIcon;

  @NonNull
  public final TextView shutTime;

  @NonNull
  public final TextView shutTimeAdapter;

  @NonNull
  public final TextView tvAutoTimeTip;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNumber;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvResidueLength;

  @NonNull
  public final LinearLayout viewBatteryLevel;

  @NonNull
  public final LinearLayout viewDeviceNumber;

  /**
   * This constructor is only reached from bind, after all eighteen lookups have succeeded. Adding
   * a view means adding a field, a parameter here, a lookup in bind and an argument in that call,
   * all in matching order.
   */
  private ActivityPrinterSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout autoShut,
      @NonNull LinearLayout autoShutAdapter, @NonNull BatteryView batteryView,
      @NonNull ConstraintLayout firmwareVersion, @NonNull ImageView ivDeviceImg,
      @NonNull ImageView ivRedDot, @NonNull LinearLayout layoutUsableLength,
      @NonNull LinearLayout myPrtSet, @NonNull TextView quantityOfElectricity,
      @NonNull ImageView quantityOfElectricityIcon, @NonNull TextView shutTime,
      @NonNull TextView shutTimeAdapter, @NonNull TextView tvAutoTimeTip,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNumber,
      @NonNull TextView tvDeviceVersion, @NonNull TextView tvResidueLength,
      @NonNull LinearLayout viewBatteryLevel, @NonNull LinearLayout viewDeviceNumber) {
    this.rootView = rootView;
    this.autoShut = autoShut;
    this.autoShutAdapter = autoShutAdapter;
    this.batteryView = batteryView;
    this.firmwareVersion = firmwareVersion;
    this.ivDeviceImg = ivDeviceImg;
    this.ivRedDot = ivRedDot;
    this.layoutUsableLength = layoutUsableLength;
    this.myPrtSet = myPrtSet;
    this.quantityOfElectricity = quantityOfElectricity;
    this.quantityOfElectricityIcon = quantityOfElectricityIcon;
    this.shutTime = shutTime;
    this.shutTimeAdapter = shutTimeAdapter;
    this.tvAutoTimeTip = tvAutoTimeTip;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNumber = tvDeviceNumber;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvResidueLength = tvResidueLength;
    this.viewBatteryLevel = viewBatteryLevel;
    this.viewDeviceNumber = viewDeviceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterSetBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag are passed on to the three-argument overload. The root
    // therefore gets no container LayoutParams until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so a requested attach happens only through
    // addView below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_printer_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id variable tracks the lookup in progress, so a break at any check leaves the failing id
    // in it for the message after the block.
    missingId: {
      id = R.id.auto_shut;
      LinearLayout autoShut = ViewBindings.findChildViewById(rootView, id);
      if (autoShut == null) {
        break missingId;
      }

      id = R.id.auto_shut_adapter;
      LinearLayout autoShutAdapter = ViewBindings.findChildViewById(rootView, id);
      if (autoShutAdapter == null) {
        break missingId;
      }

      // The result is cast to BatteryView on assignment, so the layout must place that class under
      // this id.
      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.firmware_version;
      ConstraintLayout firmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersion == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.ivRedDot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.layoutUsableLength;
      LinearLayout layoutUsableLength = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsableLength == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup does not match the
      // root itself. A root of another type throws ClassCastException here.
      LinearLayout myPrtSet = (LinearLayout) rootView;

      id = R.id.quantity_of_electricity;
      TextView quantityOfElectricity = ViewBindings.findChildViewById(rootView, id);
      if (quantityOfElectricity == null) {
        break missingId;
      }

      id = R.id.quantity_of_electricity_icon;
      ImageView quantityOfElectricityIcon = ViewBindings.findChildViewById(rootView, id);
      if (quantityOfElectricityIcon == null) {
        break missingId;
      }

      id = R.id.shut_time;
      TextView shutTime = ViewBindings.findChildViewById(rootView, id);
      if (shutTime == null) {
        break missingId;
      }

      id = R.id.shut_time_adapter;
      TextView shutTimeAdapter = ViewBindings.findChildViewById(rootView, id);
      if (shutTimeAdapter == null) {
        break missingId;
      }

      id = R.id.tvAutoTimeTip;
      TextView tvAutoTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_number;
      TextView tvDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tv_device_version;
      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tvResidueLength;
      TextView tvResidueLength = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueLength == null) {
        break missingId;
      }

      // Resource ids are matched exactly, so this lookup needs the layout to use
      // view_battery_Level with that capital L. A different case produces the missing-view error.
      id = R.id.view_battery_Level;
      LinearLayout viewBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewBatteryLevel == null) {
        break missingId;
      }

      id = R.id.view_device_number;
      LinearLayout viewDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceNumber == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast again, so the first field and
      // myPrtSet refer to one view.
      return new ActivityPrinterSetBinding((LinearLayout) rootView, autoShut, autoShutAdapter,
          batteryView, firmwareVersion, ivDeviceImg, ivRedDot, layoutUsableLength, myPrtSet,
          quantityOfElectricity, quantityOfElectricityIcon, shutTime, shutTimeAdapter, tvAutoTimeTip,
          tvDeviceName, tvDeviceNumber, tvDeviceVersion, tvResidueLength, viewBatteryLevel,
          viewDeviceNumber);
    }
    // getResourceName yields a name such as package:id/auto_shut for the id left by the failed
    // step, which then becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
