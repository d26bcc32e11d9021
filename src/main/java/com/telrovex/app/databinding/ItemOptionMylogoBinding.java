/*
 * Holds the views of the item_option_mylogo layout under a RelativeLayout root: an ImageView, a
 * WHFrameLayout and a ShapeImageView. inflate builds the root and passes it to bind, attaching it
 * to a parent only when asked. bind resolves the three IDs in order and throws, naming the first
 * absent one, rather than returning a partly filled holder.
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

import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;
import com.telrovex.app.view.WHFrameLayout;

public final class ItemOptionMylogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView LogoIcon;

  /**
   * The field shares its type's name; field and type live in separate namespaces, so both resolve.
   */
  @NonNull
  public final WHFrameLayout WHFrameLayout;

  @NonNull
  public final ShapeImageView myLogoDelete;

  private ItemOptionMylogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView LogoIcon,
      @NonNull WHFrameLayout WHFrameLayout, @NonNull ShapeImageView myLogoDelete) {
    this.rootView = rootView;
    this.LogoIcon = LogoIcon;
    this.WHFrameLayout = WHFrameLayout;
    this.myLogoDelete = myLogoDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionMylogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionMylogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false ensures the returned view is the RelativeLayout root that bind casts, with the
    // parent supplying only layout params.
    View root = inflater.inflate(R.layout.item_option_mylogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionMylogoBinding bind(@NonNull View rootView) {
    int id;
    // For example, if my_logo_delete is absent, the block is left with id equal to
    // R.id.my_logo_delete, and that name appears in the exception.
    missingId: {
      id = R.id.LogoIcon;
      ImageView LogoIcon = ViewBindings.findChildViewById(rootView, id);
      if (LogoIcon == null) {
        break missingId;
      }

      id = R.id.WHFrameLayout;
      // The local variable takes the type's name; from here on, WHFrameLayout in this block refers
      // to the variable.
      WHFrameLayout WHFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (WHFrameLayout == null) {
        break missingId;
      }

      id = R.id.my_logo_delete;
      ShapeImageView myLogoDelete = ViewBindings.findChildViewById(rootView, id);
      if (myLogoDelete == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemOptionMylogoBinding((RelativeLayout) rootView, LogoIcon, WHFrameLayout,
          myLogoDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
