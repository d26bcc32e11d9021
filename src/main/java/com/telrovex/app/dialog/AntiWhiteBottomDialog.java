/*
 * Builds its content from getImplLayoutId and hooks both close controls in onCreate. Both controls
 * go through the one onClick, which dismisses the popup. It keeps no state and reports no result
 * to the caller.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;

/**
 * Bottom sheet that explains the reverse-white (anti-white) text option; the close icon and the
 * confirm button both close it.
 */
public class AntiWhiteBottomDialog extends BottomPopupView implements View.OnClickListener {

    public AntiWhiteBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivCloseWindow).setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both ids lead to the same dismiss, so the caller cannot tell which control closed the
        // sheet.
        if (viewId == R.id.ivCloseWindow || viewId == R.id.tvSure) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_anti_white;
    }
}
