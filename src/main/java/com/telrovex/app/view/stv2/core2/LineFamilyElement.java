/*
 * Draws a straight stroke, dashed when lineType is 1 and solid otherwise, into a cached bitmap and
 * paints it at the element position. init builds the unrotated stroke in tempimg from the
 * thickness in millimetres, and draw rotates it by rate. zoom changes the length and calls init
 * again.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PathEffect;
import android.graphics.PointF;

import com.telrovex.app.view.stv.core.Label;

/**
 * 线属性
 */
public class LineFamilyElement extends FamilyElement {

    public int lineType = 1;                    //线型（0实线 1虚线）
    public float lineSpace = 1f;                //虚线的间距
    public float lineHeight = 0.3f;             //线高度 单位mm
    Bitmap img;
    Bitmap tempimg;


    public LineFamilyElement(Context context, float left, float top, Label lable) {
        super(context, lable);

        this.Title = "线属性";
        this.type = 6;

        this.width = getPixBymm(20);

    }

    @Override
    public void init() {
        super.init();
        float bmpWidth, bmpHeight;
        // At 90 or 270 degrees the thickness goes into width and the bitmap takes the swapped
        // sizes, so the stroke stays horizontal until draw rotates it. Thickness rounds up: a
        // computed 2.4 px becomes 3 px.
        if (rate == 90 || rate == 270) {
            this.width = (float) Math.ceil(getPixBymm(lineHeight));
            bmpWidth = this.height;
            bmpHeight = this.width;

        } else {
            this.height = (float) Math.ceil(getPixBymm(lineHeight));
            bmpWidth = this.width;
            bmpHeight = this.height;

        }

        // Each side is at least 1 px, since createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) bmpWidth), Math.max(1, (int) bmpHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(false);// 关闭抗锯齿
        paint.setColor(Color.BLACK);// 黑色
        // The stroke width equals the bitmap height and the line runs through its middle, so it
        // fills the whole thickness.
        paint.setStrokeWidth(bmpHeight);
        paint.setStyle(Style.FILL);

        if (lineType == 1) {
            // lineSpace 1 at scale 2 gives 16 px dashes and 16 px gaps.
            float dd = 8 * lineSpace * scale;
            PathEffect effect = new DashPathEffect(new float[]{dd, dd, dd, dd}, 1);
            paint.setPathEffect(effect);
        }
        canvas.drawLine(0, bmpHeight / 2, bmpWidth, bmpHeight / 2, paint);

        this.tempimg = bitmap;
        this.rate(this.rate);


    }


    @Override
    public void rate(int rate) {
        // A quarter-turn change swaps width and height about the centre: 0 to 90 or 0 to 270
        // swaps, while 0 to 180 does not.
        int deltaRate = Math.abs(rate - this.rate);
        if (deltaRate == 90 || deltaRate == 270) {
            PointF pointF = new PointF(left + width / 2, top + height / 2);

            float temp = width;
            this.width = height;
            this.height = temp;
            left = pointF.x - width / 2;
            top = pointF.y - height / 2;
        }
        this.rate = rate;
    }

    @Override
    public float[] getMinSizes() {
        return new float[]{getPixBymm(5f), getPixBymm(0.3f)};
    }

    @Override
    public float[] getMaxSizes() {
        return new float[]{getPixBymm(50f), getPixBymm(3f)};
    }

    @Override
    public void zoom(float deltaX, float deltaY, float winx, float winy) {
        // Locked elements ignore zoom, and so do those whose right edge has reached winx.
        if (this.isLock == 1) return;

        if (left + width >= winx) return;

        float minWidth = getMinSizes()[0];
        float maxWidth = getMaxSizes()[0];

        // The length is width at 0 or 180 degrees and height otherwise, clamped to 5–50 mm from
        // the size limits.
        if (rate == 180 || rate == 0) {
            width = width + deltaX;
            if (width < minWidth) {
                width = minWidth;
            } else if (width > maxWidth) {
                width = maxWidth;
            }
        } else {
            height = height + deltaY;

            if (height < minWidth) {
                height = minWidth;
            } else if (height > maxWidth) {
                height = maxWidth;
            }
        }
        init();
    }


    @Override
    public void draw(Canvas canvas, boolean printing) {
        super.draw(canvas, printing);
        // Rotation starts from tempimg each time, so angles never accumulate across draws.
        this.img = this.tempimg;
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, false);
        canvas.drawBitmap(img, left, top, null);
        drawExpansionBitmap(canvas);

    }

}
