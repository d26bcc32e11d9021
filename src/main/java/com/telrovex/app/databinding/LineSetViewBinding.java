/*
 * Inflates or wraps the line_set_view layout and keeps typed references to its four required
 * children: two ImageViews and two TextViews under a LinearLayout root. Both inflate overloads
 * build the view tree and hand it to bind, and bind can also be called directly on a tree that
 * already exists. Either path ends in the private constructor. bind looks the children up in a
 * fixed order and throws at the first one that is missing, so an instance exists only when every
 * field is filled.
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

public final class LineSetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJia;

  @NonNull
  public final ImageView ivJian;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRowColum;

  private LineSetViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJia,
      @NonNull ImageView ivJian, @NonNull TextView tvNumber, @NonNull TextView tvRowColum) {
    this.rootView = rootView;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.tvNumber = tvNumber;
    this.tvRowColum = tvRowColum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, because true would make it return the parent
    // instead of the layout root, and bind needs the root; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.line_set_view, parent, false);
    // attachToParent being true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSetViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the error report below, so reaching the return
    // means all four children were found.
    missingId: {
      id = R.id.iv_jia;
      ImageView ivJia = ViewBindings.findChildViewById(rootView, id);
      if (ivJia == null) {
        break missingId;
      }

      id = R.id.iv_jian;
      ImageView ivJian = ViewBindings.findChildViewById(rootView, id);
      if (ivJian == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_row_colum;
      TextView tvRowColum = ViewBindings.findChildViewById(rootView, id);
      if (tvRowColum == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new LineSetViewBinding((LinearLayout) rootView, ivJia, ivJian, tvNumber, tvRowColum);
    }
    // Example: if iv_jia and iv_jian are found but tv_number is not, id still holds R.id.tv_number
    // here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
