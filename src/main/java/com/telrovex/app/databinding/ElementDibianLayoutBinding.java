/*
 * Binds the element_dibian_layout layout: a LinearLayout root, two ImageViews, a ShapeLinearLayout
 * and a TextView, with the root also exposed as llChange. bind resolves four children by id and
 * reuses the root for llChange, throwing on the first child it cannot find. inflate inflates the
 * layout and passes the root to bind.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

/**
 * A view binding class for the layout file {@code element_dibian_layout.xml}.
 */
public final class ElementDibianLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jianXDibian;

  /**
   * Refers to the same object as rootView, so getRoot and llChange are interchangeable.
   */
  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final ShapeLinearLayout rlDibian;

  @NonNull
  public final TextView textXDibian;

  private ElementDibianLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView jiaXDibian,
      @NonNull ImageView jianXDibian, @NonNull LinearLayout llChange,
      @NonNull ShapeLinearLayout rlDibian, @NonNull TextView textXDibian) {
    this.rootView = rootView;
    this.jiaXDibian = jiaXDibian;
    this.jianXDibian = jianXDibian;
    this.llChange = llChange;
    this.rlDibian = rlDibian;
    this.textXDibian = textXDibian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementDibianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementDibianLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout's own root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.element_dibian_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementDibianLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.jia_x_dibian;
      ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jiaXDibian == null) {
        break missingId;
      }

      id = R.id.jian_x_dibian;
      ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jianXDibian == null) {
        break missingId;
      }

      // ll_change is the root view itself
      LinearLayout llChange = (LinearLayout) rootView;

      // llChange needs no null check because it is the root passed in; id is reassigned here so
      // that a failed rl_dibian lookup reports rl_dibian rather than the previous id.
      id = R.id.rl_dibian;
      // ShapeLinearLayout comes from the com.hjq.shape library; a plain LinearLayout under
      // rl_dibian would fail the assignment with a ClassCastException.
      ShapeLinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.text_x_dibian;
      TextView textXDibian = ViewBindings.findChildViewById(rootView, id);
      if (textXDibian == null) {
        break missingId;
      }

      // In effect, rootView is passed twice: once as the root and once as llChange.
      return new ElementDibianLayoutBinding((LinearLayout) rootView, jiaXDibian, jianXDibian,
          llChange, rlDibian, textXDibian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
