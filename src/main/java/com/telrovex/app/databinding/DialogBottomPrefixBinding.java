/*
 * Gives typed access to the views of the dialog_bottom_prefix layout: a close icon, a
 * RecyclerView, a RelativeLayout and a text label under a LinearLayout root. The inflate overloads
 * build the tree and pass it to bind. bind finds each view by id in a fixed order, throws as soon
 * as one is absent, and otherwise returns the filled object; it can also wrap a tree inflated
 * elsewhere.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

/**
 * Built only through bind, since the constructor is private, so no field is ever null on a
 * returned object.
 */
public final class DialogBottomPrefixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddPrefix;

  @NonNull
  public final TextView tvAdd;

  private DialogBottomPrefixBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseWindow, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAddPrefix, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivCloseWindow = ivCloseWindow;
    this.recyclerView = recyclerView;
    this.rlAddPrefix = rlAddPrefix;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomPrefixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView attaches the root at most once.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_prefix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomPrefixBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the last id tried, so a break lands on the throw below with the name of the
    // first missing view, checked in the order ivCloseWindow, recyclerView, rlAddPrefix, tvAdd.
    missingId: {
      id = R.id.ivCloseWindow;
      ImageView ivCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAddPrefix;
      RelativeLayout rlAddPrefix = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPrefix == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws.
      return new DialogBottomPrefixBinding((LinearLayout) rootView, ivCloseWindow, recyclerView,
          rlAddPrefix, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
