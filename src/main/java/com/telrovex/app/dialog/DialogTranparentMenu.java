/*
 * Shows a full-width dialog anchored to the bottom of the screen, on a transparent background,
 * with two configurable menu entries and a cancel entry. The constructor builds the window and
 * wires the clicks, so setParameters can be called at any point afterwards to fill both labels and
 * supply the callback. Cancel only dismisses.
 */
package com.telrovex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrovex.app.R;

public class DialogTranparentMenu extends Dialog {
    /**
     * Both views are looked up in init, which the constructor runs, so they are already set when
     * setParameters is called.
     */
    private TextView tvMenu1, tvMenu2;
    private OnMenuClick clickListener;

    public void setParameters(String menu1, String menu2, OnMenuClick listener) {
        tvMenu1.setText(menu1);
        tvMenu2.setText(menu2);
        this.clickListener = listener;
    }

    public DialogTranparentMenu(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        Window window = this.getWindow();
        window.setContentView(R.layout.dialog_tranparent_menu);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // BOTTOM gravity with MATCH_PARENT width and WRAP_CONTENT height makes the dialog span the
        // screen width and hug the bottom edge.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvMenu1 = findViewById(R.id.tv_menu1);
        tvMenu2 = findViewById(R.id.tv_menu2);

        tvMenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu taps do not dismiss the dialog, and with no callback set a tap does
                // nothing.
                if (clickListener != null) {
                    clickListener.onClick(1);
                }
            }
        });

        tvMenu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(2);
                }
            }
        });
    }

    /**
     * index is 1 for the first menu entry and 2 for the second, not zero-based.
     */
    public interface OnMenuClick {
        void onClick(int index);
    }
}
