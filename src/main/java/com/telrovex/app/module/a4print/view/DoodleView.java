/*
 * Keeps strokes in picture coordinates and maps between screen and picture with a matrix pair that
 * is rebuilt whenever the picture or the view size changes. onTouchEvent turns screen points into
 * picture points through the inverse, onDraw draws the picture and strokes through the forward
 * matrix, and saveToBitmap redraws them with no matrix at all. Setting a new picture drops all
 * strokes and the redo history.
 */
package com.telrovex.app.module.a4print.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Eraser board over a picture: the picture is fitted into the view and each finger stroke paints
 * white over it. Strokes are kept in picture pixels, so saveToBitmap gives the picture at its own
 * size with the strokes on it. Undo moves the last stroke to a redo stack; a new stroke clears it.
 */
public class DoodleView extends View {

    /**
     * Holds a path in picture pixels and a width, also in picture pixels, fixed when the stroke
     * starts.
     */
    private static class Stroke {
        final Path path = new Path();
        final float width;

        Stroke(float width) {
            this.width = width;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * matrix maps picture pixels to view pixels; inverse converts touches back.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private Bitmap backgroundBitmap;
    private Stroke current;
    private float paintSize = 12f;
    private float lastX;
    private float lastY;

    public DoodleView(Context context) {
        super(context);
        init();
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        // Old strokes are dropped because their coordinates belong to the previous picture.
        strokes.clear();
        undone.clear();
        updateMatrix();
        invalidate();
    }

    /**
     * Brush width in dp of the screen; it applies to the strokes drawn after the call.
     */
    public void setPaintSize(float size) {
        paintSize = size;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /**
     * The picture with every stroke, at the picture's size; without a picture, the view's size on
     * white.
     */
    public Bitmap saveToBitmap() {
        // The max with 1 keeps createBitmap from getting a zero size before the view is laid out.
        int width = backgroundBitmap != null ? backgroundBitmap.getWidth() : Math.max(getWidth(), 1);
        int height = backgroundBitmap != null ? backgroundBitmap.getHeight() : Math.max(getHeight(), 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0, 0, bitmapPaint);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        drawStrokes(canvas);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        matrix.reset();
        // Without a picture, or before layout, the matrix stays identity, so touches count as view
        // pixels.
        if (backgroundBitmap != null && getWidth() > 0 && getHeight() > 0) {
            // CENTER scales uniformly to fit and then centers; a 2000x1000 picture in a 1000x800
            // view gets scale 0.5 and is drawn 1000x500, starting 150 pixels down.
            matrix.setRectToRect(new RectF(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(matrix);
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, 0, 0, bitmapPaint);
        }
        drawStrokes(canvas);
        canvas.restore();
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            strokePaint.setStrokeWidth(stroke.width);
            canvas.drawPath(stroke.path, strokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // mapRadius(1) on the inverse gives picture pixels per view pixel: 2 for the fit
                // above. A 12 dp brush at density 3 is then 36 view pixels, stored as a 72-pixel
                // stroke that still looks 12 dp wide.
                float scale = inverse.mapRadius(1f);
                current = new Stroke(paintSize * getResources().getDisplayMetrics().density * scale);
                current.path.moveTo(point[0], point[1]);
                // A zero-length segment makes a plain tap leave a round dot.
                current.path.lineTo(point[0], point[1]);
                strokes.add(current);
                undone.clear();
                lastX = point[0];
                lastY = point[1];
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Each segment ends halfway between the last and the new point, using the last
                    // point as control, which smooths the line; with last 10 and new 20 it ends at
                    // 15.
                    current.path.quadTo(lastX, lastY, (lastX + point[0]) / 2, (lastY + point[1]) / 2);
                    lastX = point[0];
                    lastY = point[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    current.path.lineTo(point[0], point[1]);
                    current = null;
                }
                break;
            default:
                // Other actions, such as extra fingers, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
