/*
 * Binds the layout listview_item_my_erro_book: a LinearLayout root holding a ConstraintLayout,
 * four ImageViews and two TextViews. Both inflate overloads funnel into bind, which fetches the
 * seven children by id in field order. bind fails fast on the first absent view and otherwise
 * builds an instance through the private constructor. Callers then read typed, final references
 * that never change after bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ListviewItemMyErroBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clErroBook;

  @NonNull
  public final ImageView ivDeleteErroBook;

  @NonNull
  public final ImageView ivEditErroBook;

  @NonNull
  public final ImageView ivErroBookIcon;

  @NonNull
  public final ImageView ivUploadCloud;

  @NonNull
  public final TextView tvErroBookCount;

  @NonNull
  public final TextView tvErroBookName;

  private ListviewItemMyErroBookBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clErroBook, @NonNull ImageView ivDeleteErroBook,
      @NonNull ImageView ivEditErroBook, @NonNull ImageView ivErroBookIcon,
      @NonNull ImageView ivUploadCloud, @NonNull TextView tvErroBookCount,
      @NonNull TextView tvErroBookName) {
    this.rootView = rootView;
    this.clErroBook = clErroBook;
    this.ivDeleteErroBook = ivDeleteErroBook;
    this.ivEditErroBook = ivEditErroBook;
    this.ivErroBookIcon = ivErroBookIcon;
    this.ivUploadCloud = ivUploadCloud;
    this.tvErroBookCount = tvErroBookCount;
    this.tvErroBookName = tvErroBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemMyErroBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemMyErroBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so inflate returns this layout's own root. With true it
    // would return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.listview_item_my_erro_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemMyErroBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups run in order and the first miss ends the block. With cl_erro_book present but
    // iv_upload_cloud and tv_erro_book_name both absent, id holds iv_upload_cloud when the block
    // exits.
    missingId: {
      id = R.id.cl_erro_book;
      // The lookup result is cast to ConstraintLayout on assignment, so a view of another type
      // under cl_erro_book throws ClassCastException rather than NullPointerException.
      ConstraintLayout clErroBook = ViewBindings.findChildViewById(rootView, id);
      if (clErroBook == null) {
        break missingId;
      }

      id = R.id.iv_delete_erro_book;
      ImageView ivDeleteErroBook = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteErroBook == null) {
        break missingId;
      }

      id = R.id.iv_edit_erro_book;
      ImageView ivEditErroBook = ViewBindings.findChildViewById(rootView, id);
      if (ivEditErroBook == null) {
        break missingId;
      }

      id = R.id.iv_erro_book_icon;
      ImageView ivErroBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErroBookIcon == null) {
        break missingId;
      }

      id = R.id.iv_upload_cloud;
      ImageView ivUploadCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadCloud == null) {
        break missingId;
      }

      id = R.id.tv_erro_book_count;
      TextView tvErroBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvErroBookCount == null) {
        break missingId;
      }

      id = R.id.tv_erro_book_name;
      TextView tvErroBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvErroBookName == null) {
        break missingId;
      }

      // Reached only when all seven views were found, so every field of the new instance is
      // non-null.
      return new ListviewItemMyErroBookBinding((LinearLayout) rootView, clErroBook,
          ivDeleteErroBook, ivEditErroBook, ivErroBookIcon, ivUploadCloud, tvErroBookCount,
          tvErroBookName);
    }
    // getResourceName maps the id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
