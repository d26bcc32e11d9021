/*
 * Two-button confirm dialog built from dialog_cancel_default3 and shown from its constructor; an
 * outside touch does not close it. Title and button texts replace the layout's defaults only when
 * they are non-empty. Both buttons dismiss the dialog first and then call the listener. The
 * overloads differ in listener type: OnClickListener makes the cancel callback optional,
 * OnClickListener2 requires it, and the four-text overload omits the cancel text.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrovex.app.R;
import com.telrovex.app.uitls.AppUtil;

public class ShowConfirmDialog {

    /**
     * Kept as fields because dynamicChangeUiByContext reads them, so both buttons must be found
     * before it runs.
     */
    private final MyDialog dialog;
    private final TextView btnCancel;
    private final TextView btnConfirm;

    public ShowConfirmDialog(Context context, String qdText, String qxText, String title, String message, OnClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_cancel_default3, null);

        dialog = new MyDialog(context, 0, 0, v,
                R.style.dialog);

        dialog.setCanceledOnTouchOutside(false);

        final TextView msgView = v.findViewById(R.id.back_message);
        final TextView titleView = v.findViewById(R.id.back_title);
        btnCancel = v.findViewById(R.id.btn_cancel);
        btnConfirm = v.findViewById(R.id.btn_confirm);
        View divideLineView = v.findViewById(R.id.divide_line);

        msgView.setText(message);
        // Both branches apply the same shared styling, and only the confirm colour differs. That
        // colour is set after the helper, so it overrides the helper's black3.
        if (AppUtil.isSpecialMachineTheme()) {
            dynamicChangeUiByContext(context, divideLineView);
            btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.theme));
        } else {
            dynamicChangeUiByContext(context, divideLineView);
            btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.theme_yy));
        }

        // A null or empty text keeps whatever the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(qdText)) {
            btnConfirm.setText(qdText);
        }
        if (!TextUtils.isEmpty(qxText)) {
            btnCancel.setText(qxText);
        }
        // On both buttons the dialog is dismissed before the callback runs.
        btnCancel.setOnClickListener(v1 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickCancelListener();
            }
        });

        btnConfirm.setOnClickListener(v12 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickListener();
            }
        });
        dialog.show();
    }

    /**
     * Same setup as the first constructor but with OnClickListener2. A bare null listener does not
     * compile between these two overloads; a typed null picks one, and then clicks only dismiss
     * the dialog.
     */
    public ShowConfirmDialog(Context context, String qdText, String qxText, String title, String message, OnClickListener2 listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_cancel_default3, null);

        dialog = new MyDialog(context, 0, 0, v,
                R.style.dialog);

        dialog.setCanceledOnTouchOutside(false);

        final TextView msgView = v.findViewById(R.id.back_message);
        final TextView titleView = v.findViewById(R.id.back_title);
        btnCancel = v.findViewById(R.id.btn_cancel);
        btnConfirm = v.findViewById(R.id.btn_confirm);
        View divideLineView = v.findViewById(R.id.divide_line);

        msgView.setText(message);
        if (AppUtil.isSpecialMachineTheme()) {
            dynamicChangeUiByContext(context, divideLineView);
            btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.theme));
        } else {
            dynamicChangeUiByContext(context, divideLineView);
            btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.theme_yy));
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(qdText)) {
            btnConfirm.setText(qdText);
        }
        if (!TextUtils.isEmpty(qxText)) {
            btnCancel.setText(qxText);
        }
        btnCancel.setOnClickListener(v1 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickCancelListener();
            }
        });

        btnConfirm.setOnClickListener(v12 -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickListener();
            }
        });
        dialog.show();
    }

    /**
     * Passes a null cancel text, so the cancel button keeps the layout's label, and the listener's
     * cancel callback defaults to doing nothing.
     */
    public ShowConfirmDialog(Context context, String qdText, String title, String message, OnClickListener listener) {
        this(context, qdText, null, title, message, listener);
    }

    /**
     * Resets both buttons to black3 with the default typeface and gives the divider the _11dp
     * start and end margins. The divider's layout params must be MarginLayoutParams or the cast
     * throws, and a null divider is skipped.
     */
    private void dynamicChangeUiByContext(Context context, View divideLineView) {
        btnCancel.setTextColor(ContextCompat.getColor(context, R.color.black3));
        btnCancel.setTypeface(Typeface.DEFAULT);
        btnConfirm.setTextColor(ContextCompat.getColor(context, R.color.black3));
        btnConfirm.setTypeface(Typeface.DEFAULT);
        if (divideLineView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) divideLineView.getLayoutParams();
            layoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen._11dp));
            layoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen._11dp));
            divideLineView.setLayoutParams(layoutParams);
        }
    }

    /**
     * onClickCancelListener defaults to a no-op, so only the confirm callback must be overridden.
     */
    public static abstract class OnClickListener {
        public abstract void onClickListener();

        public void onClickCancelListener() {

        }
    }

    /**
     * Both callbacks are abstract, so callers must handle cancel explicitly.
     */
    public static abstract class OnClickListener2 {
        public abstract void onClickListener();

        public abstract void onClickCancelListener();

    }
}
