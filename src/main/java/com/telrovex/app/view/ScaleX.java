/*
 * A horizontal ruler drawn along the bottom edge for a length of tempWidth units stretched over
 * the view's width. Nothing is drawn until setTempWidth sets a positive value. Ticks are drawn at
 * each whole unit from 1 to below tempWidth. Labelled long ticks appear at a spacing chosen so
 * that labels do not crowd each other.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class ScaleX extends View {
    private TextPaint textPaint;
    private Paint linePaint;
    private float tempWidth;

    public void setTempWidth(float tempWidth) {
        this.tempWidth = tempWidth;
    }

    public ScaleX(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(SizeUtils.dp2px(1));
        textPaint.setColor(0xff999999);
        textPaint.setTextSize(SizeUtils.dp2px(7));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(SizeUtils.dp2px(1));
        linePaint.setColor(0xff999999);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawingScale(canvas);
    }

    private void drawingScale(Canvas canvas) {
        if (tempWidth <= 0) {
            return;
        }
        // d is pixels per unit.
        float d = getWidth() / tempWidth;
        int w = (int) tempWidth;
        int sl = 10;
        Rect bounds = getTextRect(textPaint, w + "");
        // The label spacing sl is set so that its span is over twice the width of the widest
        // label. If one unit is enough, sl is 5; otherwise the default is 10. If even 10 units are
        // too narrow, it is the first multiple of 10 from 20 that is wide enough. For example,
        // with a 400 px view, tempWidth 200 and a 12 px label, d is 2, 20 is under 24, and i = 20
        // gives 40 > 24, so sl is 20. If no multiple fits, sl stays 10.
        if (d > bounds.width() * 2) {
            sl = 5;
        } else if (10 * d < bounds.width() * 2) {
            for (int i = 20; i < w; i += 10) {
                if (i * d > bounds.width() * 2) {
                    sl = i;
                    break;
                }
            }
        }

        float lineTopY = getHeight() - SizeUtils.dp2px(7);
        float lineTopY2 = getHeight() - SizeUtils.dp2px(3.5f);
        float lineBottomY = getHeight();

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Puts the text baseline so that the glyph descent ends 1dp above the long tick.
        float textY = lineTopY - SizeUtils.dp2px(1) - fm.descent;
        for (int i = 1; i < w; i++) {
            float x = i * d;
            String t = i + "";
            Rect textRect = getTextRect(textPaint, t);
            if (i % sl == 0) {
                canvas.drawLine(x, lineTopY, x, lineBottomY, linePaint);
                canvas.drawText(t, x - textRect.width() / 2, textY, textPaint);
            } else {
                // Short ticks are skipped when units are closer than five stroke widths.
                if (d > linePaint.getStrokeWidth() * 5) {
                    canvas.drawLine(x, lineTopY2, x, lineBottomY, linePaint);
                }
            }
        }
    }

    private Rect getTextRect(Paint paint, String text) {
        Rect result = new Rect();
        paint.getTextBounds(text, 0, text.length(), result);
        return result;
    }
}
