/*
 * Binds the error_question_list layout, rooted at a ConstraintLayout, to a RecyclerView and a
 * TextView. The inflate overloads inflate the layout and call bind. bind finds both children by id
 * and throws NullPointerException naming the first one that is missing. If both are found, it
 * casts the root and builds the binding.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ErrorQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held; the binding sets no adapter or layout manager, so those are left
   * to whoever uses it.
   */
  @NonNull
  public final RecyclerView rvErrorQuestionList;

  @NonNull
  public final TextView tvErrorQuestionDate;

  private ErrorQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvErrorQuestionList, @NonNull TextView tvErrorQuestionDate) {
    this.rootView = rootView;
    this.rvErrorQuestionList = rvErrorQuestionList;
    this.tvErrorQuestionDate = tvErrorQuestionDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so any attaching happens on the next line by hand, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.error_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorQuestionListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // When rvErrorQuestionList is missing, tvErrorQuestionDate is never looked up, and the message
    // names only rvErrorQuestionList.
    missingId: {
      id = R.id.rvErrorQuestionList;
      RecyclerView rvErrorQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvErrorQuestionList == null) {
        break missingId;
      }

      id = R.id.tvErrorQuestionDate;
      TextView tvErrorQuestionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorQuestionDate == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after both lookups, so a root of another class fails
      // here with ClassCastException and not with the missing-view error.
      return new ErrorQuestionListBinding((ConstraintLayout) rootView, rvErrorQuestionList,
          tvErrorQuestionDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
