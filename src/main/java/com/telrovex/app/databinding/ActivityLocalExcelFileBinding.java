/*
 * Gives typed access to the views of the activity_local_excel_file layout: a RecyclerView and a
 * SmartRefreshLayout under a LinearLayout root. inflate builds the tree and hands the root to
 * bind. bind casts the root, then looks up the two children in order and builds the binding only
 * when both are found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLocalExcelFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLocalExcelFile;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  private ActivityLocalExcelFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocalExcelFile, @NonNull RecyclerView rvRecyclerView,
      @NonNull SmartRefreshLayout srlSmartRefreshLayout) {
    this.rootView = rootView;
    this.llLocalExcelFile = llLocalExcelFile;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalExcelFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalExcelFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent, if any, only supplies layout params; the optional
    // addView below is the single attach step and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_excel_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalExcelFileBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      LinearLayout llLocalExcelFile = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      // Lookup order sets which ID is reported: if both children are absent, the message names
      // rv_recycler_view, since the break happens before srl_smart_refresh_layout is tried.
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_smart_refresh_layout;
      // The generic result is cast to SmartRefreshLayout at this assignment, so a view of another
      // class under this ID throws ClassCastException rather than the missing-view
      // NullPointerException.
      SmartRefreshLayout srlSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlSmartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityLocalExcelFileBinding((LinearLayout) rootView, llLocalExcelFile,
          rvRecyclerView, srlSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
