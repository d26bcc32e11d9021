/*
 * Draws a list of rectangles as 5 px outlines, green where the result at the same index is true
 * and red where it is false. setData replaces both lists and triggers a redraw.
 */
package com.telrovex.app.module.a4print.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RectOverlayView extends View {
    private List<RectF> rects = new ArrayList<>();
    private List<Boolean> results = new ArrayList<>();
    private Paint correctPaint;
    private Paint errorPaint;

    public RectOverlayView(Context context) {
        super(context);
        init();
    }

    public RectOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        correctPaint = new Paint();
        correctPaint.setColor(Color.GREEN);
        correctPaint.setStyle(Paint.Style.STROKE);
        correctPaint.setStrokeWidth(5);

        errorPaint = new Paint();
        errorPaint.setColor(Color.RED);
        errorPaint.setStyle(Paint.Style.STROKE);
        errorPaint.setStrokeWidth(5);
    }

    public void setData(List<RectF> rects, List<Boolean> results) {
        // Both lists are kept by reference, so later changes by the caller show up on the next
        // redraw.
        this.rects = rects;
        this.results = results;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Loops over rects, so results needs at least as many entries or get throws
        // IndexOutOfBoundsException. A null entry in results throws when unboxed.
        for (int i = 0; i < rects.size(); i++) {
            RectF rect = rects.get(i);
            Paint paint = results.get(i) ? correctPaint : errorPaint;
            canvas.drawRect(rect, paint);
        }
    }
}
