/*
 * Wraps the item_footer_series_machine layout, which has no child views bound to fields, so the
 * binding holds only its root as a plain View. inflate creates the root and bind wraps it without
 * any lookups.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ItemFooterSeriesMachineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemFooterSeriesMachineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterSeriesMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterSeriesMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the footer root itself because attach is false; parent supplies layout params only.
    View root = inflater.inflate(R.layout.item_footer_series_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterSeriesMachineBinding bind(@NonNull View rootView) {
    // The only failure bind can raise is a null rootView, reported as a NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFooterSeriesMachineBinding(rootView);
  }
}
