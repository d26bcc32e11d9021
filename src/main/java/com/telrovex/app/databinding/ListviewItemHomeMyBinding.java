/*
 * Binds the layout listview_item_home_my to typed references. inflate builds the view tree and
 * hands it to bind. bind looks up six descendant views by id and passes them, with the root, to
 * the private constructor. Because bind is the constructor's only caller, every returned binding
 * holds all six views and a root cast to LinearLayout. Callers either inflate a fresh tree or call
 * bind on a view they already have, then read the public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ListviewItemHomeMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloudImg;

  @NonNull
  public final ImageView ivHomeMyItemImg;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvNewlyBuildText;

  @NonNull
  public final View vLin;

  private ListviewItemHomeMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloudImg,
      @NonNull ImageView ivHomeMyItemImg, @NonNull LinearLayout rlBottom,
      @NonNull TextView tvLabelName, @NonNull TextView tvNewlyBuildText, @NonNull View vLin) {
    this.rootView = rootView;
    this.ivCloudImg = ivCloudImg;
    this.ivHomeMyItemImg = ivHomeMyItemImg;
    this.rlBottom = rlBottom;
    this.tvLabelName = tvLabelName;
    this.tvNewlyBuildText = tvNewlyBuildText;
    this.vLin = vLin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced false, so this call returns the layout's own root rather
    // than the parent, and bind searches the right tree. The parent only supplies layout
    // parameters here, and attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_item_home_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemHomeMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss, leaving id set to that view's id. If
    // both tv_label_name and v_lin were absent, the message would name only tv_label_name.
    missingId: {
      id = R.id.iv_cloud_img;
      ImageView ivCloudImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudImg == null) {
        break missingId;
      }

      id = R.id.iv_home_my_item_img;
      ImageView ivHomeMyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMyItemImg == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_newly_build_text;
      TextView tvNewlyBuildText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewlyBuildText == null) {
        break missingId;
      }

      id = R.id.v_lin;
      View vLin = ViewBindings.findChildViewById(rootView, id);
      if (vLin == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root itself must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ListviewItemHomeMyBinding((LinearLayout) rootView, ivCloudImg, ivHomeMyItemImg,
          rlBottom, tvLabelName, tvNewlyBuildText, vLin);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
