/*
 * Downloads an app update package and installs it, showing progress in a notification. update
 * builds the download URL and the target file, then sendChannelNotify makes sure the channel
 * exists, posts a notification at 0% and starts downloadFile. The download callbacks refresh that
 * same notification by percentage and, on success, start installation and remove it. The static
 * isUpdating flag is shared by every instance: it is set when a request starts and cleared on
 * error or response, so a second update call during a download only shows a toast. The builder
 * field is kept so the progress callbacks can edit and repost the notification.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.bean.AppVersion;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.sdk.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class ApkDownloader {
    /**
     * Static, so the busy check spans all ApkDownloader instances; only downloadFile sets it to
     * true.
     */
    public static boolean isUpdating = false;
    private File file;
    private String url;
    private NotificationCompat.Builder builder;

    /**
     * Serves as the channel id and, through Integer.parseInt, as the notification id, so posting,
     * updating and cancelling all address the same notification; it must stay a decimal integer
     * string.
     */
    public final static String CHANNEL_ID = "689452816";
    public final static String CHANNEL_NAME = "puty_app";

    private AppVersion appVersion;


    public void update(Activity activity, AppVersion appVersion) {
        if (isUpdating) {
            TubeToast.show(R.string.isUpdate);
            return;
        }
        this.appVersion = appVersion;
        // The package name is appended directly to HttpUtil.fileUrl with no separator added.
        url = HttpUtil.fileUrl + appVersion.getInstallationPackageName();
        // Wrapping the name in a File and taking getName keeps only its last path segment, so a
        // version name such as "1.2/3" gives "3.apk" inside the app's external "apk" folder.
        file = new File(activity.getExternalFilesDir("apk"), new File(appVersion.getVersionName() + ".apk").getName());
        LogUtils.i("download apk");
        sendChannelNotify(activity);
    }

    private void sendChannelNotify(Activity activity) {
        int requestCode = R.string.app_name;
        Intent intent = new Intent(activity, MainActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier intent that has the same request
        // code.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, requestCode, intent,  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // On Android 8 and later the channel has to exist before the builder posts to it,
        // otherwise the notification is not shown.
        createNotifyChannel(activity, CHANNEL_ID, CHANNEL_NAME);
        builder = new NotificationCompat.Builder(activity, CHANNEL_ID);
        builder.setContentIntent(pendingIntent)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(activity.getString(R.string.app_update))
                .setContentText(activity.getString(R.string.down_progress, 0))
                .setProgress(100, 0, false);
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(Integer.parseInt(CHANNEL_ID), builder.build());
        // The download starts only after the first notification is posted, so the builder field is
        // already set when a progress callback reads it.
        downloadFile(activity);
    }


    /**
     * 创建通知渠道
     */
    public void createNotifyChannel(Context context, String CHANNEL_ID, String CHANNEL_NAME) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // An existing channel is left as it is, so changes to these settings only take effect
            // where the channel has not been created yet.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);
            }
        }
    }

    private void downloadFile(Activity activity) {
        LogUtils.i("download file start");
        File parentFile = file.getParentFile();
        if (!parentFile.exists())
            parentFile.mkdirs();
        // A leftover file from an earlier attempt is removed so the callback writes a fresh copy
        // under the same name.
        if (file.exists())
            file.delete();
        isUpdating = true;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(parentFile.getAbsolutePath(), file.getName()) {
                    // Last percentage posted; it starts at 0 to match the initial notification, so
                    // the first repost happens at 1%.
                    private int progressValue;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("onError:" + e);
                        // Only the log and the flag are handled here; the notification is not
                        // cancelled on this path.
                        isUpdating = false;
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        LogUtils.i("install apk:" + response.getName());
                        isUpdating = false;
                        // Installation starts only if the written file is present, and the
                        // notification is cancelled either way.
                        if (response.exists()) AppUtils.installApp(response);
                        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(Integer.parseInt(CHANNEL_ID));
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        // Progress arrives as a fraction, so 0.427 becomes 42; later callbacks
                        // that still round down to 42 are skipped, so the notification is reposted
                        // at most once per percent.
                        int currentValue = (int) (progress * 100);
                        if (builder != null && currentValue != progressValue) {
                            progressValue = currentValue;
                            LogUtils.i("progress:" + progressValue);
                            builder.setContentTitle(activity.getString(R.string.app_update))
                                    .setContentText(activity.getString(R.string.down_progress, progressValue))
                                    .setProgress(100, progressValue, false);
                            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            manager.notify(Integer.parseInt(CHANNEL_ID), builder.build());
                        }
                    }
                });
    }

}
