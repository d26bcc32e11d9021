/*
 * Binds the layout listview_item_national_region, a RelativeLayout holding two TextViews,
 * tvNationalRegionName and tvNationalRegionNumber. inflate creates the tree and hands it to bind,
 * which requires both text views. bind either returns a binding holding them with the root or
 * throws NullPointerException naming the first absent id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ListviewItemNationalRegionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNationalRegionName;

  @NonNull
  public final TextView tvNationalRegionNumber;

  private ListviewItemNationalRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNationalRegionName, @NonNull TextView tvNationalRegionNumber) {
    this.rootView = rootView;
    this.tvNationalRegionName = tvNationalRegionName;
    this.tvNationalRegionNumber = tvNationalRegionNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemNationalRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemNationalRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives this layout's root. The parent, if any, only
    // supplies layout parameters, and attachment follows through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.listview_item_national_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemNationalRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The name view is checked first, so when both are absent the message names
      // tv_national_region_name.
      id = R.id.tv_national_region_name;
      TextView tvNationalRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalRegionName == null) {
        break missingId;
      }

      id = R.id.tv_national_region_number;
      TextView tvNationalRegionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalRegionNumber == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is given a root of another
      // type, even when both children exist.
      return new ListviewItemNationalRegionBinding((RelativeLayout) rootView, tvNationalRegionName,
          tvNationalRegionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
