/*
 * Binds the activity_select_series2 layout to typed fields for a screen with a search box, a
 * refreshable list and header controls. inflate creates the view tree and bind resolves each
 * required child by ID in a fixed order. It returns one holder when all are found, or throws a
 * NullPointerException naming the first missing ID. The root view is also exposed as
 * llSelectSeries.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * 选择机器
 */
public final class ActivitySelectSeries2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextModelName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Declared as a plain LinearLayout in this layout. The layout_search ID is bound to a
   * ShapeLinearLayout in the other search bindings, so the declared type follows each layout's own
   * view.
   */
  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout llSelectSeries;

  @NonNull
  public final RecyclerView selectSeriesRv;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvBreakTitle;

  @NonNull
  public final TextView tvSkip;

  private ActivitySelectSeries2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextModelName, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout llSelectSeries,
      @NonNull RecyclerView selectSeriesRv, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvBreakTitle, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.editTextModelName = editTextModelName;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.layoutSearch = layoutSearch;
    this.llSelectSeries = llSelectSeries;
    this.selectSeriesRv = selectSeriesRv;
    this.swipeLayout = swipeLayout;
    this.tvBreakTitle = tvBreakTitle;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSeries2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSeries2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. With attachToParent true the view is added by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_series2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSeries2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first. A null result breaks to the code after the block,
    // where that ID is turned into the error message.
    missingId: {
      id = R.id.editTextModelName;
      EditText editTextModelName = ViewBindings.findChildViewById(rootView, id);
      if (editTextModelName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // findChildViewById is generic, so the assignment casts to LinearLayout. A view of another
      // type under this ID throws ClassCastException here rather than breaking out.
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The root is reused without a search, so this step neither changes id nor can break out.
      LinearLayout llSelectSeries = (LinearLayout) rootView;

      id = R.id.select_series_rv;
      RecyclerView selectSeriesRv = ViewBindings.findChildViewById(rootView, id);
      if (selectSeriesRv == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivitySelectSeries2Binding((LinearLayout) rootView, editTextModelName, ivBack,
          ivDelete, layoutSearch, llSelectSeries, selectSeriesRv, swipeLayout, tvBreakTitle,
          tvSkip);
    }
    // Only a break leads here. For example, if tv_skip is the only absent view, every earlier
    // check passes, and id ends as R.id.tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
