/*
 * Binds the item_move_folder layout, a ConstraintLayout root with two images, a text view and a
 * plain divider view. Both inflate overloads defer to bind, which resolves the four children by ID
 * in declaration order. bind returns the holder only when every child is present and otherwise
 * throws with the name of the first one missing.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemMoveFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemFolder;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvMiddle;

  /**
   * Typed as plain View, so whatever view type carries view_divide satisfies the lookup.
   */
  @NonNull
  public final View viewDivide;

  private ItemMoveFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemFolder, @NonNull ImageView ivSelected, @NonNull TextView tvMiddle,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.ivItemFolder = ivItemFolder;
    this.ivSelected = ivSelected;
    this.tvMiddle = tvMiddle;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is inflated standalone; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the returned view is the row root, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_move_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveFolderBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id set to the failed lookup. If only view_divide is absent,
    // the other three were found, yet no holder is built and the message names view_divide.
    missingId: {
      id = R.id.iv_item_folder;
      ImageView ivItemFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFolder == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemMoveFolderBinding((ConstraintLayout) rootView, ivItemFolder, ivSelected,
          tvMiddle, viewDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
