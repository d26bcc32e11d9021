/*
 * Gives typed access to the ten views of the activity_wrong_question_list layout, whose root must
 * be a ConstraintLayout. inflate creates the view tree and delegates to bind, while bind can also
 * wrap a tree that already exists. bind searches for each view in a fixed order and constructs the
 * object only after all ten are found. It throws instead if any one is absent, so a returned
 * instance never holds a null field.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityWrongQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBatchManage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlErrorManage;

  @NonNull
  public final RecyclerView rvWrongQuestionList;

  @NonNull
  public final TextView tvBreakTitle;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ActivityWrongQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheckBox, @NonNull ImageView ivBack, @NonNull ImageView ivBatchManage,
      @NonNull ImageView ivDelete, @NonNull ImageView ivMove, @NonNull ImageView ivSort,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlErrorManage,
      @NonNull RecyclerView rvWrongQuestionList, @NonNull TextView tvBreakTitle) {
    this.rootView = rootView;
    this.cbCheckBox = cbCheckBox;
    this.ivBack = ivBack;
    this.ivBatchManage = ivBatchManage;
    this.ivDelete = ivDelete;
    this.ivMove = ivMove;
    this.ivSort = ivSort;
    this.relativeLayout = relativeLayout;
    this.rlErrorManage = rlErrorManage;
    this.rvWrongQuestionList = rvWrongQuestionList;
    this.tvBreakTitle = tvBreakTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is inflated unattached so it can be returned and bound directly. When a
    // parent is given, it still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_wrong_question_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error path below. id keeps the value
    // set just before the failing search.
    missingId: {
      id = R.id.cb_check_box;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Field names are camel-cased from the ids, so iv_batch_manage becomes ivBatchManage and
      // ivDelete stays as written.
      id = R.id.iv_batch_manage;
      ImageView ivBatchManage = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchManage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlErrorManage;
      RelativeLayout rlErrorManage = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorManage == null) {
        break missingId;
      }

      id = R.id.rv_wrong_question_list;
      RecyclerView rvWrongQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongQuestionList == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if bind was given a
      // different root type.
      return new ActivityWrongQuestionListBinding((ConstraintLayout) rootView, cbCheckBox, ivBack,
          ivBatchManage, ivDelete, ivMove, ivSort, relativeLayout, rlErrorManage,
          rvWrongQuestionList, tvBreakTitle);
    }
    // Only reached after a break. If iv_sort were absent, id still holds R.id.iv_sort and the
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
