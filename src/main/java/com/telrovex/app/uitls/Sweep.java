/*
 * Opens the code-scanning screen once the camera permission is held. initSweep asks for the camera
 * through PermissionUtils; when every requested permission is granted it starts
 * ScanCodeModelingActivity with type 1, using delRefresh as the request code so the result returns
 * to the calling activity. A denial shows a toast, or a dialog leading to the app's permission
 * settings when the user chose not to be asked again.
 */
package com.telrovex.app.uitls;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.telrovex.app.R;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;

import java.util.List;

public class Sweep {

    /**
     * 扫一扫功能
     */
    public static void initSweep(Activity activity, int delRefresh) {
        PermissionUtils.requestCameraPermission(activity, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant does nothing and shows no message.
                if (all) {
                    // Also sends a platform camera request with request code 1 before the scan
                    // screen starts.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                    // 创建 Intent 对象
                    Intent intent = new Intent(activity, ScanCodeModelingActivity.class);
                    intent.putExtra("type", 1);
                    // 启动 Activity
                    activity.startActivityForResult(intent, delRefresh);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // Once the system will no longer show the prompt, the settings page is the only
                // way left to grant it.
                if (doNotAskAgain) {
                    // 权限被永久拒绝时，可以用 startPermissionActivity 跳转到应用权限系统设置页面去授权
                    DialogUtils.showConfirmDialog(activity, R.string.tip, R.string.camera_permission_settings_tip, R.string.cancel, R.string.go_set, new DialogUtils.OnSelectedListener() {
                        @Override
                        public void onConfirm() {
                            // Opens the system permission page for the same permissions that were
                            // denied.
                            XXPermissions.startPermissionActivity(activity, permissions);
                        }

                        @Override
                        public void onCancel() {
                            TubeToast.show(R.string.camera_permission_denied);
                        }
                    });
                } else {
                    TubeToast.show(R.string.camera_permission_denied);
                }
            }
        });
    }
}
