/*
 * Binds the item_file_info layout, a ConstraintLayout root with a CheckBox, an ImageView and three
 * TextViews, to public final fields. Both inflate overloads produce a root and pass it to bind,
 * which resolves the five children by ID in declaration order. If any is absent, bind stops at
 * that one and throws a NullPointerException with its resource name, so a returned binding never
 * holds a null field.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ItemFileInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheckBoxRight;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileTime;

  private ItemFileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheckBoxRight, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvFileTime) {
    this.rootView = rootView;
    this.cbCheckBoxRight = cbCheckBoxRight;
    this.ivFileIcon = ivFileIcon;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileTime = tvFileTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the returned view is the item root, which bind
    // then searches; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order cb_check_box_right, iv_file_icon, tv_file_name, tv_file_size,
    // tv_file_time; when only tv_file_size is absent, the first three succeed and the exception
    // names tv_file_size.
    missingId: {
      id = R.id.cb_check_box_right;
      CheckBox cbCheckBoxRight = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBoxRight == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_time;
      TextView tvFileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type and throws ClassCastException
      // otherwise.
      return new ItemFileInfoBinding((ConstraintLayout) rootView, cbCheckBoxRight, ivFileIcon,
          tvFileName, tvFileSize, tvFileTime);
    }
    // id is the last value assigned before the break, which identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
