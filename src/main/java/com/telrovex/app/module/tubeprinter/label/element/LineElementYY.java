/*
 * Draws a straight black line, solid or dashed, as a label element whose length can be dragged
 * between minimum and maximum sizes. init() renders the line horizontally into tempimg, using the
 * short side as the stroke thickness. draw() rotates that bitmap by rate on every call before
 * stretching it into the left/top/width/height box. rate() only swaps width and height around the
 * centre on quarter turns and leaves the bitmap alone. zoom() changes the length along the current
 * direction and calls init() to re-render.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.sdk.utils.LogUtils;

public class LineElementYY extends ElementYY {
    /**
     * Length limits are millimetres, turned into pixels with LabelViewConfig.getPx at the label's
     * scale.
     */
    public static final int LINE_LENGTH_MIN = 5;
    public static final int LINE_LENGTH_MAX = 50;
    public static final int LINE_LENGTH = 15;
    public static final int LINE_SIZE_MAX = 3;
    public static final float LINE_SIZE_MIN = 0.3f;
    public int lineType = 1; // 1 代表虚线
    public static final int LINE_DASH_MIN = 1;
    public static final int LINE_DASH_MAX = 30;
    /**
     * Dash and gap length in millimetres; init() lowers it to LINE_DASH_MAX when it is larger.
     */
    public int lineSpace = 1; // 1-30 毫米
    Bitmap img;
    public LineElementYY(Context context, float width, float height, float _baseWidth, float _baseHeight, Label lb) {
        super(context, lb);
        Title = "线属性";
        type = 6;
        this.baseWidth = _baseWidth;
        this.baseHeight = _baseHeight;
        this.width = width;
        this.height = height;
        rate = rate;
    }

    /**
     * Thickness lies across the line, so at 90 or 270 it is stored in width, otherwise in height;
     * size comes in millimetres and is stored in pixels.
     */
    public void setLineSize(float size) {
        float p = LabelViewConfig.getPx(size, lb.scale);
        if (rate == 90 || rate == 270) {
            width = p;
        } else {
            height = p;
        }
    }

    public float getLineSize() {
        float p = 0;
        if (rate == 90 || rate == 270) {
            p = width;
        } else {
            p = height;
        }
        // Converts the cross-line side back to millimetres, the inverse of setLineSize.
        return LabelViewConfig.getMM(p, lb.scale);
    }

    @Override
    public void init() {
        super.init();
        float _width;
        float _height;
        // Swaps the sides back so the bitmap always holds the unrotated horizontal line and draw()
        // adds the rotation. Both sides must truncate to at least 1 pixel, since
        // Bitmap.createBitmap rejects zero sizes.
        if (rate == 90 || rate == 270) {
            _width = height;
            _height =width;
        } else {
            _width =width;
            _height = height;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) _width, (int) _height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        // The stroke is as thick as the bitmap is high, and the line sits at _height/2, so it
        // fills the bitmap from top to bottom.
        paint.setStrokeWidth(_height);
        paint.setStyle(Paint.Style.FILL);
        if (lineSpace > LINE_DASH_MAX) {
            lineSpace = LINE_DASH_MAX;
        }
        float l = LabelViewConfig.getPx(lineSpace, lb.scale);
        if (lineType == 1) {
            // Dash and gap are both l pixels, so lineSpace 2 gives 2 mm dashes separated by 2 mm
            // gaps; the phase of 1 shifts the pattern by one pixel.
            PathEffect effects = new DashPathEffect(new float[]{l, l, l, l}, 1);
            paint.setPathEffect(effects);
        }
        float y = _height / 2;
        canvas.drawLine(0, y, _width, y, paint);
        tempimg=bitmap;
        // Called with the current angle, so rateChanges is 0 and no sides swap.
        rate(rate);
    }

    @Override
    public void rate(int _rate) {
        int rateChanges = Math.abs(_rate - rate);
        if (rateChanges == 90 || rateChanges == 270) {
            PointF point = new PointF(left + width / 2, top + height / 2);
            float changeAuxiliaryVariable = width;
            width = height;
            height = changeAuxiliaryVariable;
            left = point.x - width / 2;
            top = point.y - height / 2;
        }
        rate = _rate;
        LogUtils.i("rate width:" + width + ",height:" + height);
    }

    @Override
    public void zoom(float disX, float disY, float maxW, float maxH) {
        zoomType = -1;
        if (isLock == 1) return;
        float minLength = LabelViewConfig.getPx(LINE_LENGTH_MIN, lb.scale);
        float maxLength = LabelViewConfig.getPx(LINE_LENGTH_MAX, lb.scale);
        // At 0 or 180 the length is the width, otherwise the height; either is clamped between the
        // millimetre limits converted to pixels.
        if (rate == 180 || rate == 0) { // 横向
            width += disX;
            if (width < minLength) {
                width = minLength;
            } else if (width > maxLength) {
                width = maxLength;
            }
        } else {
            height += disY;
            if (height < minLength) {
                height = minLength;
            } else if (height > maxLength) {
                height = maxLength;
            }
        }
        // Re-renders the line bitmap at the new length before passing the drag on to other
        // selected elements.
        init();
        zoomOtherSelected(disX, disY);
    }
    Bitmap tempimg;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        img=tempimg;
        Matrix matrix = new Matrix();
        // Rotates a fresh copy of tempimg each time; at 90 or 270 the result's sides swap,
        // matching the swapped width and height of the box.
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF rectF = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img, rect, rectF, null);
    }

}
