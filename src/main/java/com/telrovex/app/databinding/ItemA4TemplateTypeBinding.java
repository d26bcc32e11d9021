/*
 * Binds the item_a4_template_type layout: a ShapeLinearLayout root holding an ImageView and a
 * TextView. The inflate overloads inflate and optionally attach the layout, then call bind. bind
 * resolves both children by id and returns the binding only if both exist. Otherwise it throws a
 * NullPointerException with the first missing id's resource name.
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

public final class ItemA4TemplateTypeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivTemplateImg;

  @NonNull
  public final TextView tvTemplateName;

  private ItemA4TemplateTypeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivTemplateImg, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.ivTemplateImg = ivTemplateImg;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemA4TemplateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemA4TemplateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_a4_template_type, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemA4TemplateTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Failures break to the exception code after the block, where id still holds the id of the
    // failed lookup.
    missingId: {
      id = R.id.ivTemplateImg;
      ImageView ivTemplateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateImg == null) {
        break missingId;
      }

      // Reached only after ivTemplateImg was found, so a missing tvTemplateName is the one named
      // in the exception.
      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // A root of any type other than ShapeLinearLayout makes this cast throw ClassCastException.
      return new ItemA4TemplateTypeBinding((ShapeLinearLayout) rootView, ivTemplateImg,
          tvTemplateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
