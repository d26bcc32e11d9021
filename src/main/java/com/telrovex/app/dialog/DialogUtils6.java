/*
 * Shows an input dialog from dialog_input with an edit field preset to text. Confirming closes the
 * dialog and passes the field's current contents to the listener. The other button only closes it,
 * with no callback, and tapping outside does nothing.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telrovex.app.R;

public class DialogUtils6 {


    public DialogUtils6(Context context, String btn, String btncancel, String title, String message, String text,final OnInputDialogComfirm listener) {
        View _waitView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        // The dialog is a local variable captured by the click handlers, so the class keeps no
        // reference to it after construction.
        MyDialog dialog = new MyDialog(context, 0,
                0, _waitView,
                R.string.paragraph);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_test_title = _waitView
                .findViewById(R.id.tv_test_title);
        TextView tv_message = _waitView.findViewById(R.id.tv_message);
        TextView tv_btnYes = _waitView.findViewById(R.id.tv_btnYes);
        TextView tv_btnNo = _waitView.findViewById(R.id.tv_btnNo);
        EditText etText = _waitView.findViewById(R.id.et_text);

        etText.setText(text);
        // String concatenation turns a null message into the text null rather than keeping the
        // layout default, unlike the title and the button labels.
        tv_message.setText("" + message);

        if (!TextUtils.isEmpty(title)) {
            tv_test_title.setText(title);
        }
        if (!TextUtils.isEmpty(btn)) {
            tv_btnYes.setText(btn);
        }
        if (!TextUtils.isEmpty(btncancel)) {
            tv_btnNo.setText(btncancel);
        }

        tv_btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });
        tv_btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                if (listener != null) {
                    // The text is read when Yes is tapped, so the listener receives the user's
                    // edits, e.g. a preset abc changed to abcd delivers abcd.
                    listener.onInputDialogComfirm(etText.getText().toString());
                }
            }
        });
        dialog.show();

    }

    public interface OnInputDialogComfirm {
        void onInputDialogComfirm(String s);
    }

}
