/*
 * Declares the data-binding holder for R.layout.listviewfonts, with fields for three ImageViews, a
 * CircleProgressBar and two TextViews. Every factory method routes into ViewDataBinding, always
 * against the same layout: inflateInternal for fresh inflation, or the static bind for an existing
 * view. The non-deprecated overloads only fill in DataBindingUtil's default component before
 * delegating to their deprecated counterparts.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrovex.app.R;
import com.telrovex.app.view.CircleProgressBar;

public abstract class ListviewfontsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView download1;

  @NonNull
  public final ImageView ivFontImg;

  @NonNull
  public final ImageView ivSelectFont;

  @NonNull
  public final CircleProgressBar psvProgressBar1;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvFont2;

  /**
   * Hands the binding component, the root and the count of observed local fields to
   * ViewDataBinding first, then stores the child views it was given. It does no lookups itself.
   */
  protected ListviewfontsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView download1, @NonNull ImageView ivFontImg,
      @NonNull ImageView ivSelectFont, @NonNull CircleProgressBar psvProgressBar1,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvFont2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.download1 = download1;
    this.ivFontImg = ivFontImg;
    this.ivSelectFont = ivSelectFont;
    this.psvProgressBar1 = psvProgressBar1;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvFont2 = tvFont2;
  }

  @NonNull
  public static ListviewfontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListviewfontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and produces the binding in one step. Callers get
    // instances through these static methods rather than through the protected constructor.
    return ViewDataBinding.<ListviewfontsBinding>inflateInternal(inflater, R.layout.listviewfonts, root, attachToRoot, component);
  }

  @NonNull
  public static ListviewfontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListviewfontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null root and attach set to false, so the view is returned
    // unattached.
    return ViewDataBinding.<ListviewfontsBinding>inflateInternal(inflater, R.layout.listviewfonts, null, false, component);
  }

  public static ListviewfontsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewfontsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding made for R.layout.listviewfonts.
    // component may be null, as its annotation allows.
    return (ListviewfontsBinding)bind(component, view, R.layout.listviewfonts);
  }
}
