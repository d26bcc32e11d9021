/*
 * Binds the folder_dialog layout, a LinearLayout root with five required children (three
 * TextViews, an XEditText and an AppCompatSpinner), to final fields. inflate builds the layout and
 * defers to bind. bind returns a binding only when all five children are found; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.view.XEditText;

public final class FolderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final XEditText heightEtYy;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final AppCompatSpinner tvCategoryFolderName;

  private FolderDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull XEditText heightEtYy, @NonNull TextView sure, @NonNull TextView tv1,
      @NonNull AppCompatSpinner tvCategoryFolderName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.heightEtYy = heightEtYy;
    this.sure = sure;
    this.tv1 = tv1;
    this.tvCategoryFolderName = tvCategoryFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The layout is inflated against parent for
   * its layout params but added by addView, so bind receives the layout root rather than parent.
   */
  @NonNull
  public static FolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Lookups follow field order with cancel first, so if both cancel and sure are absent, the
    // message names only cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.height_et_yy;
      // The lookup result is cast to XEditText on assignment, so a view of another type under
      // height_et_yy fails with ClassCastException before the null check.
      XEditText heightEtYy = ViewBindings.findChildViewById(rootView, id);
      if (heightEtYy == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_category_folder_name;
      AppCompatSpinner tvCategoryFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFolderName == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; getRoot returns it under that type.
      return new FolderDialogBinding((LinearLayout) rootView, cancel, heightEtYy, sure, tv1,
          tvCategoryFolderName);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
