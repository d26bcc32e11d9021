/*
 * Binds the activity_ai_solve layout, whose root is a ConstraintLayout, to six typed view fields.
 * Callers use either inflate overload or call bind on an existing root. bind checks the ids in
 * field order and constructs the binding only once all six are found. Otherwise it throws with the
 * name of the first missing id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ActivityAiSolveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeLinearLayout, so the view under btTake must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout btTake;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBreak;

  @NonNull
  public final ImageView ivHomework;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvError;

  /**
   * Only stores references; every null check has already happened in bind.
   */
  private ActivityAiSolveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout btTake, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivBreak, @NonNull ImageView ivHomework, @NonNull TextView tvCorrect,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btTake = btTake;
    this.frameLayout = frameLayout;
    this.ivBreak = ivBreak;
    this.ivHomework = ivHomework;
    this.tvCorrect = tvCorrect;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller decides where getRoot()
   * goes.
   */
  @NonNull
  public static ActivityAiSolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the returned view is the layout root. Passing parent
    // still lets the root's layout attributes be applied.
    View root = inflater.inflate(R.layout.activity_ai_solve, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSolveBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btTake;
      ShapeLinearLayout btTake = ViewBindings.findChildViewById(rootView, id);
      if (btTake == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_break;
      ImageView ivBreak = ViewBindings.findChildViewById(rootView, id);
      if (ivBreak == null) {
        break missingId;
      }

      id = R.id.ivHomework;
      ImageView ivHomework = ViewBindings.findChildViewById(rootView, id);
      if (ivHomework == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only if no break ran, so every argument is non-null. The root cast assumes the
      // layout root is a ConstraintLayout.
      return new ActivityAiSolveBinding((ConstraintLayout) rootView, btTake, frameLayout, ivBreak,
          ivHomework, tvCorrect, tvError);
    }
    // Converts the failing id to its resource name for the message. If only tv_error is absent,
    // the five earlier lookups pass and the message names tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
