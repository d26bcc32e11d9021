/*
 * Binds the item_new_folder layout to five public references: a divider view, two images, an inner
 * RelativeLayout and the folder name text, all under a RelativeLayout root. inflate creates the
 * root without attaching it, optionally adds it to the parent, and hands it to bind. bind checks
 * the five IDs in a fixed order and fails fast on the first one it cannot find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemNewFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so any widget with this ID satisfies it.
   */
  @NonNull
  public final View folderDividerLine;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivFolderDot;

  /**
   * Looked up below the root rather than taken from it, so it is a separate RelativeLayout inside
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvFolderName;

  private ItemNewFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull View folderDividerLine, @NonNull ImageView ivFolder, @NonNull ImageView ivFolderDot,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.folderDividerLine = folderDividerLine;
    this.ivFolder = ivFolder;
    this.ivFolderDot = ivFolderDot;
    this.rlItem = rlItem;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so nothing else needs to exist first.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item root, whose type bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_new_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFolderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failed one. If
    // iv_folder_dot is missing, rl_item and tv_folder_name are not searched, and the exception
    // cites iv_folder_dot.
    missingId: {
      id = R.id.folder_divider_line;
      View folderDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (folderDividerLine == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_folder_dot;
      ImageView ivFolderDot = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderDot == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after all five
      // children were found.
      return new ItemNewFolderBinding((RelativeLayout) rootView, folderDividerLine, ivFolder,
          ivFolderDot, rlItem, tvFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
