/*
 * Inflates or wraps the listview_item_excel_list layout and keeps typed references to its two
 * required children: an ImageView and a TextView under a LinearLayout root. The inflate overloads
 * create the tree and pass it to bind, which also accepts an existing tree, for instance a reused
 * list row. bind looks up btn_delete first, then tv_file_name, and throws at the first one that is
 * missing.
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

import com.telrovex.app.R;

public final class ListviewItemExcelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an ImageView even though the id reads like a button, so the layout must declare an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView tvFileName;

  private ListviewItemExcelListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemExcelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemExcelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, and bind relies on
    // that.
    View root = inflater.inflate(R.layout.listview_item_excel_list, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemExcelListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null result from either lookup breaks to the error report, skipping the constructor.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new ListviewItemExcelListBinding((LinearLayout) rootView, btnDelete, tvFileName);
    }
    // Example: if btn_delete is missing, the block is left at the first check, so the message
    // names btn_delete and tv_file_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
