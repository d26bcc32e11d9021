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
 * A view Binding class for the layout file R.layout.include_actionbar_white.
 * It provides direct access to the views in that layout file,
 * and creates an instance of this class will inflate that layout.
 */
public final class IncludeActionbarWhiteBinding implements ViewBinding {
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

  private IncludeActionbarWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvBreakSettings,
      @NonNull TextView tvBreakTitle) {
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
   * A view Binding class for the layout file R.layout.include_actionbar_white.
   * Create an instance of this class will inflate that layout.
   */
  @NonNull
  public static IncludeActionbarWhiteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A view Binding class for the layout file R.layout.include_actionbar_white.
   * Create an instance of this class will inflate that layout. Passing true for the
   * attachToParent argument specifies that the Binding class should automatically connect this layout to the specified parent.
   */
  @NonNull
  public static IncludeActionbarWhiteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.include_actionbar_white, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@link IncludeActionbarWhiteBinding}.
   */
  @NonNull
  public static IncludeActionbarWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same three IDs in the same order as IncludeBreakTitleBinding, so either class can bind a
      // tree holding these views as long as its root is a RelativeLayout.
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

      // The root is cast last, so a root of another class throws ClassCastException only after all
      // three views were found.
      return new IncludeActionbarWhiteBinding((RelativeLayout) rootView, ivBack, tvBreakSettings,
          tvBreakTitle);
    }
    // id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
