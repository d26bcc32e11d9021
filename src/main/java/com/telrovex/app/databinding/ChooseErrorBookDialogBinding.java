/*
 * Binds the choose_error_book_dialog layout, a ShapeLinearLayout root with a RecyclerView and two
 * TextViews. inflate creates the tree and passes its root to bind. bind finds the three children
 * by id in the order rvBook, tvCancel, tvConfirm and wraps them with the root, throwing on the
 * first one that is absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ChooseErrorBookDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ChooseErrorBookDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView rvBook, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvBook = rvBook;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseErrorBookDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseErrorBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters while returning the layout
    // root. Attaching is done by hand afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_error_book_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseErrorBookDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvBook;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout; any other type fails this cast with a
      // ClassCastException.
      return new ChooseErrorBookDialogBinding((ShapeLinearLayout) rootView, rvBook, tvCancel,
          tvConfirm);
    }
    // id holds the lookup that failed. For example, if rvBook was found but tvCancel was not, only
    // tvCancel appears in the message, and tvConfirm goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
