/*
 * Binds the item_category layout, whose ShapeFrameLayout root holds an ImageView and a TextView.
 * The same root is also published as the layoutRoot field. bind finds the two children by id and
 * reuses the root for layoutRoot. It throws a NullPointerException naming the first id it cannot
 * find. Because layoutRoot and getRoot() return one and the same view, styling either one changes
 * the root.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.telrovex.app.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ImageView imgSelectedStatus;

  @NonNull
  public final ShapeFrameLayout layoutRoot;

  @NonNull
  public final TextView tvCategory;

  private ItemCategoryBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ImageView imgSelectedStatus, @NonNull ShapeFrameLayout layoutRoot,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.imgSelectedStatus = imgSelectedStatus;
    this.layoutRoot = layoutRoot;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; attachment is handled by addView below.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    // A null parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks here to the exception code, with id set to the failed lookup.
    missingId: {
      id = R.id.imgSelectedStatus;
      ImageView imgSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedStatus == null) {
        break missingId;
      }

      // layoutRoot is the root view, not a child, so no lookup or id update is needed. A root that
      // is not a ShapeFrameLayout throws ClassCastException here, before tvCategory is checked.
      ShapeFrameLayout layoutRoot = (ShapeFrameLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutRoot.
      return new ItemCategoryBinding((ShapeFrameLayout) rootView, imgSelectedStatus, layoutRoot,
          tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
