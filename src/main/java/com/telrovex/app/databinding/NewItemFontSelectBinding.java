/*
 * Holds typed references to the views of the new_item_font_select layout, with static factories
 * that inflate or bind it through the data-binding runtime. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * NewItemFontSelectBindingImpl supplies the views to the constructor from its bindings array; the
 * root LinearLayout has no field here and is kept by that subclass.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrovex.app.R;
import com.telrovex.app.view.CircleProgressBar;

public abstract class NewItemFontSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView download1;

  @NonNull
  public final ImageView ivFontImg;

  @NonNull
  public final ImageView ivSelectFont;

  @NonNull
  public final CircleProgressBar psvProgressBar1;

  @NonNull
  public final FrameLayout rlSelectBorder;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvFont2;

  /**
   * _localFieldCount is the count of observed fields; the concrete subclass passes 0.
   */
  protected NewItemFontSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, ImageView download1, ImageView ivFontImg, ImageView ivSelectFont,
      CircleProgressBar psvProgressBar1, FrameLayout rlSelectBorder,
      TextView tvDownloadProgress, TextView tvFont2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.download1 = download1;
    this.ivFontImg = ivFontImg;
    this.ivSelectFont = ivSelectFont;
    this.psvProgressBar1 = psvProgressBar1;
    this.rlSelectBorder = rlSelectBorder;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvFont2 = tvFont2;
  }

  @NonNull
  public static NewItemFontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewItemFontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<NewItemFontSelectBinding>inflateInternal(inflater, R.layout.new_item_font_select, root, attachToRoot, component);
  }

  @NonNull
  public static NewItemFontSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewItemFontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and its layout params are not resolved
    // against a container.
    return ViewDataBinding.<NewItemFontSelectBinding>inflateInternal(inflater, R.layout.new_item_font_select, null, false, component);
  }

  public static NewItemFontSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemFontSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from new_item_font_select, the layout id
    // passed here.
    return (NewItemFontSelectBinding)bind(component, view, R.layout.new_item_font_select);
  }
}
