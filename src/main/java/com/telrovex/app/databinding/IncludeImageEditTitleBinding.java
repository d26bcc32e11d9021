/*
 * Binds the include_image_edit_title layout, a RelativeLayout root with two ImageViews, a
 * ShapeButton and a TextView. The inflate overloads both hand their root to bind. bind looks the
 * four children up by id in a fixed order and assigns each result straight to its declared type.
 * It throws a NullPointerException naming the first id it cannot find. The fields are final and
 * public, so callers read the views directly from the binding that bind returns.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;

public final class IncludeImageEditTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeButton topivPrint;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final ImageView tvImageSave;

  private IncludeImageEditTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ShapeButton topivPrint, @NonNull TextView tvBreakTitle,
      @NonNull ImageView tvImageSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.topivPrint = topivPrint;
    this.tvBreakTitle = tvBreakTitle;
    this.tvImageSave = tvImageSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeImageEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeImageEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below; parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.include_image_edit_title, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeImageEditTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.topiv_print;
      // The found view is assigned to ShapeButton without a check, so a view of another class
      // under this id fails with ClassCastException here.
      ShapeButton topivPrint = ViewBindings.findChildViewById(rootView, id);
      if (topivPrint == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_image_save;
      // tv_image_save is read as an ImageView, so a view of any other type under that id fails
      // here with ClassCastException rather than returning null.
      ImageView tvImageSave = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSave == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new IncludeImageEditTitleBinding((RelativeLayout) rootView, ivBack, topivPrint,
          tvBreakTitle, tvImageSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
