/*
 * Binds the views of the all_size_dialog layout. inflate builds the view tree and hands its root
 * to bind, which looks up five required child views by id and wraps them, with the root, in one
 * immutable holder. Lookups run in a fixed order and stop at the first absent view, throwing an
 * exception that names its resource id, so a binding that is returned holds every field non-null.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.telrovex.app.R;

public final class AllSizeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeButton btnOk;

  @NonNull
  public final CheckBox cBoxAll;

  @NonNull
  public final ShapeEditText edCustomHeight;

  @NonNull
  public final ShapeEditText edCustomWidth;

  @NonNull
  public final RecyclerView rvSizeAttribute;

  private AllSizeDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull ShapeButton btnOk,
      @NonNull CheckBox cBoxAll, @NonNull ShapeEditText edCustomHeight,
      @NonNull ShapeEditText edCustomWidth, @NonNull RecyclerView rvSizeAttribute) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cBoxAll = cBoxAll;
    this.edCustomHeight = edCustomHeight;
    this.edCustomWidth = edCustomWidth;
    this.rvSizeAttribute = rvSizeAttribute;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AllSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while still returning
    // the layout's own root rather than parent. The root is added by hand only when asked, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.all_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllSizeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking.
    // For example, if both cBoxAll and rvSizeAttribute are absent, the search stops at cBoxAll,
    // and only that name is reported.
    missingId: {
      id = R.id.btnOk;
      ShapeButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cBoxAll;
      CheckBox cBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (cBoxAll == null) {
        break missingId;
      }

      id = R.id.edCustomHeight;
      ShapeEditText edCustomHeight = ViewBindings.findChildViewById(rootView, id);
      if (edCustomHeight == null) {
        break missingId;
      }

      id = R.id.edCustomWidth;
      ShapeEditText edCustomWidth = ViewBindings.findChildViewById(rootView, id);
      if (edCustomWidth == null) {
        break missingId;
      }

      id = R.id.rvSizeAttribute;
      RecyclerView rvSizeAttribute = ViewBindings.findChildViewById(rootView, id);
      if (rvSizeAttribute == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayoutCompat; any other type fails this cast with a
      // ClassCastException instead of the missing-view exception.
      return new AllSizeDialogBinding((LinearLayoutCompat) rootView, btnOk, cBoxAll, edCustomHeight,
          edCustomWidth, rvSizeAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
