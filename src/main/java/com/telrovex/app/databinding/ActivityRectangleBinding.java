/*
 * Builds the rectangle screen from its layout and holds seven required child views plus the root
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * each child up by id in a fixed order and throws a NullPointerException naming the first one
 * missing. Once a binding exists, every field is non-null.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton bt1;

  @NonNull
  public final TextView huifuRectanglesu;

  @NonNull
  public final ImageView jiaW;

  @NonNull
  public final ImageView jianW;

  /**
   * Typed as plain View, so any view class under the line1 id satisfies the lookup.
   */
  @NonNull
  public final View line1;

  /**
   * The RadioButton bt1 is looked up from the root, not from this group. Its field is filled
   * wherever that id sits in the hierarchy.
   */
  @NonNull
  public final RadioGroup radio1;

  @NonNull
  public final TextView textW;

  private ActivityRectangleBinding(@NonNull LinearLayout rootView, @NonNull RadioButton bt1,
      @NonNull TextView huifuRectanglesu, @NonNull ImageView jiaW, @NonNull ImageView jianW,
      @NonNull View line1, @NonNull RadioGroup radio1, @NonNull TextView textW) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.huifuRectanglesu = huifuRectanglesu;
    this.jiaW = jiaW;
    this.jianW = jianW;
    this.line1 = line1;
    this.radio1 = radio1;
    this.textW = textW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root starts without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams here. Attaching happens below and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRectangleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from bt1 to text_w, and each sets id first. If several views are missing, the
    // message names the earliest one in this order.
    missingId: {
      id = R.id.bt1;
      RadioButton bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.huifu_rectanglesu;
      TextView huifuRectanglesu = ViewBindings.findChildViewById(rootView, id);
      if (huifuRectanglesu == null) {
        break missingId;
      }

      id = R.id.jia_w;
      ImageView jiaW = ViewBindings.findChildViewById(rootView, id);
      if (jiaW == null) {
        break missingId;
      }

      id = R.id.jian_w;
      ImageView jianW = ViewBindings.findChildViewById(rootView, id);
      if (jianW == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioGroup radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.text_w;
      TextView textW = ViewBindings.findChildViewById(rootView, id);
      if (textW == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityRectangleBinding((LinearLayout) rootView, bt1, huifuRectanglesu, jiaW,
          jianW, line1, radio1, textW);
    }
    // The id left by the failed step is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
