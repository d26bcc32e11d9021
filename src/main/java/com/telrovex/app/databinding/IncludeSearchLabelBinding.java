/*
 * Binds the include_search_label layout: a RelativeLayout root holding an EditText and a
 * LinearLayout. The inflate overloads inflate the layout, attach it only when asked, and pass the
 * root to bind. bind resolves both children by id and throws a NullPointerException with the
 * resource name of the first one missing. Once built, the binding's fields cannot change.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class IncludeSearchLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final LinearLayout llSearchHint;

  private IncludeSearchLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchContent, @NonNull LinearLayout llSearchHint) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.llSearchHint = llSearchHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent contributes only layout parameters; addView below performs the attach.
    View root = inflater.inflate(R.layout.include_search_label, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break jumps past the return to the exception code, with id naming the lookup that
    // failed.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      // If et_search_content was found but ll_search_hint is missing, id now names ll_search_hint
      // in the exception.
      id = R.id.ll_search_hint;
      LinearLayout llSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new IncludeSearchLabelBinding((RelativeLayout) rootView, etSearchContent,
          llSearchHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
