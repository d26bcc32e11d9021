/*
 * Declares the fields and static factories for the construction_template_dialog layout on top of
 * the data binding library. The concrete object comes from the library: each inflate overload ends
 * in inflateInternal, and each bind overload ends in the library's bind with this layout id. Both
 * return this abstract type. The no-component overloads fill in
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads that take a
 * component. The four public view fields are set once in the constructor and are not reassigned.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeButton;
import com.telrovex.app.R;

public abstract class ConstructionTemplateDialogBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llManagementTemplates;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes its tracking of observable
   * fields; the subclass below passes 0.
   */
  protected ConstructionTemplateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeButton btnSave, ImageView ivBack,
      RelativeLayout llManagementTemplates, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.llManagementTemplates = llManagementTemplates;
    this.rvContent = rvContent;
  }

  @NonNull
  public static ConstructionTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstructionTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding class in one step, honouring
    // attachToRoot itself, unlike the manual addView in the plain view binding classes.
    return ViewDataBinding.<ConstructionTemplateDialogBinding>inflateInternal(inflater, R.layout.construction_template_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConstructionTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstructionTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached tree; its layout params are not resolved against
    // any parent.
    return ViewDataBinding.<ConstructionTemplateDialogBinding>inflateInternal(inflater, R.layout.construction_template_dialog, null, false, component);
  }

  @NonNull
  public static ConstructionTemplateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConstructionTemplateDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding class by layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (ConstructionTemplateDialogBinding) bind(component, view, R.layout.construction_template_dialog);
  }
}
