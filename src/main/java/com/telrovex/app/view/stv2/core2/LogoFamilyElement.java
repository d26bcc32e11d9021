/*
 * Shows a supplied bitmap fitted inside the element box with its aspect ratio kept. rate rebuilds
 * img from tempBitmap, inverting it when isAntiWhite is set and rotating it, and swaps the box
 * sizes on quarter turns. draw scales img to fit and centres it.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.view.stv.core.Label;

public class LogoFamilyElement extends FamilyElement {
    public Bitmap img;

    /**
     * The left and top arguments become width and height; position is not set here.
     */
    public LogoFamilyElement(Context context, Bitmap bitmap, float left, float top, String imageUrlString, Label lable) {
        super(context, lable);
        this.Title = "图片属性";
        this.type = 8;
        this.width = left;
        this.height = top;
        this.imageUrlString = imageUrlString;
        this.img = bitmap;
        this.tempBitmap = bitmap;
        // Called with the current angle, so it only rebuilds img without swapping sizes.
        this.rate(rate);

    }

    public LogoFamilyElement(Context context, Bitmap bitmap, float left, float top, Label lable) {
        super(context, lable);
        this.Title = "图片属性";
        this.type = 8;
        this.img = bitmap;
        this.tempBitmap = bitmap;
        this.width = left;
        this.height = top;

        init();
    }

    @Override
    public void init() {
        super.init();
        this.rate(rate);
    }

    @Override
    protected boolean isLockScale() {
        return true;
    }


    @Override
    public void rate(int rate) {
        // Restarting from tempBitmap keeps rotations and inversion from stacking; with no source
        // bitmap, img stays null.
        this.img = tempBitmap;
        if (img == null) return;

        if (isAntiWhite) {
            img = BitmapUtils.convertAntWhite(img);
        }

        /* 旋转图像 */
        Matrix m = new Matrix();
        m.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);// 旋转angle度
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);// 从新生成图片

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
    public void draw(Canvas canvas, boolean printing) {
        super.draw(canvas, printing);
        // Scaling by the larger ratio makes both sides fit: a 400x200 image in a 100x100 box gives
        // r 4, drawn at 100x50 with a 25 px top margin.
        float wr = img.getWidth() / width;
        float hr = img.getHeight() / height;
        float r = Math.max(wr, hr);//图片与元素尺寸之比

        float imgScaleWidth = img.getWidth() / r;
        float imgScaleHeight = img.getHeight() / r;

        Bitmap imgCopy = BitmapUtils.scaleMatrix(img, imgScaleWidth, imgScaleHeight);


        float marginX = (width - imgScaleWidth) / 2;
        float marginY = (height - imgScaleHeight) / 2;

        // The image is drawn in grayscale on screen or when inverted, and unchanged only when
        // printing without inversion.
        if (isAntiWhite || !printing) {//反相或非打印时绘制灰度图
            canvas.drawBitmap(BitmapUtils.toGrayscale(imgCopy), left + marginX, top + marginY, null);
        } else {
            canvas.drawBitmap(imgCopy, left + marginX, top + marginY, null);
        }

        drawExpansionBitmap(canvas);

    }


}
