/*
 * Binds the activity_homework_correction layout, whose root is a ConstraintLayout, to typed
 * fields. These include a RectOverlayView from the a4print module and a nested
 * IncludeBreakTitleBinding. bind searches for eight children by id in order, wrapping the
 * include_break_title view in its own binding before moving on. Any null lookup ends in a
 * NullPointerException naming that id. inflate inflates the layout and passes its root to bind.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.a4print.view.RectOverlayView;

public final class ActivityHomeworkCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding rather than a view; the views inside include_break_title are reached through
   * this object.
   */
  @NonNull
  public final IncludeBreakTitleBinding includeBreakTitle;

  @NonNull
  public final ImageView ivHomework;

  /**
   * A custom view type. The lookup is generic, so a view with this id but of another class fails
   * with ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final RectOverlayView overlayView;

  @NonNull
  public final LinearLayout printLabel;

  @NonNull
  public final TextView tvHomeworkCorrectCount;

  @NonNull
  public final TextView tvHomeworkCount;

  @NonNull
  public final TextView tvHomeworkWrongCount;

  private ActivityHomeworkCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull IncludeBreakTitleBinding includeBreakTitle,
      @NonNull ImageView ivHomework, @NonNull RectOverlayView overlayView,
      @NonNull LinearLayout printLabel, @NonNull TextView tvHomeworkCorrectCount,
      @NonNull TextView tvHomeworkCount, @NonNull TextView tvHomeworkWrongCount) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.includeBreakTitle = includeBreakTitle;
    this.ivHomework = ivHomework;
    this.overlayView = overlayView;
    this.printLabel = printLabel;
    this.tvHomeworkCorrectCount = tvHomeworkCorrectCount;
    this.tvHomeworkCount = tvHomeworkCount;
    this.tvHomeworkWrongCount = tvHomeworkWrongCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params only; attaching is a separate addView, so bind
    // always gets this layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_homework_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkCorrectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The first null lookup breaks out with id still set to it. If both overlayView and printLabel
    // are absent, only overlayView is reported.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.include_break_title;
      // Kept as a plain View because only its presence is checked here; the typed wrapping is done
      // by IncludeBreakTitleBinding.bind on the next step.
      View includeBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBreakTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this call throws, the later views are never
      // searched.
      IncludeBreakTitleBinding binding_includeBreakTitle = IncludeBreakTitleBinding.bind(includeBreakTitle);

      id = R.id.ivHomework;
      ImageView ivHomework = ViewBindings.findChildViewById(rootView, id);
      if (ivHomework == null) {
        break missingId;
      }

      id = R.id.overlayView;
      RectOverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.printLabel;
      LinearLayout printLabel = ViewBindings.findChildViewById(rootView, id);
      if (printLabel == null) {
        break missingId;
      }

      id = R.id.tvHomeworkCorrectCount;
      TextView tvHomeworkCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvHomeworkCount;
      TextView tvHomeworkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkCount == null) {
        break missingId;
      }

      id = R.id.tvHomeworkWrongCount;
      TextView tvHomeworkWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkWrongCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException even after every lookup has succeeded.
      return new ActivityHomeworkCorrectionBinding((ConstraintLayout) rootView, frameLayout,
          binding_includeBreakTitle, ivHomework, overlayView, printLabel, tvHomeworkCorrectCount,
          tvHomeworkCount, tvHomeworkWrongCount);
    }
    // Turns the recorded id into its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
