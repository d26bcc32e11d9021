/*
 * Binds the item_filter_preview layout, whose root is a LinearLayout, to an ImageView, a TextView
 * and a second reference to the root itself. bind looks up the two children by ID, reuses the root
 * for llFilterPreview, and throws a NullPointerException naming the first missing child ID.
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

public final class ItemFilterPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterPreview;

  /**
   * Holds the same object as rootView, so it and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout llFilterPreview;

  @NonNull
  public final TextView tvFilterName;

  private ItemFilterPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterPreview, @NonNull LinearLayout llFilterPreview,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.ivFilterPreview = ivFilterPreview;
    this.llFilterPreview = llFilterPreview;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivFilterPreview;
      ImageView ivFilterPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPreview == null) {
        break missingId;
      }

      // No lookup is made for llFilterPreview; the root itself is taken, so this step cannot
      // trigger the missing-ID path, and a root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout llFilterPreview = (LinearLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // rootView and llFilterPreview are passed as the same view.
      return new ItemFilterPreviewBinding((LinearLayout) rootView, ivFilterPreview, llFilterPreview,
          tvFilterName);
    }
    // Only ivFilterPreview or tvFilterName can be named here, since the root is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
