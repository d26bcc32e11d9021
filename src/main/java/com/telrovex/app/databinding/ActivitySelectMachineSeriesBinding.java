/*
 * Binds the activity_select_machine_series layout to typed fields. inflate builds the tree and
 * bind walks the required IDs in order, stopping at the first one with no matching view. Two
 * fields skip the ID search. layoutRoot is the root itself, cast to LinearLayoutCompat.
 * layoutHeader is an included layout whose container is found by ID and then wrapped by
 * IncludeHeaderWhiteBinding.bind. A successful bind returns one holder whose final fields all
 * point into the same view tree.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 选择机器系列
 */
public final class ActivitySelectMachineSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText editMachineSearch;

  @NonNull
  public final ImageView imgClearSearch;

  @NonNull
  public final IncludeHeaderWhiteBinding layoutHeader;

  /**
   * Same object as rootView and getRoot, since bind casts the root once for each.
   */
  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final ShapeLinearLayout layoutSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvMachineSeriesData;

  private ActivitySelectMachineSeriesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText editMachineSearch, @NonNull ImageView imgClearSearch,
      @NonNull IncludeHeaderWhiteBinding layoutHeader, @NonNull LinearLayoutCompat layoutRoot,
      @NonNull ShapeLinearLayout layoutSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvMachineSeriesData) {
    this.rootView = rootView;
    this.editMachineSearch = editMachineSearch;
    this.imgClearSearch = imgClearSearch;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.rvCategory = rvCategory;
    this.rvMachineSeriesData = rvMachineSeriesData;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMachineSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMachineSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the addView call below
    // attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_select_machine_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMachineSeriesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so any break leaves it holding the missing view's ID for
    // the message after this block.
    missingId: {
      id = R.id.editMachineSearch;
      EditText editMachineSearch = ViewBindings.findChildViewById(rootView, id);
      if (editMachineSearch == null) {
        break missingId;
      }

      id = R.id.imgClearSearch;
      ImageView imgClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgClearSearch == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // The include is looked up as a plain View because only its existence is checked here.
      // IncludeHeaderWhiteBinding.bind resolves the views inside it.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      IncludeHeaderWhiteBinding binding_layoutHeader = IncludeHeaderWhiteBinding.bind(layoutHeader);

      // No ID lookup or null check is done here. A root of another type fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) rootView;

      id = R.id.layout_search;
      ShapeLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvMachineSeriesData;
      RecyclerView rvMachineSeriesData = ViewBindings.findChildViewById(rootView, id);
      if (rvMachineSeriesData == null) {
        break missingId;
      }

      return new ActivitySelectMachineSeriesBinding((LinearLayoutCompat) rootView, editMachineSearch,
          imgClearSearch, binding_layoutHeader, layoutRoot, layoutSearch, refreshLayout, rvCategory,
          rvMachineSeriesData);
    }
    // getResourceName converts the numeric id into its package:id/name form, so the
    // NullPointerException text shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
