/*
 * Binds the activity_a4_print_batch_edit layout to typed fields. inflate creates the view tree,
 * bind looks up nine required children under its root, and the private constructor stores them
 * together with the root. Two of those children are included layouts, which are wrapped in their
 * own bindings rather than kept as plain views. bind stops at the first ID it cannot find and
 * throws a NullPointerException naming it, so an instance exists only when every view was found.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.telrovex.app.R;

public final class ActivityA4PrintBatchEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btAddImage;

  @NonNull
  public final Button btDeleteImage;

  @NonNull
  public final Button btImageEdit;

  /**
   * Holds the binding built from the included view, not the view itself; reach its children
   * through this object.
   */
  @NonNull
  public final CommonElementAttrBinding includeAttr;

  @NonNull
  public final IncludeImageEditTitleBinding includeTitle;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ShapeLinearLayout llImage;

  @NonNull
  public final ShapeTextView tvPage;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityA4PrintBatchEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btAddImage, @NonNull Button btDeleteImage, @NonNull Button btImageEdit,
      @NonNull CommonElementAttrBinding includeAttr,
      @NonNull IncludeImageEditTitleBinding includeTitle, @NonNull ImageView ivGroup,
      @NonNull ShapeLinearLayout llImage, @NonNull ShapeTextView tvPage,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btAddImage = btAddImage;
    this.btDeleteImage = btDeleteImage;
    this.btImageEdit = btImageEdit;
    this.includeAttr = includeAttr;
    this.includeTitle = includeTitle;
    this.ivGroup = ivGroup;
    this.llImage = llImage;
    this.tvPage = tvPage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA4PrintBatchEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no parent's layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4PrintBatchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so bind receives the layout's
    // own root rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_a4_print_batch_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA4PrintBatchEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break from this labelled block skips the return and lands on the throw below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.btAddImage;
      Button btAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btAddImage == null) {
        break missingId;
      }

      id = R.id.btDeleteImage;
      Button btDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteImage == null) {
        break missingId;
      }

      id = R.id.btImageEdit;
      Button btImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (btImageEdit == null) {
        break missingId;
      }

      id = R.id.includeAttr;
      View includeAttr = ViewBindings.findChildViewById(rootView, id);
      if (includeAttr == null) {
        break missingId;
      }
      CommonElementAttrBinding binding_includeAttr = CommonElementAttrBinding.bind(includeAttr);

      // The resource ID is include_title while the field is includeTitle.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeImageEditTitleBinding binding_includeTitle = IncludeImageEditTitleBinding.bind(includeTitle);

      id = R.id.ivGroup;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.llImage;
      ShapeLinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tvPage;
      ShapeTextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat; binding a view of another type throws
      // ClassCastException here.
      return new ActivityA4PrintBatchEditBinding((LinearLayoutCompat) rootView, btAddImage,
          btDeleteImage, btImageEdit, binding_includeAttr, binding_includeTitle, ivGroup, llImage,
          tvPage, viewPager);
    }
    // getResourceName yields the full name for the message, e.g. com.telrovex.app:id/tvPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
