/*
 * Wraps a bitmap as a label element: the constructors store the source image in tempBitmap, rate()
 * rebuilds the displayed img from it (optional anti-white conversion, then rotation about its
 * centre), and draw() fits img inside the element box. Because rate() always starts again from
 * tempBitmap, rotations do not build on each other.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.ElementTube;
import com.telrovex.app.uitls.BitmapUtils;

import java.io.Serializable;

public class LogoElementTube extends ElementTube implements Serializable {

    public Bitmap img;

    public LogoElementTube(Context context, Bitmap img, float width, float height, String filePath, TubeLabel lb) {
        super(context, lb);
        this.Title = "图片属性";
        this.type = 8;
        this.width = width;
        this.height = height;
        this.imageUrlString = filePath;
        this.img = img;
        this.tempBitmap = img;
        rate(this.rate);
    }

    public LogoElementTube(Context context, Bitmap img, float width, float height, TubeLabel lb) {
        super(context, lb);
        this.Title = "图片属性";
        this.type = 8;
        this.img = img;
        this.tempBitmap = img;
        this.width = width;
        this.height = height;
        init();
    }

    @Override
    public void init() {
        super.init();
        rate(this.rate);
    }

    @Override
    public void rate(int rate) {
        // Restarting from the stored source each time makes the angle absolute: calling rate(90)
        // twice yields a 90° image, not 180°.
        img = tempBitmap;

        if (img == null)
            return;

        if (isAntiWhite) {
            img = BitmapUtils.convertAntWhite(img);
        }
        Matrix m = new Matrix();
        m.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);// 在中心旋转
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);

        // The box is swapped only when the orientation flips, and its centre is kept: left 10, top
        // 20, 40×20 has centre (30,30) and becomes 20×40 at left 20, top 10.
        if (Math.abs(rate - this.rate) == 90 || Math.abs(rate - this.rate) == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }

        this.rate = rate;
    }

    @Override
    public void draw(Canvas canvas) {
        draw(canvas, false);
        super.draw(canvas);
    }

    @Override
    public void draw(Canvas canvas, boolean isPrint) {
        float sx = (img.getWidth() / width);
        float sy = (img.getHeight() / height);
        // Taking the larger ratio fits the whole image inside the box with its aspect kept: a
        // 200×100 image in a 50×50 box gives scale 4, a 50×25 image, and offsets 0 and 12.5 that
        // centre it.
        float scale = Math.max(sx, sy);
        float w = img.getWidth() / scale;
        float h = img.getHeight() / scale;
        Bitmap scaleImg = BitmapUtils.scaleMatrix(img, w, h);
        w = (width - w) / 2;
        h = (height - h) / 2;

        // Grayscale conversion runs on every on-screen draw, and when printing only if anti-white
        // is on.
        boolean isNew = (!isPrint || isAntiWhite);
        if (isNew) {
            scaleImg = BitmapUtils.toGrayscale(scaleImg);
        }
        canvas.drawBitmap(scaleImg, left + w, top + h, null);
    }
}
