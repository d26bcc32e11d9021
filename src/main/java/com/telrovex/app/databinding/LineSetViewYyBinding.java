/*
 * Inflates or wraps the line_set_view_yy layout and keeps typed references to its five required
 * children: two ImageViews, two TextViews and one view held only as a plain View, all under a
 * LinearLayout root. The inflate overloads create the tree and pass it to bind, or a caller can
 * pass an existing tree to bind directly. bind checks imgAdd, imgSub, tvCount, tvRowColumNumber
 * and viewStub in that order and stops at the first one that is absent. Each public field is
 * therefore non-null once an instance exists.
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

public final class LineSetViewYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgSub;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRowColumNumber;

  /**
   * Typed only as View, so this field accepts any widget class that carries the viewStub id.
   */
  @NonNull
  public final View viewStub;

  private LineSetViewYyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgSub, @NonNull TextView tvCount, @NonNull TextView tvRowColumNumber,
      @NonNull View viewStub) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgSub = imgSub;
    this.tvCount = tvCount;
    this.tvRowColumNumber = tvRowColumNumber;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSetViewYyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSetViewYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root rather than the parent; any
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.line_set_view_yy, parent, false);
    // A true flag with a null parent would fail at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSetViewYyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Leaving this block early skips the return and lands on the error report, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.imgAdd;
      // The result is cast to the declared type on assignment, so a child of the wrong widget
      // class throws ClassCastException here instead of reaching the null check.
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgSub;
      ImageView imgSub = ViewBindings.findChildViewById(rootView, id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvRowColumNumber;
      TextView tvRowColumNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRowColumNumber == null) {
        break missingId;
      }

      id = R.id.viewStub;
      // With View as the target type, this lookup can only fail because no child has the id, not
      // because of the widget class.
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout, or this cast throws.
      return new LineSetViewYyBinding((LinearLayout) rootView, imgAdd, imgSub, tvCount,
          tvRowColumNumber, viewStub);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "com.telrovex.app:id/viewStub"
    // when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
