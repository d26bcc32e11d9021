/*
 * Binds the item_custom_tab1 layout, a FrameLayout root holding a single TextView, and exposes
 * that TextView as tabText. inflate hands the new root to bind, which looks up the one required
 * child and throws a NullPointerException with its resource name if the layout lacks it.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemCustomTab1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabText;

  private ItemCustomTab1Binding(@NonNull FrameLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false even when attaching, because the inflater
    // would otherwise return parent instead of the tab root.
    View root = inflater.inflate(R.layout.item_custom_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTab1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemCustomTab1Binding((FrameLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
