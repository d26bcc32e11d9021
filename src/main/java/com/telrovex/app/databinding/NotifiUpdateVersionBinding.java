/*
 * View binding for notifi_update_version: inflate creates the layout, and bind finds the title
 * TextView and the ProgressBar by id and keeps them with the LinearLayout root. A missing view
 * ends bind with a NullPointerException naming its id.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class NotifiUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ProgressBar progress;

  private NotifiUpdateVersionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationTitle, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.notificationTitle = notificationTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifiUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifiUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.notifi_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifiUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block to the throw below.
    missingId: {
      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new NotifiUpdateVersionBinding((LinearLayout) rootView, notificationTitle, progress);
    }
    // id still holds whichever of the two ids failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
