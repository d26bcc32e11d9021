/*
 * Shows a picture on the label, optionally passed through BitmapUtils.convertAntWhite, rotated by
 * rate and fitted inside its box without distortion. tempBitmap keeps the supplied bitmap, and
 * rate() rebuilds img from it on every call, so anti-white and rotation are applied once to the
 * source and never stacked. draw() scales img so it fits the box on its tighter side and centres
 * it.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.uitls.BitmapUtils;

public class LogoElementYY extends ElementYY {
    public Bitmap img;

    /**
     * Unlike the other constructor, this one skips init() and applies rate() directly.
     */
    public LogoElementYY(Context context, Bitmap img, float _width, float _height, float baseWidth, float baseHeight,String imageUrlString, Label lb) {
        super(context, lb);
        Title = "图片属性";
        type = 8;
        this.width = _width;
        this.height = _height;
        this.baseHeight = baseHeight;
        this.baseWidth = baseWidth;
        this.imageUrlString = imageUrlString;
        this.img = img;
        tempBitmap = img;
        rate(rate);
    }

    public LogoElementYY(Context context, Bitmap img, float _width, float _height,float baseWidth, float baseHeight,  Label lb) {
        super(context, lb);
        Title = "图片属性";
        type = 8;

        this.img = img;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        tempBitmap = img;
        width = _width;
        height = _height;
        init();
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    @Override
    public void rate(int _rate) {
        // Restarts from the unrotated source; with no source bitmap img stays null and the angle
        // is not updated.
        img = tempBitmap;
        if (img == null) return;

        if (isAntiWhite) img = BitmapUtils.convertAntWhite(img);
        //创建旋转矩阵
        Matrix matrix = new Matrix();
        matrix.setRotate(_rate, this.img.getWidth() / 2, this.img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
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
    }


    @Override
    public void zoom(float disX, float disY, float maxW, float maxH) {
        // Forces zoomType 1 before the shared zoom logic of the parent runs.
        zoomType = 1;
        super.zoom(disX, disY, maxW, maxH);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Passes false, so from here the picture always goes through BitmapUtils.toGrayscale.
        draw(canvas,false);
    }
    @Override
    public void draw(Canvas canvas, boolean show_reverse){
        // Fits by the larger ratio: a 400x200 image in a 100x100 box gives scale max(4,2)=4, so it
        // becomes 100x50 with dx 0 and dy 25.
        float scale = Math.max(img.getWidth() / width, img.getHeight() / height);
        float imageWidth = img.getWidth() / scale;
        float imageHeight = img.getHeight() / scale;
        Bitmap newBitmap = BitmapUtils.scaleMatrix(img, imageWidth, imageHeight);
        float dx = (width - imageWidth) / 2;
        float dy = (height - imageHeight) / 2;

        // The image is drawn unchanged only when anti-white is off and show_reverse is true; every
        // other case uses the BitmapUtils.toGrayscale copy.
        if (!isAntiWhite && show_reverse) {
            canvas.drawBitmap(newBitmap, left + dx, top + dy, null);
        } else {
            canvas.drawBitmap(BitmapUtils.toGrayscale(newBitmap), left + dx, top + dy, null);
        }
    }
}
