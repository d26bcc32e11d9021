/*
 * Binds the activity_a4_print_label_edit layout to typed fields for its LinearLayoutCompat root
 * and ten required children. Among these are an HVScrollView, an IndustryLabelViewContainer, two
 * RelativeLayouts, two image views and the ScaleX and ScaleY views. inflate produces the tree, and
 * bind resolves each child in a fixed order and hands all of them to the private constructor. Two
 * children are included layouts kept as their own bindings. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID, so no partly filled instance is returned.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.view.IndustryLabelViewContainer;
import com.telrovex.app.view.ScaleX;
import com.telrovex.app.view.ScaleY;
import com.telrovex.app.view.stv2.HVScrollView;

public final class ActivityA4PrintLabelEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HVScrollView hvScrollView;

  /**
   * Nested binding for the included layout at R.id.includeAttr; its own bind ran inside this
   * class's bind, so its children are already resolved.
   */
  @NonNull
  public final CommonElementAttrBinding includeAttr;

  @NonNull
  public final IncludeImageEditTitleBinding includeTitle;

  @NonNull
  public final ImageView ivLabelHorizontalImage;

  @NonNull
  public final ImageView ivLabelVerticalImage;

  @NonNull
  public final IndustryLabelViewContainer layoutLabelViewContainer;

  /**
   * pageFram and pageFramParent are two separate RelativeLayouts found by distinct IDs, page_fram
   * and page_fram_parent.
   */
  @NonNull
  public final RelativeLayout pageFram;

  @NonNull
  public final RelativeLayout pageFramParent;

  @NonNull
  public final ScaleX sxScaleX;

  @NonNull
  public final ScaleY syScaleY;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityA4PrintLabelEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HVScrollView hvScrollView, @NonNull CommonElementAttrBinding includeAttr,
      @NonNull IncludeImageEditTitleBinding includeTitle, @NonNull ImageView ivLabelHorizontalImage,
      @NonNull ImageView ivLabelVerticalImage,
      @NonNull IndustryLabelViewContainer layoutLabelViewContainer, @NonNull RelativeLayout pageFram,
      @NonNull RelativeLayout pageFramParent, @NonNull ScaleX sxScaleX,
      @NonNull ScaleY syScaleY) {
    this.rootView = rootView;
    this.hvScrollView = hvScrollView;
    this.includeAttr = includeAttr;
    this.includeTitle = includeTitle;
    this.ivLabelHorizontalImage = ivLabelHorizontalImage;
    this.ivLabelVerticalImage = ivLabelVerticalImage;
    this.layoutLabelViewContainer = layoutLabelViewContainer;
    this.pageFram = pageFram;
    this.pageFramParent = pageFramParent;
    this.sxScaleX = sxScaleX;
    this.syScaleY = syScaleY;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityA4PrintLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityA4PrintLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, which bind needs.
    // attachToParent is honoured afterwards by addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_a4_print_label_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityA4PrintLabelEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are missing only the first one reached is
    // reported.
    missingId: {
      id = R.id.hvScrollView;
      HVScrollView hvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hvScrollView == null) {
        break missingId;
      }

      id = R.id.includeAttr;
      View includeAttr = ViewBindings.findChildViewById(rootView, id);
      if (includeAttr == null) {
        break missingId;
      }
      CommonElementAttrBinding binding_includeAttr = CommonElementAttrBinding.bind(includeAttr);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeImageEditTitleBinding binding_includeTitle = IncludeImageEditTitleBinding.bind(includeTitle);

      // Snake-case IDs map to camel-case fields here, e.g. iv_label_horizontal_image becomes
      // ivLabelHorizontalImage.
      id = R.id.iv_label_horizontal_image;
      ImageView ivLabelHorizontalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelHorizontalImage == null) {
        break missingId;
      }

      id = R.id.iv_label_vertical_image;
      ImageView ivLabelVerticalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelVerticalImage == null) {
        break missingId;
      }

      id = R.id.layoutLabelViewContainer;
      IndustryLabelViewContainer layoutLabelViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabelViewContainer == null) {
        break missingId;
      }

      id = R.id.page_fram;
      RelativeLayout pageFram = ViewBindings.findChildViewById(rootView, id);
      if (pageFram == null) {
        break missingId;
      }

      id = R.id.page_fram_parent;
      RelativeLayout pageFramParent = ViewBindings.findChildViewById(rootView, id);
      if (pageFramParent == null) {
        break missingId;
      }

      id = R.id.sx_scale_x;
      ScaleX sxScaleX = ViewBindings.findChildViewById(rootView, id);
      if (sxScaleX == null) {
        break missingId;
      }

      id = R.id.sy_scale_y;
      ScaleY syScaleY = ViewBindings.findChildViewById(rootView, id);
      if (syScaleY == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ActivityA4PrintLabelEditBinding((LinearLayoutCompat) rootView, hvScrollView,
          binding_includeAttr, binding_includeTitle, ivLabelHorizontalImage, ivLabelVerticalImage,
          layoutLabelViewContainer, pageFram, pageFramParent, sxScaleX, syScaleY);
    }
    // Turns the int ID left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
