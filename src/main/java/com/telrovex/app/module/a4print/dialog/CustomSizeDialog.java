/*
 * Shows a centered dialog that reads a width and a height as whole numbers, checks each against
 * fixed bounds, and only then passes both to the listener and closes. Any failed check shows a
 * toast and keeps the dialog open.
 */
package com.telrovex.app.module.a4print.dialog;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;

public class CustomSizeDialog extends CenterPopupView {
    private EditText etWidth, etHeight;
    private OnSizeConfirmListener listener;

    public interface OnSizeConfirmListener {
        void onConfirm(int width, int height);
    }

    public CustomSizeDialog(@NonNull Context context, OnSizeConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_custom_size;
    }

    /** Digits too many for an int are treated as above every maximum. */
    private static int parseSize(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        etWidth = findViewById(R.id.et_width);
        etHeight = findViewById(R.id.et_height);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnConfirm = findViewById(R.id.btn_confirm);
        etWidth.setInputType(InputType.TYPE_CLASS_NUMBER);
        etHeight.setInputType(InputType.TYPE_CLASS_NUMBER);

        btnCancel.setOnClickListener(v -> dismiss());

        btnConfirm.setOnClickListener(v -> {
            String widthStr = etWidth.getText().toString().trim();
            String heightStr = etHeight.getText().toString().trim();

            // The text is trimmed first, so input made only of spaces counts as empty.
            if (TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(heightStr)) {
                ToastUtils.showShort(getActivity().getString(R.string.toast_fill_dimensions));
                return;
            }

            // Any text that parseInt rejects, not only overlong digits, ends on the maximum-width
            // or maximum-height toast.
            int width = parseSize(widthStr);
            int height = parseSize(heightStr);

            // The bounds are inclusive and checked in order, so only the first failure is
            // reported: width must be 48 to 216 and height 48 to 297. For example, width 300 with
            // height 20 shows only the maximum-width toast.
            if (width < 48) {
                ToastUtils.showShort(getActivity().getString(R.string.toast_min_width));
                return;
            }

            if (width > 216) {
                ToastUtils.showShort(getActivity().getString(R.string.toast_max_width));
                return;
            }

            if (height < 48) {
                ToastUtils.showShort(getActivity().getString(R.string.toast_min_height));
                return;
            }

            if (height > 297) {
                ToastUtils.showShort(getActivity().getString(R.string.toast_max_height));
                return;
            }

            // The listener may be null; the dialog still closes once the size is valid.
            if (listener != null) {
                listener.onConfirm(width, height);
            }
            dismiss();
        });
    }
}
