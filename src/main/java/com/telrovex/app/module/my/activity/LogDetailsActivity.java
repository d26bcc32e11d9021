/*
 * Shows the text of a log file whose path arrives in the Intent extra "path". The title bar's
 * feedback button mails that file as an attachment through a FileProvider URI. initView stores the
 * path, and initData reads the file and shows its text, logging any failure instead. It also holds
 * a storage permission request helper and its result handler, both keyed on request code 2909.
 */
package com.telrovex.app.module.my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class LogDetailsActivity extends BKBaseActivity {
    private static final String TAG = "LogDetailsActivity";
    /**
     * Static, so the value is shared by all instances and holds the path from the last one that
     * ran initView.
     */
    private static String path = "";
    private String result = "";

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;//标题
    @BindView(R.id.tv_break_settings)
    TextView tvSettings;//反馈
    @BindView(R.id.tv_log_details)
    TextView log_details;

    /**
     * Shows result when a message with what 0 arrives; result starts as an empty string.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                log_details.setText(result);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.title_log_details));
        tvSettings.setText(getString(R.string.title_feedback));
        tvSettings.setVisibility(View.VISIBLE);
        // If the extra is absent, path becomes null; new FileInputStream(null) then throws a
        // NullPointerException, which initData catches and logs.
        path = getIntent().getStringExtra("path");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_log_details;
    }

    @OnClick({R.id.iv_back, R.id.tv_break_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_break_settings:
                sendMail(path, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        //读取日志详情
        try {
            // A missing or unreadable file is only logged, and the text view keeps its layout
            // text.
            String string = LogDetailsActivity.readInternal(path);
            log_details.setText(string);
        } catch (Exception e) {
            LogUtils.e(TAG, "e:" + e);
        }
    }
    /**
     * On API 23 and above, if the app may not modify system settings, asks for external storage
     * read and write permissions under request code 2909.
     */
    private void GetPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Settings.System.canWrite(this)) {
                String[] permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                requestPermissions(permissions, 2909);
                // If the permission doesn't granted
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults){

        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        switch (requestCode){
            case 2909:{
                // Only the first result is checked, and the outcome is just logged.
                if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    LogUtils.e("Permission","Granted");
                }else {
                    LogUtils.e("Permission","Denied");
                }
            }
        }
    }

    /**
     * 读取文件内容
     *
     * @param filePath 文件路径
     * @throws IOException
     */
    public static String readInternal(String filePath) throws IOException {
        // Reads the file in 1024-byte chunks and decodes each chunk with the platform default
        // charset.
        StringBuffer sb = new StringBuffer();
        FileInputStream fis;
        fis = new FileInputStream(filePath);
        byte[] buf = new byte[1024];
        int len = fis.read(buf);
        // read returns -1 at end of file, which ends the loop.
        while (len > 0) {

            sb.append(new String(buf, 0, len));
            len = fis.read(buf);
        }
        fis.close();
        return sb.toString();
    }

    /**
     * 发送邮件
     *
     * @param outputPath 日志文件
     */
    public static void sendMail(String outputPath, Context context) {
        File file = new File(outputPath);
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // Prefills a fixed recipient in the mail app.
        String[] recipients = {"support@feedback.example"};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        // The subject is the file's name, so the message identifies which log is attached.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Email from user!");
        // 设置附件
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // 根据文件类型设置mime
        if (file.getName().endsWith(".gz")) {
            emailIntent.setType("application/x-gzip");
        } else if (file.getName().endsWith(".txt")) {
            emailIntent.setType("text/plain");
        } else {
            emailIntent.setType("application/octet-stream");
        }
        // Launches ACTION_SEND directly with no chooser; if no app can handle it, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(emailIntent);
    }
}
