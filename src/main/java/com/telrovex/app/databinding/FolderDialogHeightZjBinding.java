/*
 * Binds the folder_dialog_height_zj layout, whose LinearLayout root holds seven required children
 * (five TextViews, an XEditText and a LinearLayout), to final fields. inflate creates the tree and
 * bind resolves each child, throwing a NullPointerException that names the first missing ID
 * instead of returning a partial binding. It shares the IDs cancel, height_et_yy, sure, tv_1 and
 * tv_category_folder_name with folder_dialog, but here tv_category_folder_name must be a TextView
 * rather than an AppCompatSpinner.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.view.XEditText;

public final class FolderDialogHeightZjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final XEditText heightEtYy;

  @NonNull
  public final LinearLayout llCategoryFolderName;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCategoryFolderName;

  /**
   * Private; bind is the only caller and passes only references it has checked for null.
   */
  private FolderDialogHeightZjBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull XEditText heightEtYy, @NonNull LinearLayout llCategoryFolderName,
      @NonNull TextView sure, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCategoryFolderName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.heightEtYy = heightEtYy;
    this.llCategoryFolderName = llCategoryFolderName;
    this.sure = sure;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCategoryFolderName = tvCategoryFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderDialogHeightZjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderDialogHeightZjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind needs. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.folder_dialog_height_zj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderDialogHeightZjBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Example: if tv_2 is absent, the first five lookups succeed, id is R.id.tv_2, and
    // tv_category_folder_name is never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.height_et_yy;
      XEditText heightEtYy = ViewBindings.findChildViewById(rootView, id);
      if (heightEtYy == null) {
        break missingId;
      }

      id = R.id.ll_category_folder_name;
      LinearLayout llCategoryFolderName = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryFolderName == null) {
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

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_category_folder_name;
      // Declared TextView here, so this ID must resolve to a TextView in this layout; a different
      // view class fails the cast on assignment.
      TextView tvCategoryFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFolderName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a root of that class.
      return new FolderDialogHeightZjBinding((LinearLayout) rootView, cancel, heightEtYy,
          llCategoryFolderName, sure, tv1, tv2, tvCategoryFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
