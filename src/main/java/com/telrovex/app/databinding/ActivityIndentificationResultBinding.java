/*
 * Binds the activity_indentification_result layout, exposing an editable text field and an
 * included title layout. The inflate overloads create the tree and hand its root to bind, which
 * looks up both children. If either is missing, bind throws an exception naming the first one it
 * did not find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityIndentificationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Holds a nested binding built from the view with id view_title; the title's inner views are
   * reached through it.
   */
  @NonNull
  public final IncludeBreakTitleBinding viewTitle;

  private ActivityIndentificationResultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull IncludeBreakTitleBinding viewTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndentificationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndentificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the add below is the only place the view joins parent.
    View root = inflater.inflate(R.layout.activity_indentification_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndentificationResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // et_content is checked first, so when both children are absent the exception names
      // et_content.
      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      IncludeBreakTitleBinding binding_viewTitle = IncludeBreakTitleBinding.bind(viewTitle);

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new ActivityIndentificationResultBinding((LinearLayout) rootView, etContent,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
