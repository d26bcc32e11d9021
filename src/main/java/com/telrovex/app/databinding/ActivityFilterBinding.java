/*
 * Holds typed references to the views of the activity_filter layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up each required child by id in
 * a fixed order and either builds the holder or throws a NullPointerException naming the first id
 * it could not find. Once an instance exists, every public field is non-null and points into the
 * same view tree that getRoot returns.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilterClose;

  @NonNull
  public final ImageView ivFilterPreview;

  @NonNull
  public final ImageView ivFilterPrint;

  @NonNull
  public final ShapeLinearLayout llFilter;

  @NonNull
  public final ShapeLinearLayout llFilterBottom;

  @NonNull
  public final RecyclerView rvFilterPreview;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewPlaceHolder;

  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFilterClose, @NonNull ImageView ivFilterPreview,
      @NonNull ImageView ivFilterPrint, @NonNull ShapeLinearLayout llFilter,
      @NonNull ShapeLinearLayout llFilterBottom, @NonNull RecyclerView rvFilterPreview,
      @NonNull View viewPlaceHolder) {
    this.rootView = rootView;
    this.ivFilterClose = ivFilterClose;
    this.ivFilterPreview = ivFilterPreview;
    this.ivFilterPrint = ivFilterPrint;
    this.llFilter = llFilter;
    this.llFilterBottom = llFilterBottom;
    this.rvFilterPreview = rvFilterPreview;
    this.viewPlaceHolder = viewPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's own layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only lets it build LayoutParams for the
    // root. Attaching is done by hand below so that bind receives the layout's root view rather
    // than the parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the absent view;
    // the first missing view in this order is the one reported.
    int id;
    missingId: {
      id = R.id.ivFilterClose;
      // The result is cast to ImageView on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      ImageView ivFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterClose == null) {
        break missingId;
      }

      id = R.id.ivFilterPreview;
      ImageView ivFilterPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPreview == null) {
        break missingId;
      }

      id = R.id.ivFilterPrint;
      ImageView ivFilterPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPrint == null) {
        break missingId;
      }

      id = R.id.llFilter;
      ShapeLinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llFilterBottom;
      ShapeLinearLayout llFilterBottom = ViewBindings.findChildViewById(rootView, id);
      if (llFilterBottom == null) {
        break missingId;
      }

      id = R.id.rvFilterPreview;
      RecyclerView rvFilterPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterPreview == null) {
        break missingId;
      }

      id = R.id.viewPlaceHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout, so a root of another class throws
      // ClassCastException here, after all the children were found.
      return new ActivityFilterBinding((ConstraintLayout) rootView, ivFilterClose, ivFilterPreview,
          ivFilterPrint, llFilter, llFilterBottom, rvFilterPreview, viewPlaceHolder);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
