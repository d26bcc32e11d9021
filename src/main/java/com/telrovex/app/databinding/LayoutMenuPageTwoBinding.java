/*
 * Connects the menu page two layout, a ConstraintLayout root holding six required Buttons, to
 * final fields. A caller inflates through either inflate overload or binds an existing view. Both
 * routes end in bind, which resolves the six Buttons by id in a fixed order and throws on the
 * first absent one. A binding object is therefore built only when every Button is present, and its
 * fields are then fixed for its lifetime.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class LayoutMenuPageTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBarcode;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnQrcode;

  @NonNull
  public final Button btnTable;

  @NonNull
  public final Button btnTb;

  @NonNull
  public final Button discriminate;

  private LayoutMenuPageTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBarcode,
      @NonNull Button btnImage, @NonNull Button btnQrcode, @NonNull Button btnTable,
      @NonNull Button btnTb, @NonNull Button discriminate) {
    this.rootView = rootView;
    this.btnBarcode = btnBarcode;
    this.btnImage = btnImage;
    this.btnQrcode = btnQrcode;
    this.btnTable = btnTable;
    this.btnTb = btnTb;
    this.discriminate = discriminate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a standalone root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself. When parent is
    // given it supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_menu_page_two, parent, false);
    if (attachToParent) {
      // Manual attach step; attachToParent set to true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPageTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The lookup order is btnBarcode, btnImage, btnQrcode, btnTable, btnTb, discriminate. If
      // both btnImage and btnTable were missing, the exception would name btnImage, because the
      // block exits at the first failure.
      id = R.id.btnBarcode;
      Button btnBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcode == null) {
        break missingId;
      }

      id = R.id.btnImage;
      Button btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnQrcode;
      Button btnQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrcode == null) {
        break missingId;
      }

      id = R.id.btnTable;
      Button btnTable = ViewBindings.findChildViewById(rootView, id);
      if (btnTable == null) {
        break missingId;
      }

      id = R.id.btnTb;
      Button btnTb = ViewBindings.findChildViewById(rootView, id);
      if (btnTb == null) {
        break missingId;
      }

      id = R.id.discriminate;
      Button discriminate = ViewBindings.findChildViewById(rootView, id);
      if (discriminate == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; a different root type raises
      // ClassCastException.
      return new LayoutMenuPageTwoBinding((ConstraintLayout) rootView, btnBarcode, btnImage,
          btnQrcode, btnTable, btnTb, discriminate);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName maps it to
    // its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
