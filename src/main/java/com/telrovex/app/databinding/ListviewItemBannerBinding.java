/*
 * Inflates or wraps the listview_item_banner layout and keeps a typed reference to its one
 * required child, an ImageView under a RelativeLayout root. The inflate overloads create the tree
 * and hand it to bind, or bind can take an existing tree. bind throws when iv_image is missing, so
 * ivImage is never null on an instance.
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

public final class ListviewItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private ListviewItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.listview_item_banner, parent, false);
    // This branch needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemBannerBinding bind(@NonNull View rootView) {
    // A child with this id that is not an ImageView throws ClassCastException on assignment rather
    // than giving null.
    ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
    if (ivImage == null) {
      // The resource name in the message comes from the same constant that failed the lookup.
      String missingId = rootView.getResources().getResourceName(R.id.iv_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout root must be a RelativeLayout, or this cast throws.
    return new ListviewItemBannerBinding((RelativeLayout) rootView, ivImage);
  }
}
