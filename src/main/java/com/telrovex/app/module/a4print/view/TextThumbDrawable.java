/*
 * Draws a circular thumb filled with the theme colour, with the current progress number centred on
 * it in white. setProgress stores the value and calls invalidateSelf so the host redraws, and draw
 * sizes the circle from the bounds width and centres the text both ways, with a default size of
 * 22dp square.
 */
package com.telrovex.app.module.a4print.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.telrovex.app.R;
import com.telrovex.app.uitls.DpUtil;

public class TextThumbDrawable extends Drawable {

    private final Context context;
    private final Paint circlePaint;
    private final Paint textPaint;
    /**
     * Drawn as plain decimal text, so any int is accepted and a negative value shows with its
     * minus sign.
     */
    private int progress;

    public TextThumbDrawable(Context context) {
        this.context = context;
        // 初始化圆形背景画笔
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.theme)); // 背景颜色
        // 初始化文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE); // 文字颜色
        textPaint.setTextSize(DpUtil.sp2px(context, 12)); // 默认文字大小
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidateSelf(); // 通知刷新绘制
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds(); // Drawable 的当前边界
        float centerX = bounds.exactCenterX();
        // drawText takes a baseline rather than a centre, so the baseline is later moved by minus
        // half of (descent + ascent); with ascent -11 and descent 3 it sits at centerY + 4, which
        // centres the glyphs vertically.
        float centerY = bounds.exactCenterY();

        // 绘制圆形背景
        canvas.drawCircle(centerX, centerY, bounds.width() / 2f, circlePaint);

        // 绘制文字
        canvas.drawText(String.valueOf(this.progress), centerX,
                centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // 不需要支持透明度时可留空
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // 不需要支持颜色滤镜时可留空
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners of the bounds outside the circle are left
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    // 如果需要指定大小，可重写以下方法
    @Override
    public int getIntrinsicWidth() {
        // Used by hosts that size the thumb from the drawable, giving a 22dp square whose circle
        // then has an 11dp radius.
        return DpUtil.dip2px(context, 22);
    }

    @Override
    public int getIntrinsicHeight() {
        return DpUtil.dip2px(context, 22);
    }
}
