/*
 * Groups Android runtime permission names into fixed arrays and wraps each group in an
 * XXPermissions request. Every request method uses the same chain: start a request for the given
 * activity, add one or more permission arrays, attach a PermissionInterceptor built from a
 * localized purpose message, then pass the caller's OnPermissionCallback to request. The arrays
 * are public static, so other code can reuse the same groups, and the request methods pass these
 * exact array instances to the library. The callback receives the result for the whole group, not
 * for one permission at a time.
 */
package com.telrovex.app.permission;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.telrovex.app.R;

public class PermissionUtils {

    /**
     * Each array is one request group, and every permission in it is asked for within the same
     * request.
     */
    public static final String[] CAMERA_PERMISSION = new String[]{"android.permission.CAMERA"};
    /**
     * All three Bluetooth permissions go out together, so one callback reports on scan, connect
     * and advertise at once.
     */
    public static final String[] BLUETOOTH_PERMISSION = new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT","android.permission.BLUETOOTH_ADVERTISE"};
    /**
     * Only fine location is needed to read the Wi-Fi SSID, while LOCATION_PERMISSION below asks
     * for coarse location as well.
     */
    public static final String[] GET_WIFI_SSID_PERMISSION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    /**
     * READ_MEDIA_VISUAL_USER_SELECTED sits beside the image, video and audio permissions so that a
     * partial, user-selected media grant is part of the same request.
     */
    public static final String[] READ_MEDIA_PERMISSION = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
    /**
     * This is the image-only subset of READ_MEDIA_PERMISSION, and it still includes the
     * user-selected entry.
     */
    public static final String[] READ_IMAGE_PERMISSION = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
    public static final String[] LOCATION_PERMISSION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    public static final String[] RECORD_AUDIO_PERMISSION = new String[]{"android.permission.RECORD_AUDIO"};
    public static final String[] NOTIFICATION_PERMISSION = new String[]{"android.permission.POST_NOTIFICATIONS"};

    /**
     * 打开相机
     */
    public static void requestCameraPermission(Activity activity, OnPermissionCallback callback) {
        // The purpose text is nested: the inner getString result fills the format argument of
        // common_permission_use_scenes, and the resulting sentence goes to the interceptor.
        XXPermissions.with(activity)
                .permission(CAMERA_PERMISSION)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.common_permission_use_scenes, activity.getString(R.string.common_permission_camera_purpose))))
                .request(callback);
    }

    /**
     * 蓝牙（扫描、连接）/附近设备
     */
    public static void requestBluetoothPermission(Activity activity, OnPermissionCallback callback) {
        XXPermissions.with(activity)
                // 申请多个权限
                .permission(BLUETOOTH_PERMISSION)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.common_permission_use_scenes, activity.getString(R.string.common_permission_nearby_devices_purpose))))
                .request(callback);
    }

    /**
     * 定位/获取WIFI-SSID
     */
    public static void requestGetWifiSsidPermission(Activity activity, OnPermissionCallback callback) {
        XXPermissions.with(activity)
                .permission(GET_WIFI_SSID_PERMISSION)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.common_permission_use_scenes, activity.getString(R.string.common_permission_nearby_wifi_devices))))
                .request(callback);
    }

    /**
     * 打开相册
     */
    public static void requestReadMediaPermission(Activity activity, OnPermissionCallback callback) {
        XXPermissions.with(activity)
                // 申请多个权限
                .permission(READ_MEDIA_PERMISSION)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.common_permission_use_scenes, activity.getString(R.string.common_permission_read_media_purpose))))
                .request(callback);
    }

    /**
     * 读取相册
     */
    public static void requestReadImagePermission(Activity activity, OnPermissionCallback callback) {
        XXPermissions.with(activity)
                // 申请多个权限
                .permission(READ_IMAGE_PERMISSION)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.common_permission_use_scenes, activity.getString(R.string.common_permission_read_image_purpose))))
                .request(callback);
    }

    /**
     * 读取本地excel文件
     */
    public static void requestReadLocalExcelFilePermission(Activity activity, OnPermissionCallback callback) {
        // All-files access is passed as a single literal, not as one of the arrays. Its message
        // uses common_permission_all_file_manager_purpose formatted with the app name, not the
        // use-scenes template used by the other methods.
        XXPermissions.with(activity)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor(activity.getString(R.string.common_permission_all_file_manager_purpose, activity.getString(R.string.app_name))))
                .request(callback);
    }

    /**
     * 相机+相册
     */
    public static void requestCameraAndReadMediaPermission(Activity activity, OnPermissionCallback callback) {
        // Calling permission twice adds both arrays to one request, so camera and media are asked
        // for together and reported through a single callback with one combined purpose message.
        XXPermissions.with(activity)
                .permission(CAMERA_PERMISSION)
                .permission(READ_MEDIA_PERMISSION)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.common_permission_use_scenes, activity.getString(R.string.common_permission_camera_and_image_purpose))))
                .request(callback);
    }

    /**
     * 定位
     */
    public static void requestLocationPermission(Activity activity, OnPermissionCallback callback) {
        // Coarse and fine location are requested as a pair, so the callback can report a
        // coarse-only grant as partial.
        XXPermissions.with(activity)
                // 申请多个权限
                .permission(LOCATION_PERMISSION)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.common_permission_use_scenes, activity.getString(R.string.common_permission_location_purpose))))
                .request(callback);
    }

    /**
     * 录音
     */
    public static void requestRecordAudioPermission(Activity activity, OnPermissionCallback callback) {
        XXPermissions.with(activity)
                .permission(RECORD_AUDIO_PERMISSION)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.common_permission_use_scenes, activity.getString(R.string.common_permission_microphone_purpose))))
                .request(callback);
    }

    /**
     * 发送通知
     */
    public static void requestNotificationPermission(Activity activity, OnPermissionCallback callback) {
        // The message reuses the notification_permission string as the purpose argument instead of
        // a dedicated purpose string.
        XXPermissions.with(activity)
                .permission(NOTIFICATION_PERMISSION)
                .interceptor(new PermissionInterceptor(activity.getString(R.string.common_permission_use_scenes, activity.getString(R.string.notification_permission))))
                .request(callback);
    }
}
