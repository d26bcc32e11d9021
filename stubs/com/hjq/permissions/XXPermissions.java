// Stand-in for XXPermissions 18.x (not served by any registry): asks Android for permissions and reports the answer.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Permissions that a device's Android version does not know are mapped to the one that guards the
 * same thing there (for example media reads to READ_EXTERNAL_STORAGE before Android 13), or count
 * as granted when nothing guards it. MANAGE_EXTERNAL_STORAGE is asked on its settings page.
 */
public final class XXPermissions {

    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final AtomicInteger REQUEST_SEQ = new AtomicInteger();

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /** Already granted permissions are reported at once, without asking. */
    public void request(OnPermissionCallback callback) {
        // The manifest is never checked here. XXPermissions, in a debuggable app, throws when a
        // requested permission is not declared in the manifest.
        List<String> all = new ArrayList<>(mPermissions);
        Activity activity = findActivity(mContext);
        List<String> denied = new ArrayList<>();
        for (String permission : all) {
            if (!isGranted(mContext, permission)) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(all, true);
            return;
        }
        if (!(activity instanceof ComponentActivity) || activity.isFinishing()) {
            report(mContext, null, all, callback);
            return;
        }
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        ComponentActivity host = (ComponentActivity) activity;
        interceptor.launchPermissionRequest(activity, all, () -> ask(host, all, denied, interceptor, callback));
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Opens the page where the user can grant the permissions by hand. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = permissions != null && permissions.contains(MANAGE_EXTERNAL_STORAGE)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? manageStorageIntent(activity) : appDetailsIntent(activity);
        activity.startActivity(intent);
    }

    private static void ask(ComponentActivity activity, List<String> all, List<String> denied,
                            IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> runtime = new ArrayList<>();
        boolean manageStorage = false;
        for (String permission : denied) {
            if (MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                manageStorage = true;
                continue;
            }
            String actual = actual(permission);
            if (actual != null && !runtime.contains(actual)) {
                runtime.add(actual);
            }
        }
        Runnable finish = () -> {
            interceptor.finishPermissionRequest(activity, all);
            report(activity, activity, all, callback);
        };
        Runnable askManageStorage = !manageStorage ? finish : () -> launch(activity,
                new ActivityResultContracts.StartActivityForResult(), manageStorageIntent(activity), result -> finish.run());
        if (runtime.isEmpty()) {
            askManageStorage.run();
        } else {
            launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                    runtime.toArray(new String[0]), result -> askManageStorage.run());
        }
    }

    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      ActivityResultCallback<O> callback) {
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + REQUEST_SEQ.incrementAndGet(),
                contract, result -> {
                    launcher[0].unregister();
                    callback.onActivityResult(result);
                });
        launcher[0].launch(input);
    }

    /** asked is the activity that asked the user, or null when nobody was asked. */
    private static void report(Context context, Activity asked, List<String> all, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : all) {
            if (isGranted(context, permission)) {
                granted.add(permission);
                continue;
            }
            denied.add(permission);
            if (asked != null) {
                String actual = actual(permission);
                doNotAskAgain |= MANAGE_EXTERNAL_STORAGE.equals(permission)
                        || (actual != null && !ActivityCompat.shouldShowRequestPermissionRationale(asked, actual));
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    private static boolean isGranted(Context context, String permission) {
        if (MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        String actual = actual(permission);
        return actual == null || ContextCompat.checkSelfPermission(context, actual) == PackageManager.PERMISSION_GRANTED;
    }

    /** The permission that guards the same thing on this device, or null when nothing does. */
    private static String actual(String permission) {
        int sdk = Build.VERSION.SDK_INT;
        switch (permission) {
            case "android.permission.BLUETOOTH_SCAN":
                return sdk >= Build.VERSION_CODES.S ? permission : Manifest.permission.ACCESS_FINE_LOCATION;
            case "android.permission.BLUETOOTH_CONNECT":
            case "android.permission.BLUETOOTH_ADVERTISE":
                return sdk >= Build.VERSION_CODES.S ? permission : null;
            case "android.permission.READ_MEDIA_IMAGES":
            case "android.permission.READ_MEDIA_VIDEO":
            case "android.permission.READ_MEDIA_AUDIO":
                return sdk >= Build.VERSION_CODES.TIRAMISU ? permission : Manifest.permission.READ_EXTERNAL_STORAGE;
            case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                return sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? permission : null;
            case "android.permission.POST_NOTIFICATIONS":
                return sdk >= Build.VERSION_CODES.TIRAMISU ? permission : null;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return sdk >= Build.VERSION_CODES.R ? null : permission;
            case MANAGE_EXTERNAL_STORAGE:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
            default:
                return permission;
        }
    }

    private static Intent manageStorageIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        return intent.resolveActivity(context.getPackageManager()) != null ? intent : appDetailsIntent(context);
    }

    private static Intent appDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
