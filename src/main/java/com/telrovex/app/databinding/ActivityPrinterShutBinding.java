/*
 * Builds the printer auto-shutoff screen from its layout, holding a RecyclerView and a TextView
 * found by id plus the root LinearLayout as prtAutoshut. Both inflate overloads inflate the layout
 * and call bind. bind throws a NullPointerException naming the first of its two ids that is not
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityPrinterShutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView autoShutTime;

  @NonNull
  public final LinearLayout prtAutoshut;

  @NonNull
  public final TextView tvPowerSupplyMode;

  private ActivityPrinterShutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView autoShutTime, @NonNull LinearLayout prtAutoshut,
      @NonNull TextView tvPowerSupplyMode) {
    this.rootView = rootView;
    this.autoShutTime = autoShutTime;
    this.prtAutoshut = prtAutoshut;
    this.tvPowerSupplyMode = tvPowerSupplyMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterShutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterShutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams. Adding to the parent happens just after,
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_printer_shut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterShutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in order, with auto_shut_time first. If both views are absent, the exception
    // names auto_shut_time, because the block exits at that first check.
    missingId: {
      id = R.id.auto_shut_time;
      RecyclerView autoShutTime = ViewBindings.findChildViewById(rootView, id);
      if (autoShutTime == null) {
        break missingId;
      }

      // prtAutoshut and the private root are one view, obtained by casting the root, which must be
      // a LinearLayout.
      LinearLayout prtAutoshut = (LinearLayout) rootView;

      id = R.id.tvPowerSupplyMode;
      TextView tvPowerSupplyMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerSupplyMode == null) {
        break missingId;
      }

      return new ActivityPrinterShutBinding((LinearLayout) rootView, autoShutTime, prtAutoshut,
          tvPowerSupplyMode);
    }
    // The id kept from the failing lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
