/*
 * Binds the menu page two2 layout, a ConstraintLayout root with five required Buttons, to final
 * fields. inflate produces the view tree and hands it to bind. bind looks up each Button by id and
 * calls the private constructor only once all five are present, so a returned binding never holds
 * a null view.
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

public final class LayoutMenuPageTwo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLine;

  @NonNull
  public final Button btnSerialNumber;

  @NonNull
  public final Button btnShape;

  @NonNull
  public final Button placeholder;

  @NonNull
  public final Button placeholder2;

  private LayoutMenuPageTwo2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnLine,
      @NonNull Button btnSerialNumber, @NonNull Button btnShape, @NonNull Button placeholder,
      @NonNull Button placeholder2) {
    this.rootView = rootView;
    this.btnLine = btnLine;
    this.btnSerialNumber = btnSerialNumber;
    this.btnShape = btnShape;
    this.placeholder = placeholder;
    this.placeholder2 = placeholder2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuPageTwo2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuPageTwo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given. The
    // parent is used only for layout params, and adding to it happens in the next step.
    View root = inflater.inflate(R.layout.layout_menu_page_two2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPageTwo2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a failed lookup leaves id naming exactly
      // that view when the break exits the block.
      id = R.id.btnLine;
      Button btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.btnSerialNumber;
      Button btnSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSerialNumber == null) {
        break missingId;
      }

      id = R.id.btnShape;
      Button btnShape = ViewBindings.findChildViewById(rootView, id);
      if (btnShape == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Button placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholder2;
      Button placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutMenuPageTwo2Binding((ConstraintLayout) rootView, btnLine, btnSerialNumber,
          btnShape, placeholder, placeholder2);
    }
    // getResourceName converts the failing id into its resource name so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
