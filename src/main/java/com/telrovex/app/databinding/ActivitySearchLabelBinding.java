/*
 * Binds the activity_search_label layout to typed view fields. Both inflate methods build the view
 * tree and pass its root to bind, which looks up each required child by ID and stores the results
 * in an immutable holder. The root view doubles as llSearchLabel. If any child is missing, bind
 * throws a NullPointerException naming the first absent ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;

public final class ActivitySearchLabelBinding implements ViewBinding {
  /**
   * Holds the same object as llSearchLabel, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText TemplateNameOrSize;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutNoResults;

  @NonNull
  public final ShapeLinearLayout layoutSearch;

  @NonNull
  public final LinearLayout llSearchLabel;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivitySearchLabelBinding(@NonNull LinearLayout rootView,
      @NonNull EditText TemplateNameOrSize, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutNoResults, @NonNull ShapeLinearLayout layoutSearch,
      @NonNull LinearLayout llSearchLabel, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.TemplateNameOrSize = TemplateNameOrSize;
    this.ivDelete = ivDelete;
    this.layoutNoResults = layoutNoResults;
    this.layoutSearch = layoutSearch;
    this.llSearchLabel = llSearchLabel;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, and the parent only supplies layout params here.
    // Attaching happens separately below, so a caller passing attachToParent true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result that breaks out of this block leaves
    // id naming the missing view. For example, if TemplateNameOrSize is found but iv_delete is
    // not, the message ends with a resource name of the form package:id/iv_delete.
    missingId: {
      id = R.id.TemplateNameOrSize;
      EditText TemplateNameOrSize = ViewBindings.findChildViewById(rootView, id);
      if (TemplateNameOrSize == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutNoResults;
      LinearLayout layoutNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResults == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ShapeLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so it has no ID check. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llSearchLabel = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivitySearchLabelBinding((LinearLayout) rootView, TemplateNameOrSize, ivDelete,
          layoutNoResults, layoutSearch, llSearchLabel, rvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
