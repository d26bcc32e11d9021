/*
 * Holds the views of menu page one: a ConstraintLayout root and eight required Buttons, exposed as
 * final fields. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only when all eight buttons were found. The fields are
 * resolved once, so callers read them directly without further lookups.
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

public final class LayoutMenuPageOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBorder;

  @NonNull
  public final Button btnLine;

  @NonNull
  public final Button btnLogo;

  @NonNull
  public final Button btnOrderNumber;

  @NonNull
  public final Button btnShape;

  @NonNull
  public final Button btnSymbol;

  @NonNull
  public final Button btnText;

  @NonNull
  public final Button btnTime;

  private LayoutMenuPageOneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBorder,
      @NonNull Button btnLine, @NonNull Button btnLogo, @NonNull Button btnOrderNumber,
      @NonNull Button btnShape, @NonNull Button btnSymbol, @NonNull Button btnText,
      @NonNull Button btnTime) {
    this.rootView = rootView;
    this.btnBorder = btnBorder;
    this.btnLine = btnLine;
    this.btnLogo = btnLogo;
    this.btnOrderNumber = btnOrderNumber;
    this.btnShape = btnShape;
    this.btnSymbol = btnSymbol;
    this.btnText = btnText;
    this.btnTime = btnTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuPageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater returns the layout's own root
    // rather than the parent. parent is still passed so that its layout params are applied to that
    // root. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_menu_page_one, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPageOneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after any break it holds the id that was not found. For
      // example, if btnLine is absent, btnBorder succeeds, id becomes R.id.btnLine, and control
      // leaves the block with that value.
      id = R.id.btnBorder;
      Button btnBorder = ViewBindings.findChildViewById(rootView, id);
      if (btnBorder == null) {
        break missingId;
      }

      id = R.id.btnLine;
      Button btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btnLogo;
      Button btnLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnLogo == null) {
        break missingId;
      }

      id = R.id.btnOrderNumber;
      Button btnOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderNumber == null) {
        break missingId;
      }

      id = R.id.btnShape;
      Button btnShape = ViewBindings.findChildViewById(rootView, id);
      if (btnShape == null) {
        break missingId;
      }

      id = R.id.btnSymbol;
      Button btnSymbol = ViewBindings.findChildViewById(rootView, id);
      if (btnSymbol == null) {
        break missingId;
      }

      id = R.id.btnText;
      Button btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.btnTime;
      Button btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new LayoutMenuPageOneBinding((ConstraintLayout) rootView, btnBorder, btnLine, btnLogo,
          btnOrderNumber, btnShape, btnSymbol, btnText, btnTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
