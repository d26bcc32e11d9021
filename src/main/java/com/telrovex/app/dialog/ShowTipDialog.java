/*
 * Single-button notice dialog built from dialog_cancel_default2 and shown from its constructor; an
 * outside touch does not close it. Its only button, btn_cancel, acts as the acknowledge button.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.AppUtil;

public class ShowTipDialog {

    private final MyDialog dialog;

    public ShowTipDialog(Context context, String qdText, String title, String message, OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_cancel_default2, null);

        dialog = new MyDialog(context, 0, 0, v,
                R.style.dialog);

        dialog.setCanceledOnTouchOutside(false);

        final TextView msgView = v.findViewById(R.id.back_message);
        final TextView titleView = v.findViewById(R.id.back_title);
        TextView btnCancel = v.findViewById(R.id.btn_cancel);
        msgView.setText(message);
        // The button colour depends only on the machine theme.
        if (AppUtil.isSpecialMachineTheme()) {
            btnCancel.setTextColor(Color.parseColor("#3d68e8"));
        }else{
            btnCancel.setTextColor(Color.parseColor("#fb898b"));
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        // qdText relabels btn_cancel; a null or empty value keeps the layout's text.
        if (!TextUtils.isEmpty(qdText)) {
            btnCancel.setText(qdText);
        }
        // Unlike ShowConfirmDialog, the listener runs before the dialog is dismissed.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickListener();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * The dialog is already showing when the constructor returns; this accessor lets callers
     * dismiss it from outside.
     */
    public MyDialog getDialog() {
        return dialog;
    }

    public interface OnClickListener {
        void onClickListener();
    }
}
