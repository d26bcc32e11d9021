/*
 * Binds a list row with a LinearLayout root and two TextViews, found at log_list_item_id and
 * log_list_item_name. Both inflate methods end in bind. bind finds the two children in order and
 * either builds the holder or throws with the name of the first one that is absent.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class LogsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logListItemId;

  @NonNull
  public final TextView logListItemName;

  private LogsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView logListItemId,
      @NonNull TextView logListItemName) {
    this.rootView = rootView;
    this.logListItemId = logListItemId;
    this.logListItemName = logListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. addView below attaches it when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.logs_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogsListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    missingId: {
      id = R.id.log_list_item_id;
      TextView logListItemId = ViewBindings.findChildViewById(rootView, id);
      if (logListItemId == null) {
        break missingId;
      }

      // If only this view is missing, id already holds R.id.log_list_item_name when the break
      // happens, so the message names it.
      id = R.id.log_list_item_name;
      TextView logListItemName = ViewBindings.findChildViewById(rootView, id);
      if (logListItemName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after both lookups succeeded.
      return new LogsListItemBinding((LinearLayout) rootView, logListItemId, logListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
