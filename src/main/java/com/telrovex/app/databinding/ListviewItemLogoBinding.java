/*
 * Binds the layout listview_item_logo, rooted at a RelativeLayout with two ImageViews, ivLogo and
 * ivDeleteLogo. inflate creates the tree and defers to bind. bind requires both images and
 * otherwise throws NullPointerException naming the first one not found.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ListviewItemLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteLogo;

  @NonNull
  public final ImageView ivLogo;

  private ListviewItemLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteLogo, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivDeleteLogo = ivDeleteLogo;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attachment is left to
    // the addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_item_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemLogoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The two images are looked up in this order; if neither exists, the exception names
      // iv_delete_logo.
      id = R.id.iv_delete_logo;
      ImageView ivDeleteLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException when bind is handed a view of
      // another type.
      return new ListviewItemLogoBinding((RelativeLayout) rootView, ivDeleteLogo, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
