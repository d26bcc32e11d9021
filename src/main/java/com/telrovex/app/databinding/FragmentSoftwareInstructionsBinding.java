/*
 * Wraps the software-instructions layout, a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up both children by ID and throws a NullPointerException naming the first ID it cannot find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSoftwareInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlSmartRefreshLayout;

  private FragmentSoftwareInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecyclerView, @NonNull SmartRefreshLayout srlSmartRefreshLayout) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.srlSmartRefreshLayout = srlSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoftwareInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoftwareInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params on the view but defers
    // attaching it. If attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_software_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoftwareInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id on
    // the missing view for the message below.
    missingId: {
      id = R.id.rv_recycler_view;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_smart_refresh_layout;
      SmartRefreshLayout srlSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlSmartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of any other type fails with a
      // ClassCastException.
      return new FragmentSoftwareInstructionsBinding((LinearLayout) rootView, rvRecyclerView,
          srlSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
