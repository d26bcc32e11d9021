/*
 * Groups Android runtime permission names into arrays and wraps each request in an XXPermissions
 * call that hands the outcome to the caller's OnPermissionCallback. Every method only builds and
 * sends the request; what happens on grant or denial is left to the callback.
 */
package com.telrovex.app.uitls;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public class PermissionUtils {
    public static final String[] CAMERA_PERMISSION = new String[]{"android.permission.CAMERA"};
    /**
     * The three Bluetooth permissions go out in one request, so the callback's all flag is true
     * only when each of them is granted.
     */
    public static final String[] BLUETOOTH_PERMISSION = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE"};
    /**
     * Images, video and audio reading are requested together under one callback.
     */
    public static final String[] READ_MEDIA_PERMISSION = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};

    /**
     * Coarse and fine location are asked for in the same request.
     */
    public static final String[] LOCATION_PERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    public static final String[] RECORD_AUDIO_PERMISSION = new String[]{"android.permission.RECORD_AUDIO"};


    /**
     * 请求相机权限
     */
    public static void requestCameraPermission(Activity context, OnPermissionCallback onPermissionCallback){
        XXPermissions.with(context)
                .permission(PermissionUtils.CAMERA_PERMISSION)
                .request(onPermissionCallback);
    }

    /**
     * 请求蓝牙相关权限
     */
    public static void requestBluetoothPermission(Activity context, OnPermissionCallback onPermissionCallback){
        XXPermissions.with(context)
                .permission(PermissionUtils.BLUETOOTH_PERMISSION)
                .request(onPermissionCallback);
    }

    /**
     * 读取多媒体相关权限
     */
    public static void requestReadMediaPermission(Activity context, OnPermissionCallback onPermissionCallback){
        XXPermissions.with(context)
                .permission(PermissionUtils.READ_MEDIA_PERMISSION)
                .request(onPermissionCallback);
    }

    /**
     * 外部存储写入权限
     */
    public static void requestExternalWritePermission(Activity context, OnPermissionCallback onPermissionCallback){
        // Storage writing is given as a literal array here rather than a shared constant.
        XXPermissions.with(context)
                .permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .request(onPermissionCallback);
    }

    /**
     * 多媒体读取与外部存储写入权限
     */
    public static void requestReadWritePermission(Activity context, OnPermissionCallback onPermissionCallback){
        // Chains two permission calls so media reading and storage writing are sent as one request
        // with a single callback.
        XXPermissions.with(context)
                .permission(READ_MEDIA_PERMISSION)
                .permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .request(onPermissionCallback);
    }

    /**
     * 获取定位权限或网络定位权限
     */
    public static void requestLocationPermission(Activity context, OnPermissionCallback onPermissionCallback){
        XXPermissions.with(context)
                .permission(PermissionUtils.LOCATION_PERMISSION)
                .request(onPermissionCallback);
    }

    /**
     * Requests only the microphone permission.
     */
    public static void requestRecordAudioPermission(Activity context, OnPermissionCallback onPermissionCallback){
        XXPermissions.with(context)
                .permission(PermissionUtils.RECORD_AUDIO_PERMISSION)
                .request(onPermissionCallback);
    }
}
