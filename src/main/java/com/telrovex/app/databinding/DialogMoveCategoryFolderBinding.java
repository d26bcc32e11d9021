/*
 * Abstract data-binding class whose static factories all end in ViewDataBinding. The inflate
 * overloads call inflateInternal with this layout, and bind calls the library's generic bind with
 * the layout id so the library returns the concrete class. The non-deprecated overloads only
 * supply DataBindingUtil's default component and forward to the deprecated ones, which make the
 * library calls.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;

/**
 * Data-binding base for R.layout.dialog_move_category_folder: the folder list and the cancel and
 * confirm buttons. inflate and bind return the concrete subclass chosen for the layout.
 */
public abstract class DialogMoveCategoryFolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewFolder;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Protected, so only an implementation subclass builds it. It passes the component, root and
   * local field count up to ViewDataBinding and keeps the three views.
   */
  protected DialogMoveCategoryFolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewFolder, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewFolder = recyclerViewFolder;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @NonNull
  public static DialogMoveCategoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component spares callers from passing one; the four-argument overload
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoveCategoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of binding class are left to the library, keyed by the layout id.
    return ViewDataBinding.<DialogMoveCategoryFolderBinding>inflateInternal(inflater, R.layout.dialog_move_category_folder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMoveCategoryFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoveCategoryFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: the root is null and attachToRoot is false.
    return ViewDataBinding.<DialogMoveCategoryFolderBinding>inflateInternal(inflater, R.layout.dialog_move_category_folder, null, false, component);
  }

  public static DialogMoveCategoryFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoveCategoryFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding.
    return (DialogMoveCategoryFolderBinding)bind(component, view, R.layout.dialog_move_category_folder);
  }
}
