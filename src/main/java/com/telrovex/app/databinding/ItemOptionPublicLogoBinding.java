/*
 * Binds the item_option_public_logo layout, a FrameLayout root with one ImageView. inflate creates
 * the root, optionally adds it to the parent, and passes it to bind. bind fails with an exception
 * naming LogoIcon if that view is not found under the root.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemOptionPublicLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView LogoIcon;

  private ItemOptionPublicLogoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView LogoIcon) {
    this.rootView = rootView;
    this.LogoIcon = LogoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionPublicLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves attaching and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionPublicLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by addView below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_option_public_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionPublicLogoBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup means a break can only report LogoIcon.
    missingId: {
      id = R.id.LogoIcon;
      ImageView LogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (LogoIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ItemOptionPublicLogoBinding((FrameLayout) rootView, LogoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
