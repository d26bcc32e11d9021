/*
 * Links R.layout.save_template_list, whose root is a ShapeLinearLayout, to a CheckBox, a
 * ShapeImageView and two TextViews. Both inflate overloads build the tree without attaching it
 * during inflation and hand the root to bind. bind resolves the four ids in order and builds the
 * binding only when all of them exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id not found.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.telrovex.app.R;

public final class SaveTemplateListBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckBoxRight;

  @NonNull
  public final ShapeImageView ivTemplateImg;

  @NonNull
  public final TextView tvTemplateSize;

  @NonNull
  public final TextView tvTemplateTime;

  private SaveTemplateListBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CheckBox cbCheckBoxRight, @NonNull ShapeImageView ivTemplateImg,
      @NonNull TextView tvTemplateSize, @NonNull TextView tvTemplateTime) {
    this.rootView = rootView;
    this.cbCheckBoxRight = cbCheckBoxRight;
    this.ivTemplateImg = ivTemplateImg;
    this.tvTemplateSize = tvTemplateSize;
    this.tvTemplateTime = tvTemplateTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container LayoutParams; the three-argument overload
    // supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.save_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveTemplateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out to the throw. The ids mix snake_case and camelCase names, and the
    // message shows each name exactly as it is declared.
    missingId: {
      id = R.id.cb_check_box_right;
      CheckBox cbCheckBoxRight = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBoxRight == null) {
        break missingId;
      }

      id = R.id.ivTemplateImg;
      ShapeImageView ivTemplateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateImg == null) {
        break missingId;
      }

      id = R.id.tvTemplateSize;
      TextView tvTemplateSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateSize == null) {
        break missingId;
      }

      id = R.id.tvTemplateTime;
      TextView tvTemplateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTime == null) {
        break missingId;
      }

      // All four views were found. The root cast requires a ShapeLinearLayout root, otherwise it
      // throws ClassCastException.
      return new SaveTemplateListBinding((ShapeLinearLayout) rootView, cbCheckBoxRight, ivTemplateImg,
          tvTemplateSize, tvTemplateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
