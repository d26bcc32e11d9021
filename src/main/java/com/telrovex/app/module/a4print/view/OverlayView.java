/*
 * Draws a fixed 300 × 190 dp white outline centred in the view and darkens everything outside it
 * with a translucent black. getFrameRect returns that same rectangle in view pixels, so callers
 * can match what the user sees.
 */
package com.telrovex.app.module.a4print.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    private Paint paint;
    private int frameWidth;
    private int frameHeight;

    public OverlayView(Context context) {
        super(context);
        init();
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);  // 框的颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);

        // Sizes are fixed at init from the display density, and dpToPx truncates: 190 dp at
        // density 2.75 gives 522.5, stored as 522 px.
        frameWidth = dpToPx(300);  // 框的宽度为 300dp
        frameHeight = dpToPx(190); // 框的高度为 190dp
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // If the view is smaller than the frame, left or top goes negative and the frame extends
        // past the view.
        int left = (getWidth() - frameWidth) / 2;
        int top = (getHeight() - frameHeight) / 2;
        int right = left + frameWidth;
        int bottom = top + frameHeight;

        // 绘制白色的框
        canvas.drawRect(left, top, right, bottom, paint);

        // 绘制框外的半透明黑色
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#66000000")); // 40% 不透明度的黑色
        // Four bands around the frame leave its inside clear. The top and bottom bands span the
        // full width and the side bands only the frame's height, so no area is painted twice.
        canvas.drawRect(0, 0, getWidth(), top, backgroundPaint); // 上方
        canvas.drawRect(0, bottom, getWidth(), getHeight(), backgroundPaint); // 下方
        canvas.drawRect(0, top, left, bottom, backgroundPaint); // 左侧
        canvas.drawRect(right, top, getWidth(), bottom, backgroundPaint); // 右侧
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public Rect getFrameRect() {
        int left = (getWidth() - frameWidth) / 2;
        int top = (getHeight() - frameHeight) / 2;
        // Matches onDraw's right and bottom for non-negative sizes: width 1080 and frame 825 give
        // left 127 and right 952 either way.
        int right = (getWidth() + frameWidth) / 2;
        int bottom = (getHeight() + frameHeight) / 2;
        return new Rect(left, top, right, bottom);
    }
}
