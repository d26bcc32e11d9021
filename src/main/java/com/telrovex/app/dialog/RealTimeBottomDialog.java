/*
 * Bottom popup that shows the current date and time, refreshed once a second by a Runnable that
 * reposts itself on a Handler. onCreate binds the views and starts the loop, and onShow restarts
 * it. The close button, the confirm button and onDismiss all remove the pending callback, so the
 * clock stops ticking while the popup is hidden.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RealTimeBottomDialog extends BottomPopupView implements View.OnClickListener {
    /**
     * Tied to the looper of the thread that constructs the popup, and run() updates a TextView on
     * that thread.
     */
    private Handler handler = new Handler();
    private Runnable updateTimeTask;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
    private TextView RealTime;

    public RealTimeBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivCloseWindow).setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);
        RealTime = findViewById(R.id.real_time);
        startUpdatingTime();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.ivCloseWindow || viewId == R.id.tvSure){
            dismiss();
            stopUpdatingTime();
        }
    }


    private void startUpdatingTime() {
        updateTimeTask = new Runnable() {
            @Override
            public void run() {
                String currentTime = timeFormat.format(new Date());
                RealTime.setText(currentTime);
                handler.postDelayed(this, 1000); // 每秒更新一次
            }
        };
        handler.post(updateTimeTask);
    }

    private void stopUpdatingTime() {
        handler.removeCallbacks(updateTimeTask);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Removing before posting keeps one tick chain. Without it, each reopening would add
        // another Runnable and the text would update several times a second.
        handler.removeCallbacks(updateTimeTask);
        handler.post(updateTimeTask);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        stopUpdatingTime();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom_time_why;
    }
}
