/*
 * Hooks into the permission flow of the com.hjq.permissions library. launchPermissionRequest puts
 * a non-touchable description popup over the top of the activity and then runs the library's
 * request, and finishPermissionRequest removes it. The popup reference is kept in the instance
 * between the two calls, so finish must reach the same interceptor that launched for the popup to
 * be dismissed.
 */
package com.telrovex.app.permission;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hjq.permissions.IPermissionInterceptor;
import com.telrovex.app.databinding.PermissionDescriptionPopupBinding;

import java.util.List;

/**
 * Shows why the permissions are needed in a popup at the top of the screen while the system
 * permission dialog is up, and hides it once the user has answered. Nothing is shown when every
 * permission is already granted, because the request then never reaches this interceptor.
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    private final String mPermissionDescription;

    /**
     * Null when no popup is up. Set by showPermissionPopup and cleared by dismissPermissionPopup.
     */
    private PopupWindow mPermissionPopup;

    public PermissionInterceptor(String permissionDescription) {
        mPermissionDescription = permissionDescription;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, Runnable request) {
        // The popup is shown before request.run(), so the explanation is already on screen when
        // the system dialog appears.
        showPermissionPopup(activity);
        request.run();
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions) {
        dismissPermissionPopup();
    }

    private void showPermissionPopup(Activity activity) {
        // A finishing or destroyed activity cannot host a new window, so the popup is skipped
        // while the request still runs.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Without a window token the decor view is not attached yet and showAtLocation would fail,
        // so no popup is shown.
        if (decorView.getWindowToken() == null) {
            return;
        }
        PermissionDescriptionPopupBinding binding = PermissionDescriptionPopupBinding.inflate(activity.getLayoutInflater());
        binding.tvPermissionDescriptionMessage.setText(mPermissionDescription);
        mPermissionPopup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup only informs; touches go to the permission dialog below it.
        mPermissionPopup.setTouchable(false);
        mPermissionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    private void dismissPermissionPopup() {
        if (mPermissionPopup != null && mPermissionPopup.isShowing()) {
            mPermissionPopup.dismiss();
        }
        // Cleared even when the popup was not showing, so the next launch starts from a clean
        // state.
        mPermissionPopup = null;
    }
}
