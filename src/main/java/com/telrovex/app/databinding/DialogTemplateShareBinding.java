/*
 * Inflates or wraps the dialog_template_share layout and keeps typed references to its root
 * LinearLayout and seven child views: five TextViews, an EditText and a LinearLayout. Both inflate
 * overloads pass the root to bind, which finds each child by id in a fixed order and throws naming
 * the first id it cannot find. btnCancel and btnConfirm are typed as TextView, so only TextView
 * and View methods are reachable through them.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class DialogTemplateShareBinding implements ViewBinding {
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
   * The only editable view in this holder; the others are TextViews and a LinearLayout.
   */
  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout llAreaCode;

  @NonNull
  public final TextView tvAreaCode;

  private DialogTemplateShareBinding(@NonNull LinearLayout rootView, @NonNull TextView backMessage,
      @NonNull TextView backTitle, @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull EditText etPhoneNumber, @NonNull LinearLayout llAreaCode,
      @NonNull TextView tvAreaCode) {
    // Arguments come in bind's lookup order. Several share the TextView type, so a swapped pair
    // would compile and bind the wrong views.
    this.rootView = rootView;
    this.backMessage = backMessage;
    this.backTitle = backTitle;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPhoneNumber = etPhoneNumber;
    this.llAreaCode = llAreaCode;
    this.tvAreaCode = tvAreaCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_template_share, parent, false);
    // true with a null parent fails at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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
      // Declared as TextView, so a view with this id of any TextView subclass, a Button included,
      // is accepted, while a view of another type throws ClassCastException.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      // Returns null when no view below rootView has this id, which sends control to the throw.
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ll_area_code;
      LinearLayout llAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new DialogTemplateShareBinding((LinearLayout) rootView, backMessage, backTitle,
          btnCancel, btnConfirm, etPhoneNumber, llAreaCode, tvAreaCode);
    }
    // id holds the failed id, so a layout without et_phone_number gives a message ending in
    // :id/et_phone_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
