/*
 * Wraps the dialog_excel_import layout, exposing three text views under a LinearLayout root: one
 * for local import and two more import choices. The inflate overloads build the tree and pass it
 * to bind. bind resolves each id in order and throws an exception naming the first absent one
 * instead of returning a partial binding.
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

public final class DialogExcelImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocalImport;

  /**
   * tvQQImport and tvWXImport, like tvLocalImport, use camel-case ids identical to the field
   * names. Renaming an id in the layout therefore means renaming the R.id reference in bind as
   * well.
   */
  @NonNull
  public final TextView tvQQImport;

  @NonNull
  public final TextView tvWXImport;

  private DialogExcelImportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocalImport, @NonNull TextView tvQQImport,
      @NonNull TextView tvWXImport) {
    this.rootView = rootView;
    this.tvLocalImport = tvLocalImport;
    this.tvQQImport = tvQQImport;
    this.tvWXImport = tvWXImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExcelImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExcelImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The addView below attaches
    // the view, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_excel_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExcelImportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tvLocalImport;
      TextView tvLocalImport = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalImport == null) {
        break missingId;
      }

      id = R.id.tvQQImport;
      TextView tvQQImport = ViewBindings.findChildViewById(rootView, id);
      if (tvQQImport == null) {
        break missingId;
      }

      id = R.id.tvWXImport;
      TextView tvWXImport = ViewBindings.findChildViewById(rootView, id);
      if (tvWXImport == null) {
        break missingId;
      }

      return new DialogExcelImportBinding((LinearLayout) rootView, tvLocalImport, tvQQImport,
          tvWXImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
