/*
 * Binds the dialog_zxing_hint layout to a LinearLayout root and eleven children: seven TextViews,
 * two ImageViews and the View divideLine. inflate builds the view tree and hands the root to bind.
 * bind fetches the children one id at a time, in the same order as the constructor's parameters,
 * and leaves the labeled block at the first null, so the id variable still names that view for the
 * exception. Only a complete set of children reaches the private constructor, so every public
 * field of a returned binding is non-null.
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

/**
 * A view binding class for the layout file {@code dialog_zxing_hint.xml}.
 */
public final class DialogZxingHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Declared as a plain View, so any view type under divide_line satisfies the lookup.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView imagLayout;

  @NonNull
  public final ImageView imagLayoutYi;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvLayoutYi;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogZxingHintBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull View divideLine, @NonNull TextView etContent, @NonNull ImageView imagLayout,
      @NonNull ImageView imagLayoutYi, @NonNull TextView sure, @NonNull TextView tvLayoutYi,
      @NonNull TextView tvOne, @NonNull TextView tvQr, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divideLine = divideLine;
    this.etContent = etContent;
    this.imagLayout = imagLayout;
    this.imagLayoutYi = imagLayoutYi;
    this.sure = sure;
    this.tvLayoutYi = tvLayoutYi;
    this.tvOne = tvOne;
    this.tvQr = tvQr;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout that bind received and cast; each bound child sits somewhere
    // beneath it.
    return rootView;
  }

  @NonNull
  public static DialogZxingHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZxingHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; the root is added afterwards
    // only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_zxing_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZxingHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.et_content;
      // et_content is looked up as a TextView; an EditText, being a TextView subclass, would also
      // pass, but any other type throws ClassCastException.
      TextView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imag_layout;
      ImageView imagLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagLayout == null) {
        break missingId;
      }

      id = R.id.imag_layout_yi;
      ImageView imagLayoutYi = ViewBindings.findChildViewById(rootView, id);
      if (imagLayoutYi == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tv_layout_yi;
      TextView tvLayoutYi = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutYi == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The twelve arguments follow the constructor's order; swapping two of the same type, such
      // as tvOne and tvQr, raises no type error and would bind the wrong views.
      return new DialogZxingHintBinding((LinearLayout) rootView, cancel, divideLine, etContent,
          imagLayout, imagLayoutYi, sure, tvLayoutYi, tvOne, tvQr, tvText, tvTitle);
    }
    // Reached only through break. getResourceName turns the saved int id into a readable
    // package:type/entry name, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
