/*
 * Inflates or wraps the listview_empty_logo layout, whose LinearLayout root is the only view the
 * binding exposes. There are no required children, so bind only rejects a null root and casts it.
 * Both inflate overloads create the tree and delegate to bind.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewEmptyLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListviewEmptyLogoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEmptyLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewEmptyLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which is the single view this binding
    // holds.
    View root = inflater.inflate(R.layout.listview_empty_logo, parent, false);
    // A true flag requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEmptyLogoBinding bind(@NonNull View rootView) {
    // This explicit check reports a null argument by the name rootView, because no child lookup
    // runs that would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new ListviewEmptyLogoBinding((LinearLayout) rootView);
  }
}
