/*
 * Builds and at once shows a single-button info dialog from the dialog_info layout that tapping
 * outside cannot close. The constructor fills in the title, an optional message and an optional
 * button label, and picks the button background from the stored theme. The button notifies the
 * caller first and then closes the dialog.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;

public class DialogUtils2 {
    private final MyDialog dialog;

    public DialogUtils2(Context context, String btn, String message, String title, final OnClickListener listener) {
        View _waitView = LayoutInflater.from(context).inflate(R.layout.dialog_info, null);

        dialog = new MyDialog(context, 0,
                0, _waitView,
                R.string.paragraph);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_test_pf = (TextView) _waitView.findViewById(R.id.tv_test_title);
        TextView tv_print_num = (TextView) _waitView.findViewById(R.id.tv_message);
        TextView tv_cancel = _waitView.findViewById(R.id.tv_cancel);

        tv_test_pf.setText(title);
        int theme = SharePreUtil.getTheme();
        // Only the Default_2D_code_attributes theme value selects the first background; any other
        // stored theme falls through to the second.
        if (theme == R.string.Default_2D_code_attributes) {
            tv_cancel.setBackgroundResource(R.dimen._59dp);
        } else {
            tv_cancel.setBackgroundResource(R.dimen._60dp);
        }

        // A null or empty message or button text leaves the layout's own default text in place,
        // whereas the title is set unconditionally.
        if (!TextUtils.isEmpty(message)) {
            tv_print_num.setText(message);
        }
        if (!TextUtils.isEmpty(btn)) {
            tv_cancel.setText(btn);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog open; with a null
                // listener the button only closes the dialog.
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


    public interface OnClickListener {
        void onClickListener();
    }
}
