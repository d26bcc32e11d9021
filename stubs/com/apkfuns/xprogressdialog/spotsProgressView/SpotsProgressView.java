// Stand-in for XProgressDialog (not on any registry): a row of spots that run across the view while it is shown.
package com.apkfuns.xprogressdialog.spotsProgressView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class SpotsProgressView extends View {

    private static final int SPOT_COUNT = 5;
    private static final long CYCLE_MS = 1500;
    private static final long SPOT_DELAY_MS = 150;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    public SpotsProgressView(Context context) {
        this(context, null);
    }

    public SpotsProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF666666);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(200 * density), widthMeasureSpec),
                resolveSize(Math.round(12 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getHeight() / 2f, 4 * getResources().getDisplayMetrics().density);
        float span = getWidth() + 2 * radius;
        long cycle = CYCLE_MS + SPOT_DELAY_MS * SPOT_COUNT;
        long now = SystemClock.uptimeMillis() % cycle;
        for (int i = 0; i < SPOT_COUNT; i++) {
            long t = now - i * SPOT_DELAY_MS;
            if (t < 0 || t > CYCLE_MS) {
                continue;
            }
            float x = -radius + span * mInterpolator.getInterpolation(t / (float) CYCLE_MS);
            canvas.drawCircle(x, getHeight() / 2f, radius, mPaint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
