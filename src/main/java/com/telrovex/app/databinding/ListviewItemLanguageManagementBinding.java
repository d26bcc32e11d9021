/*
 * Binds the layout listview_item_language_management, a LinearLayout holding an ImageView and a
 * TextView. Either inflate overload hands the new tree to bind. bind fetches both children by id
 * and builds the instance through the private constructor, the only place the final fields are
 * set.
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

public final class ListviewItemLanguageManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isSelect;

  @NonNull
  public final TextView tvLanguage;

  private ListviewItemLanguageManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView isSelect, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.isSelect = isSelect;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemLanguageManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemLanguageManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_language_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemLanguageManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // isSelect is checked first, so if both children are absent the thrown message names
      // isSelect rather than tv_language.
      id = R.id.isSelect;
      ImageView isSelect = ViewBindings.findChildViewById(rootView, id);
      if (isSelect == null) {
        break missingId;
      }

      id = R.id.tv_language;
      // Cast to TextView on assignment; a view of another type under tv_language throws
      // ClassCastException instead of producing a binding.
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ListviewItemLanguageManagementBinding((LinearLayout) rootView, isSelect,
          tvLanguage);
    }
    // The message is the fixed prefix followed by the full resource name, for example ending in
    // id/tv_language when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
