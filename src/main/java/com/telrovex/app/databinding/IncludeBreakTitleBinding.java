package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * A view Binding class for the layout file R.layout.include_break_title.
 * It provides direct access to the views in that layout file,
 * and creates an instance of this class will inflate that layout.
 */
public final class IncludeBreakTitleBinding implements ViewBinding {
  /**
   * Root RelativeLayout, reachable only through getRoot; none of the bound IDs refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBreakSettings;

  @NonNull
  public final TextView tvBreakTitle;

  /**
   * Fields are final and set once here from bind, so they cannot be null or replaced later.
   */
  private IncludeBreakTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvBreakSettings, @NonNull TextView tvBreakTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBreakSettings = tvBreakSettings;
    this.tvBreakTitle = tvBreakTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A view Binding class for the layout file R.layout.include_break_title.
   * Create an instance of this class will inflate that layout.
   */
  @NonNull
  public static IncludeBreakTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A view Binding class for the layout file R.layout.include_break_title.
   * Create an instance of this class will inflate that layout. Passing true for the
   * attachToParent argument specifies that the Binding class should automatically connect this layout to the specified parent.
   */
  @NonNull
  public static IncludeBreakTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is false even when attaching, so the layout root, not the parent, is returned
    // for bind. The parent still shapes layout params.
    View root = inflater.inflate(R.layout.include_break_title, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link IncludeBreakTitleBinding}.
   */
  @NonNull
  public static IncludeBreakTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same IDs in the same order as IncludeActionbarWhiteBinding. A missing view is reported
      // under the first failing ID.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_break_settings;
      TextView tvBreakSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakSettings == null) {
        break missingId;
      }

      id = R.id.tv_break_title;
      TextView tvBreakTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups
      // succeed.
      return new IncludeBreakTitleBinding((RelativeLayout) rootView, ivBack, tvBreakSettings,
          tvBreakTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
