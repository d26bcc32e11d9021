/*
 * Shows an update-style two-button dialog built from dialog_update3 as soon as it is constructed.
 * The title, message and both button labels are applied only when non-empty; otherwise each keeps
 * the layout's text. Both buttons dismiss the dialog before notifying the listener: the save
 * button calls the required onClickListener and the cancel button calls the optional
 * onClickCancelListener.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;

public class DialogUtils5 {
    private final MyDialog dialog;

    public DialogUtils5(Context context, String btn, String btncancel, String message, String title, final OnClickListener listener) {
        View _waitView = LayoutInflater.from(context).inflate(R.layout.dialog_update3, null);

        dialog = new MyDialog(context, 0,
                0, _waitView,
                R.string.paragraph);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_test_title = _waitView
                .findViewById(R.id.tv_test_title);
        TextView tv_message = _waitView.findViewById(R.id.tv_message);
        TextView tv_download = _waitView.findViewById(R.id.tv_download);
        TextView tv_opinion = _waitView.findViewById(R.id.tv_opinion);
        TextView tv_cancel = _waitView.findViewById(R.id.tv_cancel);
        TextView tv_save = _waitView.findViewById(R.id.tv_save);
        // The background pairing is swapped compared with DialogUtils3: under
        // Default_2D_code_attributes cancel gets _59dp and save gets _57dp, otherwise _60dp and
        // _58dp.
        int theme = SharePreUtil.getTheme();
        if (theme == R.string.Default_2D_code_attributes) {
            tv_cancel.setBackgroundResource(R.dimen._59dp);
            tv_save.setBackgroundResource(R.dimen._57dp);
        } else {
            tv_cancel.setBackgroundResource(R.dimen._60dp);
            tv_save.setBackgroundResource(R.dimen._58dp);
        }

        // Unlike DialogUtils3 and DialogUtils7, the title is also guarded, so a null title keeps
        // the layout's default.
        if (!TextUtils.isEmpty(title)) {
            tv_test_title.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        if (!TextUtils.isEmpty(btn)) {
            tv_save.setText(btn);
        }
        if (!TextUtils.isEmpty(btncancel)) {
            tv_cancel.setText(btncancel);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because dismiss comes before the callback, a listener that opens another dialog
                // does so after this one has been asked to close.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onClickCancelListener();
                }
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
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


    /**
     * Convenience form with no cancel label; the cancel button keeps its layout text.
     */
    public DialogUtils5(Context context, String btn, String message, String title, final OnClickListener listener) {
        this(context, btn, null, message, title, listener);
    }



    /**
     * Callers must implement the confirm method; the cancel method does nothing unless overridden.
     */
    public static abstract class OnClickListener {
        public abstract void onClickListener();
        public void onClickCancelListener(){}
    }
}
