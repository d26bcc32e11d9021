/*
 * Typed access to the dialog_bottom_import_excel layout: a close icon and three LinearLayout rows
 * named local, qq and wechat. inflate creates the tree and passes it to bind. bind resolves each
 * of the four ids in order under the LinearLayout root. It returns a binding only if all four are
 * present; otherwise it throws, naming the first one missing.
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

import com.telrovex.app.R;

public final class DialogBottomImportExcelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id ivCloseWindow with DialogBottomAntiWhiteBinding; each class searches only its
   * own root, so the two do not clash.
   */
  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final LinearLayout localExcelFile;

  @NonNull
  public final LinearLayout qqExcelFile;

  @NonNull
  public final LinearLayout wechatExcelFile;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private DialogBottomImportExcelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseWindow, @NonNull LinearLayout localExcelFile,
      @NonNull LinearLayout qqExcelFile, @NonNull LinearLayout wechatExcelFile) {
    this.rootView = rootView;
    this.ivCloseWindow = ivCloseWindow;
    this.localExcelFile = localExcelFile;
    this.qqExcelFile = qqExcelFile;
    this.wechatExcelFile = wechatExcelFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomImportExcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and unresolved
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomImportExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; the explicit addView below performs
    // any attach.
    View root = inflater.inflate(R.layout.dialog_bottom_import_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomImportExcelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      // The id uses underscores (local_excel_file) while the field is localExcelFile; a lookup
      // failure reports the id form.
      id = R.id.local_excel_file;
      LinearLayout localExcelFile = ViewBindings.findChildViewById(rootView, id);
      if (localExcelFile == null) {
        break missingId;
      }

      id = R.id.qq_excel_file;
      LinearLayout qqExcelFile = ViewBindings.findChildViewById(rootView, id);
      if (qqExcelFile == null) {
        break missingId;
      }

      id = R.id.wechat_excel_file;
      // The last lookup; reaching it means the three earlier views were all found.
      LinearLayout wechatExcelFile = ViewBindings.findChildViewById(rootView, id);
      if (wechatExcelFile == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException instead of
      // the missing-view error.
      return new DialogBottomImportExcelBinding((LinearLayout) rootView, ivCloseWindow,
          localExcelFile, qqExcelFile, wechatExcelFile);
    }
    // Only runs after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException whose message gives the full resource name, e.g. a missing
    // qq_excel_file row is reported by its package:id/qq_excel_file name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
