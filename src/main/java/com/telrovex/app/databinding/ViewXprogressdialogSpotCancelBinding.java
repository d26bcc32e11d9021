/*
 * Binds a layout holding a message text, a spots progress view and a cancel text into typed
 * fields. Either inflate overload builds the view tree and then calls bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent, so a returned binding
 * always has all three fields set.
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

import com.apkfuns.xprogressdialog.spotsProgressView.SpotsProgressView;
import com.telrovex.app.R;

public final class ViewXprogressdialogSpotCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final SpotsProgressView progress;

  @NonNull
  public final TextView tvCancel;

  private ViewXprogressdialogSpotCancelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message, @NonNull SpotsProgressView progress, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.message = message;
    this.progress = progress;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewXprogressdialogSpotCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewXprogressdialogSpotCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand, so the LayoutParams from
    // parent still apply; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_xprogressdialog_spot_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewXprogressdialogSpotCancelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before breaking out, so the code after the block can name
    // the exact view that was missing, e.g. a layout without tv_cancel gives a message naming that
    // resource.
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      SpotsProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewXprogressdialogSpotCancelBinding((LinearLayout) rootView, message, progress,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
