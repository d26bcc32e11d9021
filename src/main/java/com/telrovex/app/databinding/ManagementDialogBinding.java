/*
 * Holds typed references to the views of the management_dialog layout, plus static factories that
 * inflate or bind that layout through the data-binding runtime. Each overload without a component
 * fetches DataBindingUtil.getDefaultComponent() and hands it to the matching deprecated overload,
 * which does the real work through ViewDataBinding.inflateInternal or bind. The final fields are
 * set once in the constructor, so callers reach each view directly instead of calling
 * findViewById.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;

public abstract class ManagementDialogBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btnDelete;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final TextView cbCheckBoxText;

  /**
   * This is the layout's root view: the concrete binding fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final LinearLayout llManagementTemplates;

  @NonNull
  public final RelativeLayout rlEditList;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ManagementDialogBindingImpl passes 0 because it observes nothing.
   */
  protected ManagementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton btnDelete, CheckBox cbCheckBox, TextView cbCheckBoxText,
      LinearLayout llManagementTemplates, RelativeLayout rlEditList, RecyclerView rvRecyclerView,
      SwipeRefreshLayout srlRefreshLayout, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.cbCheckBox = cbCheckBox;
    this.cbCheckBoxText = cbCheckBoxText;
    this.llManagementTemplates = llManagementTemplates;
    this.rlEditList = rlEditList;
    this.rvRecyclerView = rvRecyclerView;
    this.srlRefreshLayout = srlRefreshLayout;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ManagementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding adapters registered there apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManagementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout params and the caller must add getRoot() itself.
    return ViewDataBinding.<ManagementDialogBinding>inflateInternal(inflater, R.layout.management_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ManagementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManagementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // is left detached.
    return ViewDataBinding.<ManagementDialogBinding>inflateInternal(inflater, R.layout.management_dialog, null, false, component);
  }

  public static ManagementDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManagementDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from management_dialog; the runtime picks the binding
    // class by the layout id given here.
    return (ManagementDialogBinding)bind(component, view, R.layout.management_dialog);
  }
}
