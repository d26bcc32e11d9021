/*
 * Exposes the views of fragment_print_and_save as public final fields and carries two layout
 * variables, a PrintAndSaveFragment and a PrintAndSaveAdapter. The class is abstract: setFragment
 * and setAdapter have no body here, while the getters only read the protected mFragment and
 * mAdapter fields, so what a getter returns depends on the subclass storing the value in its
 * setter. Every way in goes through ViewDataBinding with the fragment_print_and_save layout id,
 * taking the component from DataBindingUtil when none is given.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;
import com.telrovex.app.module.history.adapter.PrintAndSaveAdapter;
import com.telrovex.app.module.history.fragment.PrintAndSaveFragment;
import com.telrovex.app.view.CircleProgressBar;

public abstract class FragmentPrintAndSaveBinding extends ViewDataBinding {
  @Bindable
  protected PrintAndSaveFragment mFragment;

  /**
   * Same rule as mFragment: getAdapter returns null before setAdapter has stored anything.
   */
  @Bindable
  protected PrintAndSaveAdapter mAdapter;

  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final ShapeButton btnMove;

  @NonNull
  public final CheckBox cbCheckBox;

  /**
   * Declared only as View, so callers get just the base View methods; remainFillView is typed the
   * same way.
   */
  @NonNull
  public final View defaultFolderDividerLine;

  @NonNull
  public final ImageView ivDefaultFolder;

  @NonNull
  public final ImageView ivNewFolder;

  @NonNull
  public final RecyclerView leftRecyclerview;

  @NonNull
  public final LinearLayout llCloudSpace;

  @NonNull
  public final CircleProgressBar psvProgressBar1;

  @NonNull
  public final View remainFillView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlDefaultFolder;

  @NonNull
  public final LinearLayout rlEditList;

  @NonNull
  public final RelativeLayout rlNewFolder;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSelectedTemplate;

  /**
   * Views are assigned by position; btnDelete and btnMove are both ShapeButton, and other
   * neighbours share View, ImageView, RelativeLayout or RecyclerView types, so swapping two of
   * them would compile yet fill the wrong fields.
   */
  protected FragmentPrintAndSaveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeButton btnDelete, ShapeButton btnMove, CheckBox cbCheckBox,
      View defaultFolderDividerLine, ImageView ivDefaultFolder, ImageView ivNewFolder,
      RecyclerView leftRecyclerview, LinearLayout llCloudSpace,
      CircleProgressBar psvProgressBar1, View remainFillView, RelativeLayout rlContainer,
      RelativeLayout rlDefaultFolder, LinearLayout rlEditList, RelativeLayout rlNewFolder,
      RecyclerView rvRecyclerView, SwipeRefreshLayout srlRefreshLayout, TextView tvRatio,
      TextView tvSelectedTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnMove = btnMove;
    this.cbCheckBox = cbCheckBox;
    this.defaultFolderDividerLine = defaultFolderDividerLine;
    this.ivDefaultFolder = ivDefaultFolder;
    this.ivNewFolder = ivNewFolder;
    this.leftRecyclerview = leftRecyclerview;
    this.llCloudSpace = llCloudSpace;
    this.psvProgressBar1 = psvProgressBar1;
    this.remainFillView = remainFillView;
    this.rlContainer = rlContainer;
    this.rlDefaultFolder = rlDefaultFolder;
    this.rlEditList = rlEditList;
    this.rlNewFolder = rlNewFolder;
    this.rvRecyclerView = rvRecyclerView;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvRatio = tvRatio;
    this.tvSelectedTemplate = tvSelectedTemplate;
  }

  /**
   * Abstract, so whether and how the value reaches mFragment is up to the subclass; null is
   * accepted.
   */
  public abstract void setFragment(@Nullable PrintAndSaveFragment fragment);

  @Nullable
  public PrintAndSaveFragment getFragment() {
    return mFragment;
  }

  /**
   * Same contract as setFragment, applied to mAdapter.
   */
  public abstract void setAdapter(@Nullable PrintAndSaveAdapter adapter);

  @Nullable
  public PrintAndSaveAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, yet the returned binding is for
    // the layout, not for root.
    return ViewDataBinding.<FragmentPrintAndSaveBinding>inflateInternal(inflater, R.layout.fragment_print_and_save, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrintAndSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned unattached.
    return ViewDataBinding.<FragmentPrintAndSaveBinding>inflateInternal(inflater, R.layout.fragment_print_and_save, null, false, component);
  }

  public static FragmentPrintAndSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrintAndSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, which holds only if view is the root of
    // fragment_print_and_save.
    return (FragmentPrintAndSaveBinding)bind(component, view, R.layout.fragment_print_and_save);
  }
}
