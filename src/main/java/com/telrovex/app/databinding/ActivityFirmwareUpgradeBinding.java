/*
 * Binds the activity_firmware_upgrade layout, whose root is a LinearLayout, to typed fields: a
 * Button, a TextView and the root itself under a second name. The inflate overloads inflate the
 * layout and hand it to bind. bind finds the two children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.telrovex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrovex.app.R;

public final class ActivityFirmwareUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownloadUpdate;

  @NonNull
  public final LinearLayout llFirmwareUpgrade;

  @NonNull
  public final TextView tvUpdateContext;

  private ActivityFirmwareUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownloadUpdate, @NonNull LinearLayout llFirmwareUpgrade,
      @NonNull TextView tvUpdateContext) {
    this.rootView = rootView;
    this.btnDownloadUpdate = btnDownloadUpdate;
    this.llFirmwareUpgrade = llFirmwareUpgrade;
    this.tvUpdateContext = tvUpdateContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always gets the layout root even
    // when attaching. Passing attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_firmware_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_download_update;
      Button btnDownloadUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadUpdate == null) {
        break missingId;
      }

      // No lookup here: this field is the root view itself, the same object getRoot returns, so it
      // needs no null check and cannot trigger the error path.
      LinearLayout llFirmwareUpgrade = (LinearLayout) rootView;

      id = R.id.tv_update_context;
      TextView tvUpdateContext = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContext == null) {
        break missingId;
      }

      return new ActivityFirmwareUpgradeBinding((LinearLayout) rootView, btnDownloadUpdate,
          llFirmwareUpgrade, tvUpdateContext);
    }
    // id is the last id attempted, so the message names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
