/*
 * Gives typed access to the activity_log_details layout, whose LinearLayout root holds one
 * required TextView. inflate builds the tree and passes the root to bind. bind looks up that
 * TextView and throws a NullPointerException naming its ID if it is absent. Otherwise it returns a
 * binding holding the root and the TextView.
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

public final class ActivityLogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogDetails;

  private ActivityLogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLogDetails) {
    this.rootView = rootView;
    this.tvLogDetails = tvLogDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView attaches afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_log_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_log_details;
      TextView tvLogDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLogDetails == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a non-LinearLayout root passes the lookup
      // and then fails with ClassCastException.
      return new ActivityLogDetailsBinding((LinearLayout) rootView, tvLogDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
