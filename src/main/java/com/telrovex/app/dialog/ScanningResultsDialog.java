/*
 * Builds and shows an AlertDialog around the dialog_scanning_results layout for editing scanned
 * text, and reports the text through an OnInputDialogComfirm callback. A blank title or tag falls
 * back to fixed resource strings, and input type, digits and maximum length apply only when given.
 * The content is filled in 100 ms after creation, together with focus, full selection and a
 * keyboard request. Confirm dismisses the dialog and, for number input types, completes a bare or
 * dangling decimal point before calling back. The cancel button or back press only dismisses.
 */
package com.telrovex.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.XEditText;

public class ScanningResultsDialog {
    /**
     * Convenience form with no digits restriction; it delegates to the full constructor with
     * digits set to null.
     */
    public ScanningResultsDialog(Context context, String title, final String tag, final int inputType, final String content, final int
            maxLength, final OnInputDialogComfirm inputDialogComfirm) {
        this(context, title, tag, inputType, null, content, maxLength, inputDialogComfirm);
    }

    /**
     * An inputType below 0 keeps the layout's own type, null or empty digits keep the default key
     * listener, and a maxLength of 0 or less adds no length filter. The dialog is already showing
     * when the constructor returns.
     */
    public ScanningResultsDialog(Context context, String title, final String tag, final int inputType, String digits, final String content,
                               int maxLength, final OnInputDialogComfirm inputDialogComfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = View.inflate(context,R.layout.dialog_scanning_results,null);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        final XEditText et_height2;
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title_dialog);
        if (TextUtils.isEmpty(title)) {
            tv_title.setText(context.getString(R.string.scanning_results));
        }else {
            tv_title.setText(title);
        }
        
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_unit_dialog);
        if (TextUtils.isEmpty(tag)) {
            tv_tag.setText(context.getString(R.string.scan_content));
        }else {
            tv_tag.setText(tag);
        }
        et_height2=(XEditText)view. findViewById(R.id.et_hight_dialog);
        StringUtils.etFilter2(et_height2,context);
        if (inputType >= 0) {
            et_height2.setInputType(inputType);
        }
        if (!TextUtils.isEmpty(digits)) {
            et_height2.setKeyListener(DigitsKeyListener.getInstance(digits));
        }

        // Multi-line box with text anchored at the top, so long scanned content wraps instead of
        // staying on one line.
        et_height2.setSingleLine(false);
        et_height2.setLines(4);
        et_height2.setMinLines(1);
        if (maxLength > 0) {
            et_height2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        et_height2.setGravity(Gravity.TOP);
        //延迟键盘弹出
        new Handler().postDelayed(new Runnable(){
            // Runs 100 ms later, once the dialog is showing; the content only appears in the field
            // at this point, and selectAll after setSelection leaves the whole text selected.
            public void run() {
                InputMethodManager inputMethodManager=(InputMethodManager) et_height2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(et_height2,0);
                et_height2.setText(content);
                et_height2.setFocusable(true);
                et_height2.setFocusableInTouchMode(true);
                et_height2.requestFocus();
                et_height2.setSelection(et_height2.length());
                et_height2.selectAll();

            }

        }, 100);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancal);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, and a null callback is
                // skipped, so confirm still closes the dialog without a listener.
                dialog.dismiss();
                if (inputDialogComfirm != null) {
                    // numeric input: complete a bare or dangling decimal point
                    if (inputType == 8194 || inputType == 2) {
                        // 8194 is TYPE_CLASS_NUMBER with TYPE_NUMBER_FLAG_DECIMAL, and 2 is plain
                        // TYPE_CLASS_NUMBER; for example "." gives "0", ".5" gives "0.5", "3."
                        // gives "3.0", and "3.5" passes unchanged.
                        String value = et_height2.getText().toString();
                        if (".".equals(value)) {
                            inputDialogComfirm.onInputDialogComfirm("0");
                        } else if (value.startsWith(".")) {
                            inputDialogComfirm.onInputDialogComfirm("0" + value);
                        } else if (value.endsWith(".")) {
                            inputDialogComfirm.onInputDialogComfirm(value + "0");
                        } else {
                            inputDialogComfirm.onInputDialogComfirm(value);
                        }
                    } else {
                        // Other input types pass the text untrimmed and unchanged, empty text
                        // included.
                        inputDialogComfirm.onInputDialogComfirm(et_height2.getText().toString());
                    }
                }
            }
        });

        dialog.show();
    }



    /**
     * Receives the confirmed text; it is never called on cancel.
     */
    public interface OnInputDialogComfirm {
        public void onInputDialogComfirm(String input);
    }
}
