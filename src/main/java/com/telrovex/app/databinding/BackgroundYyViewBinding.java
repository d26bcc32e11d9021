/*
 * Binds the background_yy_view layout, a LinearLayout root wrapping one BackgroundYYView. inflate
 * builds the tree and passes its root to bind, which finds that view by id or throws a
 * NullPointerException naming the absent id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.edit2.view.BackgroundYYView;

public final class BackgroundYyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundYYView imageYyLayout;

  private BackgroundYyViewBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundYYView imageYyLayout) {
    this.rootView = rootView;
    this.imageYyLayout = imageYyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundYyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundYyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it can still take parent's layout parameters. It is added
    // to parent only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.background_yy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundYyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_yy_layout;
      BackgroundYYView imageYyLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageYyLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. With only one child to check, a
      // successful lookup of image_yy_layout is all that is needed to build the binding.
      return new BackgroundYyViewBinding((LinearLayout) rootView, imageYyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
