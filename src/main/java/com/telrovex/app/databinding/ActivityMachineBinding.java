/*
 * Gives typed access to the activity_machine layout: six TextViews under a LinearLayout root that
 * is also exposed as printMachineSet. inflate builds the tree and passes the root to bind. bind
 * casts the root first, then resolves the TextViews in a fixed order and stops at the first absent
 * one with a NullPointerException naming its ID. A binding is returned only when all six are
 * found.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout printMachineSet;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ActivityMachineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout printMachineSet, @NonNull TextView tvBattery,
      @NonNull TextView tvFirmware, @NonNull TextView tvMac, @NonNull TextView tvManufacturer,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.printMachineSet = printMachineSet;
    this.tvBattery = tvBattery;
    this.tvFirmware = tvFirmware;
    this.tvMac = tvMac;
    this.tvManufacturer = tvManufacturer;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params since attachToRoot is false; attaching is
    // the addView step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      // The cast comes before every lookup, so a non-LinearLayout root fails with
      // ClassCastException before any missing-view check.
      LinearLayout printMachineSet = (LinearLayout) rootView;

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      // The resource ID is tv_Firmware with a capital F, unlike its neighbours, and it must match
      // the layout's ID exactly.
      id = R.id.tv_Firmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_manufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when the five earlier lookups succeed. For example, if tv_mac and tv_number
      // are both absent, the error names tv_mac.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView and printMachineSet are the same object.
      return new ActivityMachineBinding((LinearLayout) rootView, printMachineSet, tvBattery,
          tvFirmware, tvMac, tvManufacturer, tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
