/*
 * Wraps the dialog_cancel_default5 layout: a title, a message, two content text views, a confirm
 * text view and a cancel control that is an image rather than text. The inflate overloads create
 * the tree and pass it to bind. bind resolves the six ids in a fixed order and builds the binding
 * only when all are present. Otherwise it throws, naming the first id it could not find.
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

public final class DialogCancelDefault5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backContent1;

  @NonNull
  public final TextView backContent2;

  @NonNull
  public final TextView backMessage;

  @NonNull
  public final TextView backTitle;

  /**
   * Unlike btnCancel in the other cancel dialogs shown, this one is an ImageView, so text calls
   * such as setText are not available on it.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  private DialogCancelDefault5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView backContent1, @NonNull TextView backContent2,
      @NonNull TextView backMessage, @NonNull TextView backTitle, @NonNull ImageView btnCancel,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.backContent1 = backContent1;
    this.backContent2 = backContent2;
    this.backMessage = backMessage;
    this.backTitle = backTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelDefault5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelDefault5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Attaching happens through
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancel_default5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelDefault5Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The lookups run back_content1, back_content2, back_message, back_title, btn_cancel,
    // btn_confirm. If btn_cancel is absent, the four text views already found are discarded, and
    // id stays R.id.btn_cancel for the message. If btn_cancel exists but is not an ImageView, the
    // generic return of findChildViewById is cast on assignment and throws ClassCastException
    // instead.
    missingId: {
      id = R.id.back_content1;
      TextView backContent1 = ViewBindings.findChildViewById(rootView, id);
      if (backContent1 == null) {
        break missingId;
      }

      id = R.id.back_content2;
      TextView backContent2 = ViewBindings.findChildViewById(rootView, id);
      if (backContent2 == null) {
        break missingId;
      }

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
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogCancelDefault5Binding((LinearLayout) rootView, backContent1, backContent2,
          backMessage, backTitle, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
