/*
 * Declares the data-binding holder for the font list layout. It has eight view fields, set once
 * through the constructor, plus static factories. Every inflate and bind overload passes
 * R.layout.fragment_font_language to the data binding library. When no component is given, the
 * default binding component is used. The library creates the concrete subclass instance and maps
 * the layout's views into it.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;

/**
 * 字体列表
 */
public abstract class FragmentFontLanguageBinding extends ViewDataBinding {
  @NonNull
  public final View divideLine;

  @NonNull
  public final LinearLayout fontactivitylist;

  @NonNull
  public final ImageView ivSelectFont;

  @NonNull
  public final RelativeLayout rlDefaultFont;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvFont2;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final View viewTopDivide;

  /**
   * _localFieldCount goes straight to the base class, which tracks that many observable fields.
   * Each view argument is stored in the field of the same name.
   */
  protected FragmentFontLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divideLine, LinearLayout fontactivitylist, ImageView ivSelectFont,
      RelativeLayout rlDefaultFont, RecyclerView rvRecyclerView, TextView tvFont2,
      View viewDivide, View viewTopDivide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divideLine = divideLine;
    this.fontactivitylist = fontactivitylist;
    this.ivSelectFont = ivSelectFont;
    this.rlDefaultFont = rlDefaultFont;
    this.rvRecyclerView = rvRecyclerView;
    this.tvFont2 = tvFont2;
    this.viewDivide = viewDivide;
    this.viewTopDivide = viewTopDivide;
  }

  @NonNull
  public static FragmentFontLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component registered through DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFontLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding the library creates for that layout.
    return ViewDataBinding.<FragmentFontLanguageBinding>inflateInternal(inflater, R.layout.fragment_font_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFontLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFontLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentFontLanguageBinding>inflateInternal(inflater, R.layout.fragment_font_language, null, false, component);
  }

  public static FragmentFontLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFontLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library's lookup keyed by this layout id and casts the returned
    // ViewDataBinding to this type.
    return (FragmentFontLanguageBinding)bind(component, view, R.layout.fragment_font_language);
  }
}
