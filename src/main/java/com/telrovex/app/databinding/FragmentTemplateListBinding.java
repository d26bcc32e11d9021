/*
 * Wraps the template list layout, a LinearLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. Inflation goes through bind, which looks up the RecyclerView and then the
 * SwipeRefreshLayout. It throws a NullPointerException naming the first one missing.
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

public final class FragmentTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTemplateRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srlRefreshLayout;

  private FragmentTemplateListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTemplateRecyclerView,
      @NonNull SwipeRefreshLayout srlRefreshLayout) {
    this.rootView = rootView;
    this.rvTemplateRecyclerView = rvTemplateRecyclerView;
    this.srlRefreshLayout = srlRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view itself, and the addView below attaches it only when
    // asked. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the view that was
    // not found. For example, a missing srl_refresh_layout yields a message with that resource
    // name.
    missingId: {
      id = R.id.rv_template_recycler_view;
      RecyclerView rvTemplateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_refresh_layout;
      SwipeRefreshLayout srlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException for any other root type.
      return new FragmentTemplateListBinding((LinearLayout) rootView, rvTemplateRecyclerView,
          srlRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
