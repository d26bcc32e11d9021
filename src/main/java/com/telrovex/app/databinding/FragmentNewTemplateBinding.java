/*
 * Gives typed access to the two views of fragment_new_template through the data binding runtime:
 * every inflate and bind route to ViewDataBinding helpers with this layout id, and the overloads
 * without a component fill in DataBindingUtil's default one.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrovex.app.R;

public abstract class FragmentNewTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  /**
   * Both views are handed in by the concrete subclass, and _localFieldCount goes to the base class
   * unchanged.
   */
  protected FragmentNewTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTemplate, SwipeRefreshLayout srlRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTemplate = rvTemplate;
    this.srlRefreshLayout = srlRefreshLayout;
  }

  @NonNull
  public static FragmentNewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot is passed through,
    // so with true the new view is added to root.
    return ViewDataBinding.<FragmentNewTemplateBinding>inflateInternal(inflater, R.layout.fragment_new_template, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the view comes back detached.
    return ViewDataBinding.<FragmentNewTemplateBinding>inflateInternal(inflater, R.layout.fragment_new_template, null, false, component);
  }

  public static FragmentNewTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for this layout id; the cast holds only if view is the root
    // of fragment_new_template.
    return (FragmentNewTemplateBinding)bind(component, view, R.layout.fragment_new_template);
  }
}
