/*
 * Draws a straight solid or dashed line on a tube label as a bitmap. The line's length is the box
 * side along its angle and its thickness is the other side, both kept in pixels and converted from
 * millimetres with lb.scale. init() paints a horizontal bitmap into tempimg, and rate() only swaps
 * the box on quarter turns. draw() rotates tempimg by the current angle each time it paints, so
 * init() must run before the first draw.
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

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.sdk.utils.LogUtils;

import java.io.Serializable;

public class LineTubeElement extends TubeElement implements Serializable {

    public static final int LINE_SIZE_MAX = 3;
    public static final float LINE_SIZE_MIN = 0.3f;
    public static final int LINE_DASH_MIN = 1;
    public static final int LINE_DASH_MAX = 30;
    public static final int LINE_LENGTH = 15;

    public static final int LINE_LENGTH_MAX = 50;
    public static final int LINE_LENGTH_MIN = 5;
    /**
     * 0: 实体线段
     * 1：虚线
     */
    public int lineType = 0;

    /**
     * Dash and gap length in millimetres for dashed lines; init() caps it at LINE_DASH_MAX.
     */
    public int lineSpace = 1;
    public Bitmap img;
    public Bitmap tempimg;

    public LineTubeElement(Context context, float w, float h, TubeLabel lb) {
        super(context, lb);
        this.Title = "线属性";
        this.type = 6;
        width = w;
        height = h;
        this.rate = rate;
    }

    public void setLineSize(float size) {
        // size is a thickness in millimetres, converted to pixels. On a vertical line the
        // thickness is the width, otherwise it is the height. The bitmap is not repainted here, so
        // the change shows only after init() runs.
        size = LabelViewConfig.getPx(size, lb.scale);
        if (this.rate == 90 || this.rate == 270) {
            width = size;
        } else {
            height = size;
        }

    }

    public float getLineSize() {
        float size = (this.rate == 90 || this.rate == 270) ? width : height;
        return LabelViewConfig.getMM(size, lb.scale);
    }

    public void init() {
        super.init();
        float w = 0, h = 0;
        // The bitmap is always painted horizontally, so on a vertical line the stored box is
        // swapped back: length comes from height and thickness from width.
        if (this.rate == 90 || this.rate == 270) {
            w = height;
            h = width;
        } else {
            w = width;
            h = height;
        }

        // Both sides are truncated to whole pixels, and Bitmap.createBitmap throws if either is
        // zero, so the box must be at least 1 px each way.
        Bitmap bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        // A stroke as thick as the bitmap, drawn along its middle row, fills the whole height.
        paint.setStrokeWidth(h);
        paint.setStyle(Paint.Style.FILL);

        if (lineSpace > LINE_DASH_MAX) {
            lineSpace = LINE_DASH_MAX;
        }
        float space = LabelViewConfig.getPx(lineSpace, lb.scale);

        if (lineType == 1) {
            // Dashes and gaps are both space pixels long, with a phase of 1. Example: lineSpace 2
            // gives dashes and gaps of getPx(2, lb.scale) pixels each.
            PathEffect effects = new DashPathEffect(new float[]{space, space, space, space}, 1);
            paint.setPathEffect(effects);
        }

        canvas.drawLine(0, h / 2, w, h / 2, paint);
        tempimg = bitmap;
        // Passing the current angle only records it, since the box is already in rotated form.
        rate(rate);
    }


    @Override
    public void rate(int rate) {
        int rt = Math.abs(rate - this.rate);
        if (rt == 90 || rt == 270) {
            PointF sp = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = sp.x - width / 2;
            top = sp.y - height / 2;
        }
        this.rate = rate;
        LogUtils.i("rate width:" + width + ",height:" + height);

    }

    @Override
    public float[] getMinSizes() {
        int minW = 2;
        // zoom() reads only the first entry, a minimum length of 2 mm converted by getPixBymm.
        return new float[]{getPixBymm(minW), 0};
    }

    @Override
    public float[] getMaxSizes() {
        int minW = 50;
        return new float[]{getPixBymm(minW), 0};
    }

    @Override
    public void zoom(float dw, float dh, float cx, float cy) {
        zoomType = -1;
        if (isLock == 1) {
            return;
        }
        float[] min = getMinSizes();
        float mw = min[0];

        float[] max = getMaxSizes();
        float Mw = max[0];

        // Only the length changes: width on a horizontal line, height otherwise, clamped between
        // the bounds. Example: a length of 40 px dragged 15 px with a 50 px maximum ends at 50 px.
        if (rate == 180 || rate == 0) {
            width += dw;
            if (width < mw) {
                width = mw;
            } else if (width > Mw) {
                width = Mw;
            }
        } else {
            height += dh;
            if (height < mw) {
                height = mw;
            } else if (height > Mw) {
                height = Mw;
            }
        }
        // init() repaints tempimg at the new length.
        init();
    }

    @Override
    public void draw(Canvas canvas, boolean printOrSave) {

        // img is rebuilt from the horizontal tempimg on every draw and drawn at its own size with
        // its corner at left/top.
        img = tempimg;
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        canvas.drawBitmap(img, left, top, null);

        super.draw(canvas, printOrSave);
    }
}
