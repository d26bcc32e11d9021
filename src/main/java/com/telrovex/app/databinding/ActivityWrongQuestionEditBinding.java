/*
 * Keeps typed references to the views of the activity_wrong_question_edit layout so callers need
 * no repeated id lookups. An instance comes either from inflate, which inflates the layout and
 * passes the new root to bind, or from bind called directly on an existing tree. bind looks up
 * eleven views by id and builds the object only when every one is found. The root must be a
 * ConstraintLayout, and getRoot returns that same view. All fields are final, set once in the
 * private constructor.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ActivityWrongQuestionEditBinding implements ViewBinding {
  /**
   * The root handed to bind, exposed only through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAddErrorBook;

  @NonNull
  public final Button btEraser;

  @NonNull
  public final Button btImageAdjust;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBreakRight;

  @NonNull
  public final ShapeLinearLayout llImage;

  @NonNull
  public final ShapeLinearLayout llseekBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvBreakTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityWrongQuestionEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAddErrorBook, @NonNull Button btEraser, @NonNull Button btImageAdjust,
      @NonNull ImageView imageView, @NonNull ImageView ivBack, @NonNull ImageView ivBreakRight,
      @NonNull ShapeLinearLayout llImage, @NonNull ShapeLinearLayout llseekBar,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvBreakTitle) {
    this.rootView = rootView;
    this.btAddErrorBook = btAddErrorBook;
    this.btEraser = btEraser;
    this.btImageAdjust = btImageAdjust;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivBreakRight = ivBreakRight;
    this.llImage = llImage;
    this.llseekBar = llseekBar;
    this.relativeLayout = relativeLayout;
    this.seekBar = seekBar;
    this.tvBreakTitle = tvBreakTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. That root is what bind must receive, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_wrong_question_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. A break therefore leaves id naming the first
    // view not found, and later views are not looked up.
    missingId: {
      id = R.id.btAddErrorBook;
      Button btAddErrorBook = ViewBindings.findChildViewById(rootView, id);
      if (btAddErrorBook == null) {
        break missingId;
      }

      id = R.id.btEraser;
      Button btEraser = ViewBindings.findChildViewById(rootView, id);
      if (btEraser == null) {
        break missingId;
      }

      id = R.id.btImageAdjust;
      Button btImageAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btImageAdjust == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_break_right;
      ImageView ivBreakRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBreakRight == null) {
        break missingId;
      }

      id = R.id.llImage;
      ShapeLinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llseek_bar;
      ShapeLinearLayout llseekBar = ViewBindings.findChildViewById(rootView, id);
      if (llseekBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // bind is given a view from another layout.
      return new ActivityWrongQuestionEditBinding((ConstraintLayout) rootView, btAddErrorBook,
          btEraser, btImageAdjust, imageView, ivBack, ivBreakRight, llImage, llseekBar,
          relativeLayout, seekBar, tvBreakTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing llImage
    // produces a message ending in id/llImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
