/*
 * Binds a version-update popup layout: a text view for the update content, an ImageView and a
 * Button taken from versionchecklib-prefixed ids, and a LinearLayout root. bind resolves the three
 * children in order and throws on the first absent id. The inflate overloads build and optionally
 * attach the tree before calling bind, so every path yields either a fully set holder or an
 * exception.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Exposes the content text and the two controls so callers can fill in the text and attach click
 * handlers.
 */
public final class PopupVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final ImageView versionchecklibVersionDialogCancel;

  @NonNull
  public final Button versionchecklibVersionDialogCommit;

  /**
   * Called only from bind, after all three views have been found.
   */
  private PopupVersionUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvUpdateContent, @NonNull ImageView versionchecklibVersionDialogCancel,
      @NonNull Button versionchecklibVersionDialogCommit) {
    this.rootView = rootView;
    this.tvUpdateContent = tvUpdateContent;
    this.versionchecklibVersionDialogCancel = versionchecklibVersionDialogCancel;
    this.versionchecklibVersionDialogCommit = versionchecklibVersionDialogCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout parameters here. The root is added afterwards
    // only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVersionUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order tv_update_content, versionchecklib_version_dialog_cancel,
    // versionchecklib_version_dialog_commit. If the first two are missing, the exception names
    // tv_update_content.
    missingId: {
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, R.id.tv_update_content);
      if (tvUpdateContent == null) {
        id = R.id.tv_update_content;
        break missingId;
      }

      // If the layout gives this id to a view that is not an ImageView, the assignment throws
      // ClassCastException instead of taking the null path.
      ImageView versionchecklibVersionDialogCancel = ViewBindings.findChildViewById(rootView, R.id.versionchecklib_version_dialog_cancel);
      if (versionchecklibVersionDialogCancel == null) {
        id = R.id.versionchecklib_version_dialog_cancel;
        break missingId;
      }

      Button versionchecklibVersionDialogCommit = ViewBindings.findChildViewById(rootView, R.id.versionchecklib_version_dialog_commit);
      if (versionchecklibVersionDialogCommit == null) {
        id = R.id.versionchecklib_version_dialog_commit;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupVersionUpdateBinding((LinearLayout) rootView, tvUpdateContent,
          versionchecklibVersionDialogCancel, versionchecklibVersionDialogCommit);
    }
    // Resolves the absent id to its resource name so the message names the view instead of showing
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
