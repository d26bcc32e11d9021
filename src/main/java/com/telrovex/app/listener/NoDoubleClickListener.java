/*
 * Filters clicks so that onNoDoubleClick runs only when more than 600 ms have passed since the
 * last accepted click; subclasses override it instead of onClick.
 */
package com.telrovex.app.listener;

import android.view.View;

/**
 * 防止连续点击事件
 */

public class NoDoubleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL=600;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - mLastClickTime) > MIN_CLICK_INTERVAL) {
            mLastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public void onNoDoubleClick(View v){}

}
