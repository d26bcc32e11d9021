/*
 * Binds the activity_search_template layout to typed fields, following the same steps for
 * inflating and looking up views as the other bindings. One difference is the title child, an
 * included layout: bind first finds its container view by ID, then hands it to
 * IncludeBreakTitleBinding.bind so the included views are reached through the nested binding. The
 * lookups run in field order, and the first missing ID ends bind with a NullPointerException.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;

public final class ActivitySearchTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText TemplateNameOrSize;

  @NonNull
  public final ShapeButton blackHome;

  @NonNull
  public final TextView cancellation;

  @NonNull
  public final TextView historyRecord;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutNoResults;

  @NonNull
  public final ShapeLinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchResults;

  /**
   * Nested binding for the included title layout. Its views are reached as title.<field>, not
   * directly on this class.
   */
  @NonNull
  public final IncludeBreakTitleBinding title;

  private ActivitySearchTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText TemplateNameOrSize, @NonNull ShapeButton blackHome,
      @NonNull TextView cancellation, @NonNull TextView historyRecord, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutNoResults, @NonNull ShapeLinearLayout layoutSearch,
      @NonNull RecyclerView rvSearchHistory, @NonNull RecyclerView rvSearchResults,
      @NonNull IncludeBreakTitleBinding title) {
    this.rootView = rootView;
    this.TemplateNameOrSize = TemplateNameOrSize;
    this.blackHome = blackHome;
    this.cancellation = cancellation;
    this.historyRecord = historyRecord;
    this.ivDelete = ivDelete;
    this.layoutNoResults = layoutNoResults;
    this.layoutSearch = layoutSearch;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchResults = rvSearchResults;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from adopting the view during inflation, and the explicit
    // addView below does the attaching. That call needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_search_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit. Because id is set before each
    // search, the thrown message names exactly the view that was absent.
    missingId: {
      id = R.id.TemplateNameOrSize;
      EditText TemplateNameOrSize = ViewBindings.findChildViewById(rootView, id);
      if (TemplateNameOrSize == null) {
        break missingId;
      }

      id = R.id.blackHome;
      ShapeButton blackHome = ViewBindings.findChildViewById(rootView, id);
      if (blackHome == null) {
        break missingId;
      }

      id = R.id.cancellation;
      TextView cancellation = ViewBindings.findChildViewById(rootView, id);
      if (cancellation == null) {
        break missingId;
      }

      id = R.id.historyRecord;
      TextView historyRecord = ViewBindings.findChildViewById(rootView, id);
      if (historyRecord == null) {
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

      id = R.id.rvSearchHistory;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.title;
      // Only the include's container is checked for presence here. The views inside it are
      // resolved by IncludeBreakTitleBinding.bind on the next line.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IncludeBreakTitleBinding binding_title = IncludeBreakTitleBinding.bind(title);

      // The root is cast to LinearLayout here. Unlike the other views it gets no null check,
      // because it is the view passed in.
      return new ActivitySearchTemplateBinding((LinearLayout) rootView, TemplateNameOrSize,
          blackHome, cancellation, historyRecord, ivDelete, layoutNoResults, layoutSearch,
          rvSearchHistory, rvSearchResults, binding_title);
    }
    // Reached only through a break, so id holds the ID that returned null. getResourceName turns
    // it into a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
