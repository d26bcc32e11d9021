/*
 * Binds the dialog_utils6 layout: a LinearLayout root with the TextViews cancel, sure, tv1 and tv2
 * and the EditText heightEtYy. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves each child by id in a fixed order and builds the binding only when all five are
 * found; otherwise it throws, naming the first missing id.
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

/**
 * A view binding class for the layout file {@code dialog_utils6.xml}.
 */
public final class DialogUtils6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText heightEtYy;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private DialogUtils6Binding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText heightEtYy, @NonNull TextView sure, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.heightEtYy = heightEtYy;
    this.sure = sure;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUtils6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUtils6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_utils6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUtils6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.height_et_yy;
      // The lookup's result type follows the variable, so a non-EditText view under height_et_yy
      // throws ClassCastException here instead of reaching the missing-id report.
      EditText heightEtYy = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogUtils6Binding((LinearLayout) rootView, cancel, heightEtYy, sure, tv1, tv2);
    }
    // If tv_1 is absent, id still holds R.id.tv_1 when the block is left, tv_2 is never looked up,
    // and the message carries tv_1's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
