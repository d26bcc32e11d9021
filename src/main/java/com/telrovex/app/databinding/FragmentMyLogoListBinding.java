/*
 * View binding for the logo list screen. bind reuses the inflated root directly as myLogo and
 * looks up the refresh layout and the list by id. It throws with the resource name of the first
 * view that is missing. inflate only adds layout inflation and the optional attach step in front
 * of bind.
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

/**
 * Typed handles to the views of fragment_my_logo_list. The root carries the id my_logo and is
 * exposed as myLogo.
 */
public final class FragmentMyLogoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; both fields refer to the layout's root.
   */
  @NonNull
  public final LinearLayout myLogo;

  @NonNull
  public final SwipeRefreshLayout myRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyLogoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout myLogo,
      @NonNull SwipeRefreshLayout myRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.myLogo = myLogo;
    this.myRefreshLayout = myRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLogoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLogoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are computed, but attach stays false. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_logo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLogoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up: the root itself is this view, so it is cast and reused instead of being
      // searched for among the children.
      LinearLayout myLogo = (LinearLayout) rootView;

      // Lookups run in order, so when both views are missing the error names my_refresh_layout.
      id = R.id.my_refresh_layout;
      SwipeRefreshLayout myRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMyLogoListBinding((LinearLayout) rootView, myLogo, myRefreshLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
