/*
 * Shows a modal confirmation dialog with a title, a message, an image close button and a confirm
 * button. Both constructors inflate the layout, fill in whichever texts are non-empty, wire the
 * two buttons and show the dialog at once. Each button dismisses before it notifies the listener.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovex.app.R;

public class LogOffDialog {
    private final MyDialog dialog;

    public LogOffDialog(Context context, String qdText, String qxText, String title, String content, final OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_default5, null);
        dialog = new MyDialog(context, 0, 0, view, R.style.dialog);
        // Outside taps do not close it. Back is not disabled here, and dismissing that way
        // notifies neither listener method.
        dialog.setCanceledOnTouchOutside(false);

        TextView dMessage = (TextView) view.findViewById(R.id.back_message);
        TextView dTitle = (TextView) view.findViewById(R.id.back_title);
        TextView dContent1 = (TextView) view.findViewById(R.id.back_content1);
        TextView dContent2 = (TextView) view.findViewById(R.id.back_content2);
        ImageView btnCancel = (ImageView) view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        // An empty or null title, message or confirm label keeps the layout's default text.
        if (!TextUtils.isEmpty(title)) {
            dTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            dMessage.setText(content);
        }
        if (!TextUtils.isEmpty(qdText)) {
            btnConfirm.setText(qdText);
        }

        // Closing through the image button counts as cancel and calls onClickCancelListener.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickCancelListener();
                }
            }
        });
        // The dialog is dismissed before the callback runs, so the listener acts after it is
        // already closing.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickListener();
                }
            }
        });

        dialog.show();

    }

    public LogOffDialog(Context context, String qdText, String title, String content, final OnClickListener listener) {
        this(context, qdText, null, title, content, listener);
    }

    /**
     * Only the confirm callback is abstract. Cancel defaults to doing nothing, so callers can
     * ignore it.
     */
    public static abstract class OnClickListener {

        public void onClickCancelListener() {
        }

        public abstract void onClickListener();
    }
}
