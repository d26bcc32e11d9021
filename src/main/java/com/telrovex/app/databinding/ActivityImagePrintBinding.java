/*
 * Wraps the views of the activity_image_print layout in typed fields so callers skip repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child in a fixed order, wraps the included title view in its own binding, and builds
 * the holder. If a child is absent, bind stops at the first one and throws with that view's
 * resource name, so every returned instance has all its fields set.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.telrovex.app.R;

/**
 * Each field is final and set once in the private constructor, so instances come only from bind
 * and keep pointing at the same views for their lifetime.
 */
public final class ActivityImagePrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included title layout; the views inside that include are reached
   * through its own fields rather than through this class.
   */
  @NonNull
  public final IncludeBreakTitleBinding includeBreakTitle;

  @NonNull
  public final ImageView ivBulk;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeRelativeLayout rlBulkPrint;

  @NonNull
  public final ShapeRelativeLayout rlImageEdit;

  @NonNull
  public final TextView tvImageBulk;

  @NonNull
  public final TextView tvImageEdit;

  private ActivityImagePrintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeBreakTitleBinding includeBreakTitle, @NonNull ImageView ivBulk,
      @NonNull ImageView ivImage, @NonNull ShapeRelativeLayout rlBulkPrint,
      @NonNull ShapeRelativeLayout rlImageEdit, @NonNull TextView tvImageBulk,
      @NonNull TextView tvImageEdit) {
    this.rootView = rootView;
    this.includeBreakTitle = includeBreakTitle;
    this.ivBulk = ivBulk;
    this.ivImage = ivImage;
    this.rlBulkPrint = rlBulkPrint;
    this.rlImageEdit = rlImageEdit;
    this.tvImageBulk = tvImageBulk;
    this.tvImageEdit = tvImageEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout parameters from
    // parent without adding the view; the add happens below only when asked.
    View root = inflater.inflate(R.layout.activity_image_print, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so callers who ask to attach
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePrintBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view and
    // skips every later check. If iv_image and tv_image_edit are both absent, only iv_image is
    // reported.
    missingId: {
      id = R.id.include_break_title;
      View include_break_title = ViewBindings.findChildViewById(rootView, id);
      if (include_break_title == null) {
        break missingId;
      }
      IncludeBreakTitleBinding binding_include_break_title = IncludeBreakTitleBinding.bind(include_break_title);

      id = R.id.iv_bulk;
      ImageView ivBulk = ViewBindings.findChildViewById(rootView, id);
      if (ivBulk == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rlBulkPrint;
      ShapeRelativeLayout rlBulkPrint = ViewBindings.findChildViewById(rootView, id);
      if (rlBulkPrint == null) {
        break missingId;
      }

      id = R.id.rlImageEdit;
      ShapeRelativeLayout rlImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlImageEdit == null) {
        break missingId;
      }

      id = R.id.tv_image_bulk;
      TextView tvImageBulk = ViewBindings.findChildViewById(rootView, id);
      if (tvImageBulk == null) {
        break missingId;
      }

      id = R.id.tv_image_edit;
      TextView tvImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvImageEdit == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root type fails
      // here with a ClassCastException, not the missing-view exception.
      return new ActivityImagePrintBinding((LinearLayoutCompat) rootView,
          binding_include_break_title, ivBulk, ivImage, rlBulkPrint, rlImageEdit, tvImageBulk,
          tvImageEdit);
    }
    // getResourceName yields the package:type/name form, for example com.telrovex.app:id/iv_bulk,
    // rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
