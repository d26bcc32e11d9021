/*
 * The vertical counterpart of ScaleX: a ruler down the right edge for tempHeight units over the
 * view's height. Label spacing follows the same rule as ScaleX. Labels are drawn rotated 90° so
 * they read along the edge.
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

public class ScaleY extends View {
    private TextPaint textPaint;
    private Paint linePaint;
    float tempHeight;

    public void setTempHeight(float tempHeight) {
        this.tempHeight = tempHeight;
    }

    public ScaleY(Context context, AttributeSet attrs) {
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

    void drawingScale(Canvas canvas) {
        if (tempHeight <= 0) {
            return;
        }
        // d is pixels per unit.
        float d = getHeight() / tempHeight;
        int h = (int) tempHeight;
        int sl = 10;
        Rect bounds2 = getTextRect(textPaint, h + "");
        // Spacing rule: 5 if one unit spans more than twice the widest label, 10 by default, or
        // the first multiple of 10 from 20 that is wide enough; it stays 10 if none is.
        if (d > bounds2.width() * 2) {
            sl = 5;
        } else {
            if (10 * d < bounds2.width() * 2) {
                for (int i = 20; i < h; i += 10) {
                    if (i * d > bounds2.width() * 2) {
                        sl = i;
                        break;
                    }
                }
            }
        }

        float lineTopX = getWidth() - SizeUtils.dp2px(7);
        float lineTopX2 = getWidth() - SizeUtils.dp2px(3.5f);
        float lineRightX = getWidth();

        // Leaves one label height plus 2dp between the text origin and the long ticks, room for
        // the rotated glyphs.
        float textX = lineTopX - SizeUtils.dp2px(2) - bounds2.height();
        for (int i = 1; i < h; i++) {
            float y = i * d;
            String t = i + "";
            Rect textRect = getTextRect(textPaint, t);
            if (i % sl == 0) {
                canvas.drawLine(lineTopX, y, lineRightX, y, linePaint);
                // save and restore limit the rotation to this one label.
                canvas.save();
                // Starting half the label width above the tick centres the rotated text on y,
                // since after the 90° turn it runs downward.
                float textY = y - textRect.width() / 2f;
                canvas.rotate(90f, textX, textY);
                canvas.drawText(t, textX, textY, textPaint);
                canvas.restore();
            } else {
                // Short ticks are skipped when units are closer than five stroke widths.
                if (d > linePaint.getStrokeWidth() * 5) {
                    canvas.drawLine(lineTopX2, y, lineRightX, y, linePaint);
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
