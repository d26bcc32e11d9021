/*
 * Gives typed access to the views of the activity_language_management layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up the one required
 * RecyclerView and wraps it together with the root. The root LinearLayout is held both as rootView
 * and as llLanguageManagement, and it is taken by a cast rather than a lookup.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityLanguageManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLanguageManagement;

  @NonNull
  public final RecyclerView rvRecyclerView;

  private ActivityLanguageManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLanguageManagement, @NonNull RecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.llLanguageManagement = llLanguageManagement;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, because attachToRoot is false; attaching happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException before any child
      // lookup runs.
      LinearLayout llLanguageManagement = (LinearLayout) rootView;

      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      return new ActivityLanguageManagementBinding((LinearLayout) rootView, llLanguageManagement,
          rvRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
