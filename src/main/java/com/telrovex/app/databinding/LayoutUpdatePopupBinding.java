/*
 * Binds the update popup layout to final fields. Its root is a ShapeLinearLayout, and it has five
 * required children: one ImageView and four TextViews. Both inflate overloads pass the new tree to
 * bind. bind resolves close, refuse, renew, update and version_name in that order and constructs
 * the binding only when every one is found, throwing on the first that is missing.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class LayoutUpdatePopupBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ShapeLinearLayout, so callers get the concrete root type without
   * casting.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView renew;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView versionName;

  private LayoutUpdatePopupBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView refuse, @NonNull TextView renew, @NonNull TextView update,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.close = close;
    this.refuse = refuse;
    this.renew = renew;
    this.update = update;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached popup root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the ShapeLinearLayout root rather than parent.
    // parent still determines the root's layout params when supplied.
    View root = inflater.inflate(R.layout.layout_update_popup, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdatePopupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // id always holds the most recent lookup target, so when a break leaves the block it
      // identifies the missing view. For example, a missing renew gives R.id.renew.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.renew;
      TextView renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ShapeLinearLayout; any other root raises
      // ClassCastException.
      return new LayoutUpdatePopupBinding((ShapeLinearLayout) rootView, close, refuse, renew,
          update, versionName);
    }
    // Converts the failing id to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
