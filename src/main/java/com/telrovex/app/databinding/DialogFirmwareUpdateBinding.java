/*
 * Wraps the dialog_firmware_update layout, whose root is a ShapeLinearLayout rather than a plain
 * LinearLayout. The binding exposes ten children: text views, two image views, a divider and two
 * container layouts. The inflate overloads create the tree and hand it to bind. bind resolves
 * every id in a fixed order and builds the binding only when all ten are present. If any is
 * missing, it throws a NullPointerException naming the first absent id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class DialogFirmwareUpdateBinding implements ViewBinding {
  /**
   * Because rootView is typed as ShapeLinearLayout, getRoot narrows the View return type of
   * ViewBinding, so callers reach the root's shape-specific methods without a cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView attention;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View line;

  /**
   * llSure and llUpdate are bound as whole container layouts, so a caller can show, hide or style
   * either group at once. llSure is a ShapeLinearLayout, like the root.
   */
  @NonNull
  public final ShapeLinearLayout llSure;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView renew;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView versionName;

  private DialogFirmwareUpdateBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView attention, @NonNull ImageView close, @NonNull ImageView icon,
      @NonNull View line, @NonNull ShapeLinearLayout llSure, @NonNull LinearLayout llUpdate,
      @NonNull TextView refuse, @NonNull TextView renew, @NonNull TextView update,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.attention = attention;
    this.close = close;
    this.icon = icon;
    this.line = line;
    this.llSure = llSure;
    this.llUpdate = llUpdate;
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
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The explicit addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_firmware_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The lookups run attention, close, icon, line, llSure, llUpdate, refuse, renew, update,
    // version_name. For example, if only version_name is absent, the nine views already found are
    // discarded, and the message names version_name. A view found under the right id but of
    // another type fails with ClassCastException on assignment instead.
    missingId: {
      id = R.id.attention;
      TextView attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llSure;
      ShapeLinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.llUpdate;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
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

      // The cast requires the layout's root element to be a ShapeLinearLayout. A plain
      // LinearLayout root would throw ClassCastException here even though every child lookup had
      // succeeded.
      return new DialogFirmwareUpdateBinding((ShapeLinearLayout) rootView, attention, close, icon,
          line, llSure, llUpdate, refuse, renew, update, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
