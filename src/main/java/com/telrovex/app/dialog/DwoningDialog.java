/*
 * Downloads an APK and starts its installation behind a progress dialog. Show builds a custom
 * dialog whose first action view swaps the tip layout for the progress layout and, 100 ms later,
 * posts the given string to mHandler as the download URL. mHandler downloads it with OkHttpUtils
 * under the tag cancelDownloadApk, updates the percentage, MB and bar views as it goes, and on
 * success passes the file to installProcess. The two close views and a dialog cancel all set
 * iscancel and cancel that tag.
 */
package com.telrovex.app.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telrovex.app.R;
import com.telrovex.app.uitls.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.text.DecimalFormat;

import okhttp3.Call;

public class DwoningDialog {

    Context context;

    /**
     * Only one dialog is tracked; Show hides any previous one first, and Hide clears this
     * reference.
     */
    Dialog _builder = null;


    public TextView Msg;


    public LinearLayout newverisontipLayout;
    LinearLayout updatetipLayout;
    LinearLayout progressLayout;
    LinearLayout outerLayout;
    LinearLayout innerLayout;

    TextView progressTextView;
    TextView progressTextView2;
    /**
     * Set whenever the user or the system cancels, and checked in onResponse so that a finished
     * download is not installed after a cancel; onError resets it, and onResponse resets it when
     * it skips the install.
     */
    boolean iscancel = false;

    public static String APK_FILE_STRING = "";
    // 跳转到设置允许安装未知来源 页面的请求码
    public static final int AUTOMATIC_UPDATE_PERMISSIONS = 886;

    public void Show(final String fileName, final Context context, final boolean iscancelable) {
        // Hiding the old dialog first stops repeated Show calls from stacking dialogs, and
        // iscancel is reset so that an earlier cancel does not block this download.
        Hide();
        this.iscancel = false;
        _builder = null;
        //创建对话框
        this.context = context;
        //创建内置视图
        final View view = LayoutInflater.from(context).inflate(R.layout.downloaddialog, null);
        Msg = (TextView) view.findViewById(R.id.downloadservertitle);
        newverisontipLayout = (LinearLayout) view.findViewById(R.id.xszl_4);
        updatetipLayout = (LinearLayout) view.findViewById(R.drawable.bg_grey_rigth_fillet);
        progressLayout = (LinearLayout) view.findViewById(R.drawable.abc_btn_radio_to_on_mtrl_015);
        progressTextView = (TextView) view.findViewById(R.id.downloadpro_text);
        progressTextView2 = (TextView) view.findViewById(R.id.downloadpro_text2);
        // The fileName argument travels in msg.obj, and the handler uses it as the download URL;
        // the file is always saved as puty.apk.
        view.findViewById(R.drawable.cfsw_16).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                DwoningDialog.this.progressLayout.setVisibility(View.VISIBLE);
                DwoningDialog.this.updatetipLayout.setVisibility(View.GONE);
                // The bar layouts are looked up only here, so mHandler must not receive a message
                // before this click, or outerLayout is still null.
                outerLayout = (LinearLayout) view.findViewById(R.drawable.jrhd_23);
                innerLayout = (LinearLayout) view.findViewById(R.drawable.jrhd_22);
                // The 100 ms delay gives the newly shown progress layout a chance to be laid out
                // before handleMessage reads outerLayout's width.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.obj = fileName;
                        DwoningDialog.this.mHandler.sendMessage(msg);


                    }
                }, 100);
            }
        });
        view.findViewById(R.drawable.cfsw_17).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These handlers call cancel() directly, so they work even when iscancelable is
                // false.
                _builder.cancel();
                iscancel = true;

                OkHttpUtils.getInstance().cancelTag("cancelDownloadApk");
            }
        });
        view.findViewById(R.drawable.abc_btn_check_material).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _builder.cancel();
                iscancel = true;

                OkHttpUtils.getInstance().cancelTag("cancelDownloadApk");

            }
        });
        //创建对话框
        _builder = new Dialog(context, R.string.paragraph);
        _builder.setContentView(view);
        _builder.show();
        //设定是否可以关闭,默认可以
        _builder.setCancelable(iscancelable);

        _builder.setCanceledOnTouchOutside(false);
        // Covers cancels that do not come from the two close views, such as the back key when
        // iscancelable is true.
        _builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                iscancel = true;

                OkHttpUtils.getInstance().cancelTag("cancelDownloadApk");
            }
        });

    }
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The full bar width is read once per download and serves as the 100% reference in
            // inProgress.
            final int outwidth = outerLayout.getWidth();

            String url = msg.obj.toString();
            String path = getSDCardPath() + "/";
            OkHttpUtils
                    .get()
                    .tag("cancelDownloadApk")
                    .url(url)
                    .build()
                    .execute(new FileCallBack(path, "puty.apk") {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            iscancel = false;
                            _builder.cancel();
                            ToastUtils.show(context, context.getResources().getString(R.string.dww1));
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);

                            // Worked example: progress 0.25 of a total of 10485760 bytes shows 25%
                            // and 2.5 MB / 10.0 MB, and with a 400 px outer bar it sets the inner
                            // width to 100 px.
                            progressTextView.setText((int) (progress * 100) + "%");
                            DecimalFormat df = new DecimalFormat("0.0");
                            progressTextView2.setText(df.format(total * progress / 1024f / 1024f) + " MB / " + df.format(total / 1024f / 1024f) + " MB");
                            ViewGroup.LayoutParams ll = innerLayout.getLayoutParams();

                            ll.width = (int) (outwidth * progress);
                            innerLayout.setLayoutParams(ll);
                        }

                        @Override
                        public void onResponse(File response, int id) {

                            // The dialog closes whether or not an install follows; a cancel that
                            // came in before the download finished is honoured by the iscancel
                            // check.
                            _builder.cancel();

                            if (iscancel) {
                                iscancel = false;
                                return;
                            }
                            installProcess(response.getPath(), context);
                        }
                    });
        }
    };

    public static void installProcess(String path, Context context) {

        // The path is stored before the permission check, so it is already set when the method
        // returns early to open the settings screen.
        APK_FILE_STRING = path;

        // From Android 8.0, installing needs the unknown-sources grant for this app; without it
        // the user is sent to that settings page instead of installing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();

            if (!haveInstallPermission) {//没有权限

                startInstallPermissionSettingActivity(context);
                return;
            }
        }

        install(path, context);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(Context context) {
        //注意这个是8.0新API
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        // context must be an Activity, since the result is requested through
        // startActivityForResult with code 886.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);


        ((Activity) context).startActivityForResult(intent, AUTOMATIC_UPDATE_PERMISSIONS);
    }


    public static void install(String pathname, Context context) {
        File file = new File(pathname);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 判断版本大于等于7.0
            Uri fileUri;
            // From Android 7.0 the installer is given a FileProvider content URI with a read grant
            // instead of a raw file URI; older versions use the plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 生成文件的uri,并且设置权限
                fileUri = FileProvider.getUriForFile(context,
                        "com.neutral.app.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            } else {
                fileUri = Uri.fromFile(file);
            }
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Throwable e) {
            Toast.makeText(context, "\u5b89\u88c5\u5931\u8d25\uff1a" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public String getSDCardPath() {
        // External storage counts as usable when it is mounted or shared; in any other state the
        // method returns null.
        boolean status = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File file = null;
        if (!status) {
            status = status || Environment.getExternalStorageState().equals(Environment.MEDIA_SHARED);
        }
        if (status) {
            file = Environment.getExternalStorageDirectory();
        }

        if (file != null)
            return file.toString() + File.separator;
        else
            return null;
    }

    /**
     * hide() only makes the dialog invisible, and dropping the reference means later Hide calls do
     * nothing.
     */
    public void Hide() {
        if (_builder != null) {
            _builder.hide();
            _builder = null;
        }
    }

}
