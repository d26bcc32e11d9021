/*
 * Binds the activity_wrong_question_update layout, whose root is a LinearLayoutCompat. It holds
 * four direct views plus a nested binding for the included title layout. inflate produces the tree
 * and delegates to bind. bind checks each id in order and wraps the included view in
 * IncludeImageEditTitleBinding before continuing with the remaining lookups.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.telrovex.app.module.a4print.view.ZoomImageView;

public final class ActivityWrongQuestionUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout canvasRoot;

  /**
   * Points to a nested binding rather than a plain view, so the title's own views are reached
   * through includeTitle.
   */
  @NonNull
  public final IncludeImageEditTitleBinding includeTitle;

  @NonNull
  public final ImageView ivEditRemark;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final ZoomImageView zoomImageView;

  private ActivityWrongQuestionUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout canvasRoot, @NonNull IncludeImageEditTitleBinding includeTitle,
      @NonNull ImageView ivEditRemark, @NonNull TextView tvRemark,
      @NonNull ZoomImageView zoomImageView) {
    this.rootView = rootView;
    this.canvasRoot = canvasRoot;
    this.includeTitle = includeTitle;
    this.ivEditRemark = ivEditRemark;
    this.tvRemark = tvRemark;
    this.zoomImageView = zoomImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root. Attaching to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_wrong_question_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first lookup that returns null, control leaves the block with id naming that view.
    missingId: {
      id = R.id.canvasRoot;
      FrameLayout canvasRoot = ViewBindings.findChildViewById(rootView, id);
      if (canvasRoot == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Typed as View because only the included layout's root is needed here. Its children are
      // resolved by the nested bind call.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after include_title was found, so the nested bind always receives a non-null
      // view.
      IncludeImageEditTitleBinding binding_includeTitle = IncludeImageEditTitleBinding.bind(includeTitle);

      id = R.id.ivEditRemark;
      ImageView ivEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRemark == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.zoomImageView;
      // ZoomImageView is a custom view class; the lookup only needs the id to match a view of that
      // type.
      ZoomImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivityWrongQuestionUpdateBinding((LinearLayoutCompat) rootView, canvasRoot,
          binding_includeTitle, ivEditRemark, tvRemark, zoomImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
