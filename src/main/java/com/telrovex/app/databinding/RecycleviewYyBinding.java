/*
 * Links R.layout.recycleview_yy, whose LinearLayout root contains a RecyclerView and a
 * SwipeRefreshLayout, to two typed fields. inflate creates the tree and passes its root to bind.
 * bind finds both views by id, in that order, and builds the binding only if neither is missing.
 * Otherwise it throws a NullPointerException naming the absent id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class RecycleviewYyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerViewYy;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutYy;

  private RecycleviewYyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerViewYy,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutYy) {
    this.rootView = rootView;
    this.rvRecyclerViewYy = rvRecyclerViewYy;
    this.swipeRefreshLayoutYy = swipeRefreshLayoutYy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleviewYyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleviewYyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's top view. The addView below then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycleview_yy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleviewYyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out skips the constructor call, and id names the lookup that failed. For example,
    // if the list is missing the message names rv_recycler_view_yy, because it is checked first.
    missingId: {
      id = R.id.rv_recycler_view_yy;
      RecyclerView rvRecyclerViewYy = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerViewYy == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_yy;
      SwipeRefreshLayout swipeRefreshLayoutYy = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutYy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new RecycleviewYyBinding((LinearLayout) rootView, rvRecyclerViewYy,
          swipeRefreshLayoutYy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
