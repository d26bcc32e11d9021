/*
 * Shows a logo picture on a tube label, fitted inside its box without distortion. tempBitmap holds
 * the source. rate() rebuilds img from it, optionally through the anti-white conversion, rotates
 * it to the absolute angle and swaps the box on quarter turns. draw() scales img to fit the box
 * and centres it.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.uitls.BitmapUtils;

import java.io.Serializable;

public class LogoTubeElement extends TubeElement implements Serializable {

    public Bitmap img;

    public LogoTubeElement(Context context, Bitmap img, float w, float h, String urlString, TubeLabel lb) {
        super(context, lb);
        this.Title = "图片属性";
        this.type = 8;
        width = w;
        height = h;
        this.imageUrlString = urlString;
        this.img = img;
        this.tempBitmap = img;
        // Unlike the other constructor this skips init(), so only rate() runs; with a null bitmap
        // nothing is built and img stays null.
        rate(rate);
    }

    public LogoTubeElement(Context context, Bitmap img, float w, float h, TubeLabel lb) {
        super(context, lb);
        this.Title = "图片属性";
        this.type = 8;
        this.img = img;
        this.tempBitmap = img;
        this.width = w;
        this.height = h;
        init();
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }


    @Override
    public void rate(int rate) {
        img = tempBitmap;
        if (img == null) {
            return;
        }

        if (isAntiWhite) {
            img = BitmapUtils.convertAntWhite(img);
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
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
    }

    @Override
    public void draw(Canvas canvas, boolean printOrSave) {
        // The larger of the two ratios shrinks the image until both sides fit. Example: a 200x100
        // image in a 100x100 box gives ratio 2, a 100x50 image, dx 0 and dy 25.
        float ratio = Math.max(img.getWidth() / width, img.getHeight() / height);
        float rWidth = img.getWidth() / ratio;
        float rHeight = img.getHeight() / ratio;

        Bitmap scaled = BitmapUtils.scaleMatrix(img, rWidth, rHeight);
        float dx = (width - rWidth) / 2;
        float dy = (height - rHeight) / 2;

        // Grey is drawn on screen and whenever anti-white is set; only printing or saving without
        // anti-white draws the scaled image unchanged.
        if (isAntiWhite || !printOrSave) {
            canvas.drawBitmap(BitmapUtils.toGrayscale(scaled), left + dx, top + dy, null);
        } else {
            canvas.drawBitmap(scaled, left + dx, top + dy, null);
        }

        super.draw(canvas, printOrSave);
    }

}
