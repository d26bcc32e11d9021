/*
 * Inflates or wraps the dialog_right_print_preview layout and keeps typed references to its root
 * LinearLayout and seven child views, so callers reach them without repeated id lookups. Both
 * inflate overloads end in bind, which can also be called on a view already inflated from this
 * layout. bind looks up each child in a fixed order and either builds the holder or throws naming
 * the first id it could not find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class DialogRightPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barHeight;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private DialogRightPrintPreviewBinding(@NonNull LinearLayout rootView, @NonNull View barHeight,
      @NonNull ImageButton btnAdd, @NonNull ImageButton btnCopy, @NonNull ImageButton btnDelete,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    // Only bind calls this constructor, and only after every lookup returned a view, which is what
    // the @NonNull marks on the fields rely on.
    this.rootView = rootView;
    this.barHeight = barHeight;
    this.btnAdd = btnAdd;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRightPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRightPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent.
    // A non-null parent still supplies the root's layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_right_print_preview, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRightPrintPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barHeight;
      // findChildViewById returns null when no view under rootView has the id, which sends control
      // to the throw below instead of failing here.
      View barHeight = ViewBindings.findChildViewById(rootView, id);
      if (barHeight == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new DialogRightPrintPreviewBinding((LinearLayout) rootView, barHeight, btnAdd,
          btnCopy, btnDelete, imgBack, recyclerView, tvTitle);
    }
    // id still holds the id that failed, which is the first missing one in lookup order. If
    // btnCopy were absent, the message would end in the resource name ending :id/btnCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
