/*
 * Binds the item_home_template_two_class layout, whose root is a ShapeFrameLayout holding a status
 * image and a title text. inflate and bind work as in the other bindings, except that one field,
 * layoutRoot, is the root view itself rather than a looked-up child. Lookups run in order, and the
 * first null one ends binding with an exception naming that ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;

public final class ItemHomeTemplateTwoClassBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ImageView imgSelectedStatus;

  /**
   * Same object that getRoot returns.
   */
  @NonNull
  public final ShapeFrameLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeTemplateTwoClassBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ImageView imgSelectedStatus, @NonNull ShapeFrameLayout layoutRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSelectedStatus = imgSelectedStatus;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemplateTwoClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTemplateTwoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_home_template_two_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTemplateTwoClassBinding bind(@NonNull View rootView) {
    int id;
    // Only imgSelectedStatus and tvTitle can trigger the break, so the message can only ever name
    // one of these two IDs.
    missingId: {
      id = R.id.imgSelectedStatus;
      ImageView imgSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedStatus == null) {
        break missingId;
      }

      // Not looked up: layoutRoot is the root cast, so a root of another type fails here with
      // ClassCastException before tvTitle is searched.
      ShapeFrameLayout layoutRoot = (ShapeFrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and layoutRoot are passed as the same instance.
      return new ItemHomeTemplateTwoClassBinding((ShapeFrameLayout) rootView, imgSelectedStatus,
          layoutRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
