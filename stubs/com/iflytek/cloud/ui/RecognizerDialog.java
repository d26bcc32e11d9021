// Stand-in for iFlytek MSC (proprietary, not on any registry; its engine is a native cloud client). There is no
// speech engine here: the dialog tells so, InitListener gets a non-zero code and, once shown, the listener gets a
// SpeechError "speech service not available" on the main thread.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog extends Dialog {
    private static final int ERROR_ENGINE_NOT_AVAILABLE = 21001;
    private static final String NOT_AVAILABLE = "speech service not available";

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText(NOT_AVAILABLE);
        message.setGravity(Gravity.CENTER);
        TextView link = new TextView(context);
        link.setTag("textlink");
        link.setGravity(Gravity.CENTER);
        root.addView(message);
        root.addView(link);
        setContentView(root);
        if (initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> initListener.onInit(ERROR_ENGINE_NOT_AVAILABLE));
        }
    }

    /** Accepted and ignored: there is no engine to configure. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        final RecognizerDialogListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onError(new SpeechError(ERROR_ENGINE_NOT_AVAILABLE, NOT_AVAILABLE)));
        }
    }
}
