/*
 * Gives typed, non-null access to the root, switch and text view of the layout_attr_logo layout.
 * inflate builds the tree and passes it to bind. bind throws at the first required child it cannot
 * find and otherwise builds the instance.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class LayoutAttrLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final Switch switchHighlight;

  @NonNull
  public final TextView tvStyle;

  private LayoutAttrLogoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull Switch switchHighlight, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.switchHighlight = switchHighlight;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttrLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttrLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, and addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_attr_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttrLogoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.switchHighlight;
      // id is set before each lookup, so a break carries the id of the view that was not found.
      Switch switchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (switchHighlight == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      return new LayoutAttrLogoBinding((LinearLayout) rootView, layoutRoot, switchHighlight,
          tvStyle);
    }
    // Reached only by a break; the id's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
