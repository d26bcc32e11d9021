/*
 * Binds the error_book_dialog layout, rooted at a ShapeLinearLayout, to typed fields for its five
 * child views: an EditText, two TextViews, an ImageView and a RecyclerView. Both inflate overloads
 * create the view tree and pass its root to bind. bind finds every child by id and throws
 * NullPointerException on the first one that is missing. The private constructor is reached only
 * after every child is found, so no field of a built binding is null.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ErrorBookDialogBinding implements ViewBinding {
  /**
   * getRoot exposes this as a ShapeLinearLayout, so callers can use that class's API without
   * casting.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText errorBookName;

  @NonNull
  public final TextView errorBookNameCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvSave;

  private ErrorBookDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull EditText errorBookName, @NonNull TextView errorBookNameCount,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvRecyclerView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.errorBookName = errorBookName;
    this.errorBookNameCount = errorBookNameCount;
    this.ivClose = ivClose;
    this.rvRecyclerView = rvRecyclerView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBookDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root. Attaching, if asked,
    // happens next and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.error_book_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBookDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // No field is taken from the root itself, so the root's class is checked only by the cast in
    // the return statement, after every lookup.
    missingId: {
      id = R.id.errorBookName;
      EditText errorBookName = ViewBindings.findChildViewById(rootView, id);
      if (errorBookName == null) {
        break missingId;
      }

      id = R.id.errorBookNameCount;
      TextView errorBookNameCount = ViewBindings.findChildViewById(rootView, id);
      if (errorBookNameCount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout throws ClassCastException here, even when every
      // child exists.
      return new ErrorBookDialogBinding((ShapeLinearLayout) rootView, errorBookName,
          errorBookNameCount, ivClose, rvRecyclerView, tvSave);
    }
    // Names the first missing view in lookup order. For example, it reports
    // "com.telrovex.app:id/tvSave" when only tvSave is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
