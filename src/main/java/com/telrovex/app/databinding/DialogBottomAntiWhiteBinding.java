/*
 * Typed access to the dialog_bottom_anti_white layout's close icon and confirm text under a
 * LinearLayout root. inflate builds the tree and calls bind. bind looks up ivCloseWindow, then
 * tvSure, and throws naming the first one missing; if both are present it returns a binding
 * holding them.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.telrovex.app.R;

public final class DialogBottomAntiWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id ivCloseWindow.
   */
  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final ShapeTextView tvSure;

  /**
   * Private; bind is the only caller, so both child references are non-null.
   */
  private DialogBottomAntiWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseWindow, @NonNull ShapeTextView tvSure) {
    this.rootView = rootView;
    this.ivCloseWindow = ivCloseWindow;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAntiWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAntiWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so this call returns the layout root even when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_bottom_anti_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAntiWhiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names ivCloseWindow.
      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.tvSure;
      // Must be a ShapeTextView, or the assignment cast throws ClassCastException.
      ShapeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new DialogBottomAntiWhiteBinding((LinearLayout) rootView, ivCloseWindow, tvSure);
    }
    // Builds the message from the resource name of the id that failed, not from the view's class
    // or field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
