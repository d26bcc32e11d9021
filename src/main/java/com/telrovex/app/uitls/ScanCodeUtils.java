/*
 * Asks for camera permission and, only when every requested permission is granted, opens the
 * code-scanning screen for a result. It passes type 1 and the caller's requestCode, so the result
 * arrives in the caller's onActivityResult. A partial grant opens nothing.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.Intent;

import com.hjq.permissions.OnPermissionCallback;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.permission.PermissionUtils;

import java.util.List;

public class ScanCodeUtils {
    public static void startScan(final Activity activity , final int requestCode ) {
        PermissionUtils.requestCameraPermission(activity, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    Intent intent = new Intent(activity, ScanCodeModelingActivity.class);
                    intent.putExtra("type", 1);
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        });
    }
}
