/*
 * Inflates or wraps the listview_add_error_book_item layout and keeps typed references to its two
 * required children: an ImageView and a nested LinearLayout under a ConstraintLayout root. The
 * inflate overloads create the tree and pass it to bind, which can also be called on an existing
 * tree. bind looks up iv_add_book first, then ll_add_error_book, and throws at the first one it
 * cannot find. Both fields are non-null on every instance that is built.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ListviewAddErrorBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddBook;

  /**
   * This is a container found among the root's descendants, not the root itself, so it is a
   * different object from getRoot().
   */
  @NonNull
  public final LinearLayout llAddErrorBook;

  private ListviewAddErrorBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddBook, @NonNull LinearLayout llAddErrorBook) {
    this.rootView = rootView;
    this.ivAddBook = ivAddBook;
    this.llAddErrorBook = llAddErrorBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewAddErrorBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewAddErrorBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; attaching, if asked for, happens below
    // through addView.
    View root = inflater.inflate(R.layout.listview_add_error_book_item, parent, false);
    // A true flag with a null parent fails here, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewAddErrorBookItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A failed lookup breaks to the error report with id still set to the identifier that was
    // being searched.
    missingId: {
      id = R.id.iv_add_book;
      ImageView ivAddBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBook == null) {
        break missingId;
      }

      id = R.id.ll_add_error_book;
      LinearLayout llAddErrorBook = ViewBindings.findChildViewById(rootView, id);
      if (llAddErrorBook == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new ListviewAddErrorBookItemBinding((ConstraintLayout) rootView, ivAddBook,
          llAddErrorBook);
    }
    // Example: if iv_add_book is present but ll_add_error_book is not, the message names
    // ll_add_error_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
