/*
 * Inflates or wraps the listview_empty_view layout and exposes its LinearLayout root twice,
 * through getRoot() and through the emptyView field. No child lookup runs: bind rejects a null
 * root and uses that same view for both references. Both inflate overloads create the tree and
 * pass it to bind.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrovex.app.R;

public final class ListviewEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same object as rootView, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final LinearLayout emptyView;

  private ListviewEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, and bind needs that root because it becomes
    // emptyView.
    View root = inflater.inflate(R.layout.listview_empty_view, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewEmptyViewBinding bind(@NonNull View rootView) {
    // Because no findChildViewById call runs here, this check is the only thing that rejects a
    // null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyView is the root itself and is not searched for among the children, which
    // ViewBindings.findChildViewById would do.
    LinearLayout emptyView = (LinearLayout) rootView;

    return new ListviewEmptyViewBinding((LinearLayout) rootView, emptyView);
  }
}
