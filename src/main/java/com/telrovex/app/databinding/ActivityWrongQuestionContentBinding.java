/*
 * Binds the activity_wrong_question_content layout, whose root is a ConstraintLayout. It exposes
 * an included title section as a nested IncludeBreakTitleBinding and a SegmentControlView from the
 * app's a4print module. inflate builds the tree and passes its root to bind. bind checks each
 * child id in turn, binds the included section right after finding it, and builds the instance
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.a4print.view.SegmentControlView;

public final class ActivityWrongQuestionContentBinding implements ViewBinding {
  /**
   * Returned by getRoot(); unlike llQuestion, it is not looked up by id but taken from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeBreakTitleBinding includeBreakTitle;

  @NonNull
  public final ImageView ivQuestionImg;

  /**
   * Found by id beneath the root, so it is a child view distinct from getRoot().
   */
  @NonNull
  public final LinearLayoutCompat llQuestion;

  @NonNull
  public final TextView printLabel;

  /**
   * Declared with the module's own view type, so the view under segmentControlViewDensity must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SegmentControlView segmentControlViewDensity;

  @NonNull
  public final TextView tvErrorBookName;

  @NonNull
  public final TextView tvErrorPrintTime;

  @NonNull
  public final TextView tvPrintDensity;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivityWrongQuestionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBreakTitleBinding includeBreakTitle, @NonNull ImageView ivQuestionImg,
      @NonNull LinearLayoutCompat llQuestion, @NonNull TextView printLabel,
      @NonNull SegmentControlView segmentControlViewDensity, @NonNull TextView tvErrorBookName,
      @NonNull TextView tvErrorPrintTime, @NonNull TextView tvPrintDensity) {
    this.rootView = rootView;
    this.includeBreakTitle = includeBreakTitle;
    this.ivQuestionImg = ivQuestionImg;
    this.llQuestion = llQuestion;
    this.printLabel = printLabel;
    this.segmentControlViewDensity = segmentControlViewDensity;
    this.tvErrorBookName = tvErrorBookName;
    this.tvErrorPrintTime = tvErrorPrintTime;
    this.tvPrintDensity = tvPrintDensity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned root is this layout's ConstraintLayout, then adds
   * it to parent only when attachToParent is true. parent must then be non-null.
   */
  @NonNull
  public static ActivityWrongQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wrong_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionContentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if the included title is missing it is reported ahead of any other
      // missing view.
      id = R.id.include_break_title;
      View includeBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBreakTitle == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run. A failure inside it stops
      // bind before ivQuestionImg and the later ids are checked.
      IncludeBreakTitleBinding binding_includeBreakTitle = IncludeBreakTitleBinding.bind(includeBreakTitle);

      id = R.id.ivQuestionImg;
      ImageView ivQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionImg == null) {
        break missingId;
      }

      id = R.id.llQuestion;
      LinearLayoutCompat llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.printLabel;
      TextView printLabel = ViewBindings.findChildViewById(rootView, id);
      if (printLabel == null) {
        break missingId;
      }

      id = R.id.segmentControlViewDensity;
      // The generic lookup takes its type from this declaration; no explicit cast is written, but
      // one is still checked on assignment.
      SegmentControlView segmentControlViewDensity = ViewBindings.findChildViewById(rootView, id);
      if (segmentControlViewDensity == null) {
        break missingId;
      }

      id = R.id.tvErrorBookName;
      TextView tvErrorBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBookName == null) {
        break missingId;
      }

      id = R.id.tvErrorPrintTime;
      TextView tvErrorPrintTime = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPrintTime == null) {
        break missingId;
      }

      id = R.id.tvPrintDensity;
      TextView tvPrintDensity = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintDensity == null) {
        break missingId;
      }

      // The root cast is the last check. A root that is not a ConstraintLayout fails here even
      // when every child was found.
      return new ActivityWrongQuestionContentBinding((ConstraintLayout) rootView,
          binding_includeBreakTitle, ivQuestionImg, llQuestion, printLabel,
          segmentControlViewDensity, tvErrorBookName, tvErrorPrintTime, tvPrintDensity);
    }
    // Reached only through a break, so id holds the first missing view's id and the message names
    // it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
