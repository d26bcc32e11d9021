// Stand-in for XPopup 2.x (not served by any registry): centred dark box with a spinner and an optional title, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;
    private TextView tvTitle;

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createImplView(ViewGroup container) {
        Context context = getContext();
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * dp);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (96 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * dp);
        box.setBackground(background);
        // A platform ProgressBar is used here instead of XPopup's own spinner view. The whole box
        // is built in code, unlike the library, which inflates it from a layout of its own.
        box.addView(new ProgressBar(context), new LinearLayout.LayoutParams((int) (36 * dp), (int) (36 * dp)));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(14);
        tvTitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (10 * dp);
        box.addView(tvTitle, lp);
        box.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyTitle();
        return box;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
        return this;
    }

    private void applyTitle() {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
    }
}
