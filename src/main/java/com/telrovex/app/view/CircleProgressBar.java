/*
 * Draws a circular progress ring: a full background circle, with an arc on top whose sweep is set
 * by progress, a percentage. Stroke width, starting progress and both colours come from XML
 * attributes and are fixed into two Paints in init. setProgress stores the new value and
 * invalidates, so onDraw recomputes the sweep.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telrovex.app.R;

/**
 * 圆环进度条
 *
 */
public class CircleProgressBar extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private float strokeWidth = 20; // 默认线宽为20
    private float progress = 0; // 默认进度为0
    private int backgroundColor = Color.GRAY; // 默认背景颜色为灰色
    private int progressColor = Color.BLUE; // 默认进度颜色为蓝色
    private RectF rectF;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);
        try {
            // Attribute indices refer to positions in the CircleProgressBar styleable array. Each
            // read falls back to the field's default.
            strokeWidth = a.getDimension(3, strokeWidth);
            progress = a.getFloat(1, progress);
            backgroundColor = a.getColor(0, backgroundColor);
            progressColor = a.getColor(2, progressColor);
        } finally {
            // Recycling in finally frees the TypedArray even if one of the reads throws.
            a.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        rectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The smaller side is used so the ring stays circular. It is anchored at the top-left
        // rather than centred.
        int size = Math.min(width, height);

        // 绘制背景圆环
        rectF.set(strokeWidth / 2, strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2);
        canvas.drawOval(rectF, backgroundPaint);


        // 绘制进度圆环
        float progressAngle = progress * 360 / 100;
        // 起点从-90度开始，绘制进度圆环
        canvas.drawArc(rectF, -90, progressAngle, false, progressPaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
