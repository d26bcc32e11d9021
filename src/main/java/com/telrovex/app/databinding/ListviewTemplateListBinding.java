/*
 * Binds a list card whose root is a ShapeLinearLayout from an external shape library, and exposes
 * two ImageViews and two TextViews. Both inflate methods end in bind. bind resolves the four
 * children in the order declared and throws on the first one that is absent. The root must be a
 * ShapeLinearLayout, or the cast on return fails with ClassCastException.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ListviewTemplateListBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivHomeMyItemImg;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelSize;

  private ListviewTemplateListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivHomeMyItemImg, @NonNull ImageView ivUpload,
      @NonNull TextView tvLabelName, @NonNull TextView tvLabelSize) {
    this.rootView = rootView;
    this.ivHomeMyItemImg = ivHomeMyItemImg;
    this.ivUpload = ivUpload;
    this.tvLabelName = tvLabelName;
    this.tvLabelSize = tvLabelSize;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent ends in a NullPointerException from
    // addView. The one-argument inflate avoids this by passing null and false.
    View root = inflater.inflate(R.layout.listview_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewTemplateListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    missingId: {
      // Lookups run in order: iv_home_my_item_img, iv_upload, tv_label_name, then tv_label_size.
      // If tv_label_name is absent, the first two lookups succeed, id ends as R.id.tv_label_name,
      // and that resource name goes into the exception message.
      id = R.id.iv_home_my_item_img;
      ImageView ivHomeMyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMyItemImg == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_size;
      TextView tvLabelSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSize == null) {
        break missingId;
      }

      return new ListviewTemplateListBinding((ShapeLinearLayout) rootView, ivHomeMyItemImg,
          ivUpload, tvLabelName, tvLabelSize);
    }
    // getResourceName turns the int id into its readable package:type/name form, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
