/*
 * Binds the activity_excel_list_yy layout with the same ids and fields as
 * ActivityExcelListBinding: a Button, a RecyclerView and a SmartRefreshLayout looked up by id, and
 * llExcelList taken as the LinearLayout root. Callers get an instance only through inflate or
 * bind. bind throws, naming the first required id missing from the tree.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityExcelListYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchLocalFiles;

  /**
   * Refers to the same view as rootView, so getRoot and this field return one object.
   */
  @NonNull
  public final LinearLayout llExcelList;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  private ActivityExcelListYyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchLocalFiles, @NonNull LinearLayout llExcelList,
      @NonNull RecyclerView rvRecyclerView, @NonNull SmartRefreshLayout srlSmartRefreshLayout) {
    this.rootView = rootView;
    this.btnSearchLocalFiles = btnSearchLocalFiles;
    this.llExcelList = llExcelList;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExcelListYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExcelListYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource differs from ActivityExcelListBinding's inflate; the attach step
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_excel_list_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExcelListYyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error: btn_search_local_files is checked first, then
    // rv_recycler_view, then srl_smart_refresh_layout, and the first null leaves its id in id for
    // the message.
    missingId: {
      id = R.id.btn_search_local_files;
      Button btnSearchLocalFiles = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchLocalFiles == null) {
        break missingId;
      }

      LinearLayout llExcelList = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_smart_refresh_layout;
      SmartRefreshLayout srlSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlSmartRefreshLayout == null) {
        break missingId;
      }

      // rootView was already cast to LinearLayout for llExcelList, so this second cast cannot fail
      // here.
      return new ActivityExcelListYyBinding((LinearLayout) rootView, btnSearchLocalFiles,
          llExcelList, rvRecyclerView, srlSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
