/*
 * Binds the layout listview_item_image_yy, whose ConstraintLayout root holds one required
 * ImageView. Both inflate overloads end in bind, which finds that image or throws, so an instance
 * exists only when the image is present.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ListviewItemImageYyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImageYyItem;

  private ListviewItemImageYyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImageYyItem) {
    this.rootView = rootView;
    this.ivImageYyItem = ivImageYyItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemImageYyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemImageYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_image_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemImageYyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image_yy_item;
      // The result is cast to ImageView on assignment, so a view of another type under
      // iv_image_yy_item throws ClassCastException here.
      ImageView ivImageYyItem = ViewBindings.findChildViewById(rootView, id);
      if (ivImageYyItem == null) {
        break missingId;
      }

      return new ListviewItemImageYyBinding((ConstraintLayout) rootView, ivImageYyItem);
    }
    // Only reached when the single lookup fails, so id is always iv_image_yy_item at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
