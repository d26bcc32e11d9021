/*
 * Wraps the dialog_cancel_default3 layout, exposing its LinearLayout root, title and message text
 * views, cancel and confirm text views, and a plain divider view. The inflate overloads create the
 * tree and hand it to bind. bind checks the five ids in order, and the first missing one ends the
 * search and is reported by its resource name.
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

public final class DialogCancelDefault3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backMessage;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * divideLine is held as a plain View, so only View-level calls such as changing visibility are
   * available on it without a cast.
   */
  @NonNull
  public final View divideLine;

  private DialogCancelDefault3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView backMessage, @NonNull TextView backTitle, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull View divideLine) {
    this.rootView = rootView;
    this.backMessage = backMessage;
    this.backTitle = backTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divideLine = divideLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelDefault3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelDefault3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params. This lets the caller choose
    // attachment through attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_cancel_default3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelDefault3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Only the first absent view is reported. For example, if both back_message and btn_confirm
    // are missing, the break at back_message leaves id at R.id.back_message, and the message reads
    // "Missing required view with ID: " followed by a name of the form package:id/back_message.
    missingId: {
      id = R.id.back_message;
      TextView backMessage = ViewBindings.findChildViewById(rootView, id);
      if (backMessage == null) {
        break missingId;
      }

      id = R.id.back_title;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new DialogCancelDefault3Binding((LinearLayout) rootView, backMessage, backTitle,
          btnCancel, btnConfirm, divideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
