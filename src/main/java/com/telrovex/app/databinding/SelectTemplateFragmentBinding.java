/*
 * Gives typed access to R.layout.select_template_fragment: a RecyclerView, a SwipeRefreshLayout
 * and a bindable SelectTemplateViewModel. The static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. They delegate to
 * ViewDataBinding with this layout id, which returns the concrete binding cast to this type.
 * setViewModel is left abstract, and getViewModel only reads the stored field.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrovex.app.R;
import com.telrovex.app.module.edit2.viewmodel.SelectTemplateViewModel;

public abstract class SelectTemplateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecyclerViewSelectTemplate;

  @NonNull
  public final SwipeRefreshLayout selectTemplateSwipe;

  @Bindable
  protected SelectTemplateViewModel mViewModel;

  protected SelectTemplateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecyclerViewSelectTemplate, SwipeRefreshLayout selectTemplateSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecyclerViewSelectTemplate = rvRecyclerViewSelectTemplate;
    this.selectTemplateSwipe = selectTemplateSwipe;
  }

  /**
   * Implemented by the concrete subclass; getViewModel reads back whatever it stores in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable SelectTemplateViewModel viewModel);

  @Nullable
  public SelectTemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; with attachToRoot true it also
    // adds the view to root.
    return ViewDataBinding.<SelectTemplateFragmentBinding>inflateInternal(inflater, R.layout.select_template_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without container LayoutParams.
    return ViewDataBinding.<SelectTemplateFragmentBinding>inflateInternal(inflater, R.layout.select_template_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static SelectTemplateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectTemplateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base type for this layout id.
    return (SelectTemplateFragmentBinding)bind(component, view, R.layout.select_template_fragment);
  }
}
