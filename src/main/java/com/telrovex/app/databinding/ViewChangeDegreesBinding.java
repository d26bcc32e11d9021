/*
 * Inflates the view_change_degrees layout and binds two image views, one ShapeLinearLayout and one
 * TextView as typed fields. The inflate overloads build the tree from the layout and hand its root
 * to bind. bind looks up the four children in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The root must be a LinearLayout.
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

public final class ViewChangeDegreesBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jiaXDibian;

  @NonNull
  public final ImageView jianXDibian;

  /**
   * The class comes from the shape layout library, so the view with this ID must be that class,
   * not a plain LinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout rlDibian;

  @NonNull
  public final TextView textXDibian;

  private ViewChangeDegreesBinding(@NonNull LinearLayout rootView, @NonNull ImageView jiaXDibian,
      @NonNull ImageView jianXDibian, @NonNull ShapeLinearLayout rlDibian,
      @NonNull TextView textXDibian) {
    this.rootView = rootView;
    this.jiaXDibian = jiaXDibian;
    this.jianXDibian = jianXDibian;
    this.rlDibian = rlDibian;
    this.textXDibian = textXDibian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeDegreesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root has no layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeDegreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is added only when attachToParent
    // is true, and then it must not be null.
    View root = inflater.inflate(R.layout.view_change_degrees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeDegreesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the failed view.
    missingId: {
      id = R.id.jia_x_dibian;
      // Searches the children of rootView and their descendants, not rootView itself, and returns
      // null if the ID is absent. The result is cast to the declared type.
      ImageView jiaXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jiaXDibian == null) {
        break missingId;
      }

      id = R.id.jian_x_dibian;
      ImageView jianXDibian = ViewBindings.findChildViewById(rootView, id);
      if (jianXDibian == null) {
        break missingId;
      }

      id = R.id.rl_dibian;
      ShapeLinearLayout rlDibian = ViewBindings.findChildViewById(rootView, id);
      if (rlDibian == null) {
        break missingId;
      }

      id = R.id.text_x_dibian;
      TextView textXDibian = ViewBindings.findChildViewById(rootView, id);
      if (textXDibian == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to LinearLayout, and another root type throws
      // ClassCastException.
      return new ViewChangeDegreesBinding((LinearLayout) rootView, jiaXDibian, jianXDibian,
          rlDibian, textXDibian);
    }
    // For example, a missing text view produces "Missing required view with ID:
    // com.telrovex.app:id/text_x_dibian".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
