/*
 * A progress AlertDialog whose layout is picked from a theme code. The constructors only store the
 * theme and message; onCreate, run by the first show, inflates the matching layout, looks up the
 * optional views and applies the stored message. show then starts the heart animation when that
 * view type is present and hands the dialog to the wrapped cancel listener. setMessage only stores
 * text for onCreate, while setMessageText and setCancelOnClickListener act on views that exist
 * only after onCreate.
 */
package com.telrovex.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.xprogressdialog.HeartProgressView;
import com.telrovex.app.R;

public class NewProgressDialog extends AlertDialog {

    /**
     * 水平转圈
     */
    public static final int THEME_HORIZONTAL_SPOT = 1;

    /**
     * 转圈
     */
    public static final int THEME_CIRCLE_PROGRESS = 2;

    /**
     * 心
     */
    public static final int THEME_HEART_PROGRESS = 3;

    //带取消按钮
    public static final int THEME_HEART_PROGRESS_CANCEL = 4;


    /**
     * Chooses the layout in onCreate; any value other than the four constants falls back to the
     * spot layout.
     */
    protected int theme;

    /**
     * 提示文字
     */
    protected String messageText = "正在加载中...";

    protected TextView message;

    private TextView tvCancel;
    private TextView messageTextView;

    /**
     * 加载进度条
     */
    protected View progressBar;
    private DetachableClickListener clickListener;

    public NewProgressDialog(Context context) {
        super(context);
        // Only this constructor loads the localized loading string; the theme-only constructor
        // keeps the field's initial text.
        messageText = context.getString(R.string.loading);
        theme = THEME_HORIZONTAL_SPOT;
    }

    public NewProgressDialog(Context context, int theme) {
        super(context);
        this.theme = theme;
    }

    public NewProgressDialog(Context context, String message) {
        super(context);
        theme = THEME_HORIZONTAL_SPOT;
        this.messageText = message;
    }

    public NewProgressDialog(Context context, String message, int theme) {
        super(context);
        this.messageText = message;
        this.theme = theme;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch (theme) {
            case THEME_HORIZONTAL_SPOT:
                setContentView(R.layout.view_xprogressdialog_spot);
                break;
            case THEME_CIRCLE_PROGRESS:
                setContentView(R.layout.view_xprogressdialog_circle_progress);
                break;
            case THEME_HEART_PROGRESS:
                setContentView(R.layout.view_xprogressdialog_heart_progress);
                break;
            case THEME_HEART_PROGRESS_CANCEL:
                setContentView(R.layout.view_xprogressdialog_spot_cancel);
                break;
            default:
                setContentView(R.layout.view_xprogressdialog_spot);
        }

        // Each lookup returns null when the chosen layout lacks that id, which is why later uses
        // check for null or must run after creation.
        message = (TextView) findViewById(R.id.message);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        progressBar = (View) findViewById(R.id.progress);
        messageTextView = (TextView) findViewById(R.id.messageTextView);
        if (message != null && !TextUtils.isEmpty(messageText)) {
            message.setText(messageText);
        }
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public void setCancelOnClickListener(View.OnClickListener clickListener) {
        // Before onCreate tvCancel is still null, so a listener passed then is silently dropped.
        if (tvCancel != null && clickListener != null) {
            this.clickListener = DetachableClickListener.wrap(clickListener);
            tvCancel.setOnClickListener(this.clickListener);
        }

    }

    public void setMessage(String message) {
        this.messageText = message;
    }

    public void setMessageText(String messageText) {
        // Writes straight to the view, so onCreate must have run and the chosen layout must
        // contain messageTextView.
        messageTextView.setText(messageText);
    }

    public TextView getMessageView() {
        return message;
    }

    public View getProgressView() {
        return progressBar;
    }

    @Override
    public void show() {
        super.show();
        // super.show has triggered onCreate, so progressBar is set; posting delays start until the
        // view has been laid out.
        if (progressBar instanceof HeartProgressView) {
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    ((HeartProgressView) progressBar).start();
                }
            });
        }

        if (clickListener != null) {
            clickListener.clearOnDetach(this);
        }
    }


}
