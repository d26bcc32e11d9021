/*
 * Inflates or wraps the list_item_error_book layout and keeps typed references to its three
 * required children: two ImageViews and a TextView under a ConstraintLayout root. The inflate
 * overloads create the tree and delegate to bind, and bind can also take an existing tree, for
 * instance a recycled item view. bind looks up errorBookIcon, errorBookName and errorBookYes in
 * order and throws at the first one that is missing. An instance therefore only exists when all
 * three fields are non-null.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ListItemErrorBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorBookIcon;

  @NonNull
  public final TextView errorBookName;

  @NonNull
  public final ImageView errorBookYes;

  private ListItemErrorBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorBookIcon, @NonNull TextView errorBookName,
      @NonNull ImageView errorBookYes) {
    this.rootView = rootView;
    this.errorBookIcon = errorBookIcon;
    this.errorBookName = errorBookName;
    this.errorBookYes = errorBookYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no container layout params, which matters for list
    // items that size themselves against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemErrorBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it returns the layout root instead of the parent; passing
    // the parent still supplies correct layout params.
    View root = inflater.inflate(R.layout.list_item_error_book, parent, false);
    // attachToParent being true needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemErrorBookBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each null result breaks out to the error report below, and id then holds the identifier that
    // failed.
    missingId: {
      id = R.id.errorBookIcon;
      ImageView errorBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorBookIcon == null) {
        break missingId;
      }

      id = R.id.errorBookName;
      TextView errorBookName = ViewBindings.findChildViewById(rootView, id);
      if (errorBookName == null) {
        break missingId;
      }

      id = R.id.errorBookYes;
      ImageView errorBookYes = ViewBindings.findChildViewById(rootView, id);
      if (errorBookYes == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemErrorBookBinding((ConstraintLayout) rootView, errorBookIcon, errorBookName,
          errorBookYes);
    }
    // Example: if errorBookIcon is found but errorBookName is not, id is R.id.errorBookName and
    // the message reports that name, so errorBookYes is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
