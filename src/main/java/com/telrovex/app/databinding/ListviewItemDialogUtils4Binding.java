/*
 * Inflates or wraps the listview_item_dialog_utils4 layout and keeps a typed reference to its one
 * required child, a TextView under a RelativeLayout root. Both inflate overloads build the tree
 * and delegate to bind. bind does a single lookup and throws when tv_name is missing, so tvName is
 * non-null on every instance.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ListviewItemDialogUtils4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  private ListviewItemDialogUtils4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemDialogUtils4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemDialogUtils4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, not the parent; attaching happens
    // below if asked for.
    View root = inflater.inflate(R.layout.listview_item_dialog_utils4, parent, false);
    // Setting attachToParent to true requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemDialogUtils4Binding bind(@NonNull View rootView) {
    // The result is cast to TextView on assignment, so a child of another class with this id
    // throws ClassCastException here.
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      // With one lookup, the same constant names the missing view in the message.
      String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ListviewItemDialogUtils4Binding((RelativeLayout) rootView, tvName);
  }
}
