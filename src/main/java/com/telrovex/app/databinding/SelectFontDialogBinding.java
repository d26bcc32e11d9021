/*
 * Declares the typed view fields of R.layout.select_font_dialog on top of ViewDataBinding: a
 * SlidingTabLayout, an ImageView, the LinearLayout root and a ViewPager. The class is abstract.
 * Every static inflate and bind routes into ViewDataBinding with this layout id, and the result is
 * returned cast to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overloads that take
 * one.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public abstract class SelectFontDialogBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout fontManagementTabLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSelectFont;

  @NonNull
  public final ViewPager viewPagerFontManager;

  /**
   * Subclasses pass in views already resolved from the layout. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  protected SelectFontDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout fontManagementTabLayout, ImageView ivClose, LinearLayout llSelectFont,
      ViewPager viewPagerFontManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontManagementTabLayout = fontManagementTabLayout;
    this.ivClose = ivClose;
    this.llSelectFont = llSelectFont;
    this.viewPagerFontManager = viewPagerFontManager;
  }

  @NonNull
  public static SelectFontDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectFontDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; with attachToRoot true it also adds the
    // view to root.
    return ViewDataBinding.<SelectFontDialogBinding>inflateInternal(inflater, R.layout.select_font_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SelectFontDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectFontDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without container LayoutParams.
    return ViewDataBinding.<SelectFontDialogBinding>inflateInternal(inflater, R.layout.select_font_dialog, null, false, component);
  }

  public static SelectFontDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectFontDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout id. The cast is needed because the
    // library returns the base type.
    return (SelectFontDialogBinding)bind(component, view, R.layout.select_font_dialog);
  }
}
