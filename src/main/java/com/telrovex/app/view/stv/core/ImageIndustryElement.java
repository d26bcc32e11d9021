/*
 * Places a bitmap on the label. The original is kept in tempBitmap, and img is rebuilt from it by
 * rate(), which may convert it to black and white and then rotates it to the absolute angle. Width
 * and height form the on-label box, which is swapped about its centre on quarter turns. draw()
 * scales img into that box on each call and dithers it to grey when printing an image whose
 * isblack is 0.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.sdk.utils.LogUtils;

public class ImageIndustryElement extends IndustryElement {
    /**
     * Processed, rotated copy derived from tempBitmap, replaced on every rate() call.
     */
    public Bitmap img;
    public int isscale = 1;
    public boolean isLockRatio = true;

    public ImageIndustryElement(Context context, Bitmap img, float width, float height, Label lb) {
        super(context, lb);
        this.Title = "图片属性";
        this.type = 4;
        this.img = img;
        this.tempBitmap = img;
        this.width = width;
        this.height = height;
        init();
    }

    public ImageIndustryElement(Context context, Bitmap img, Label lb, float windowsWidth, float windowsHeight) {
        super(context, lb);
        this.Title = "图片属性";
        this.type = 4;
        this.img = img;
        this.tempBitmap = img;
        // img must be non-null here. The image is fitted inside the window keeping its aspect
        // ratio and then halved, so a 400 by 200 image in an 800 by 800 window gives 400 by 200.
        // The minimum is then applied to each side separately, which can change the ratio.
        float scaleW = windowsWidth / img.getWidth();// Magnification
        float scaleH = windowsHeight / img.getHeight();
        if (scaleW > scaleH) {
            this.width = img.getWidth() * scaleH / 2;
            this.height = windowsHeight / 2;
        } else {
            this.width = windowsWidth / 2;
            this.height = img.getHeight() * scaleW / 2;
        }
        float[] minSizes = getMinSizes();
        this.width = Math.max(this.width, minSizes[0]);
        this.height = Math.max(this.height, minSizes[1]);
        init();
    }

    @Override
    public void init() {
        super.init();
        // Rebuilds img at the current angle; because the angle does not change, the box is not
        // swapped.
        this.rate(this.rate);
    }

    @Override
    public void zoom(float startX, float startY, float width, float height) {
        super.zoom(startX, startY, width, height);
    }

    @Override
    public void rate(int rate) {
        if (this.tempBitmap != null) {
            // Starting from the original on every call stops rotations from adding up and avoids
            // converting an already converted image.
            this.img = this.tempBitmap;
        }
        if (this.img == null) {
            LogUtils.e("   _context     " + _context);
            // With no bitmap at all, the launcher icon is shown instead.
            this.img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_launcher);
        }
        if (isblack == 1) {
            // When isblack is 1, the image is converted to black and white using grayYZ before it
            // is rotated.
            this.img = BitmapUtils.convertToBMW(this.img, img.getWidth(), img.getHeight(), grayYZ);
        }
        Matrix matrix = new Matrix();
        // rate is an absolute angle, applied to the unrotated original.
        matrix.setRotate(rate, this.img.getWidth() / 2,
                this.img.getHeight() / 2);
        this.img = Bitmap.createBitmap(this.img, 0, 0,
                this.img.getWidth(), this.img.getHeight(), matrix, true);

        int delta = Math.abs(rate - this.rate);
        // Only a quarter turn swaps the box, and it keeps the box's centre: a 100 by 50 box at
        // (10, 20) becomes 50 by 100 at (35, −5).
        if (delta == 90 || delta == 270) {
            PointF center = new PointF(this.left + this.width / 2f, this.top + this.height / 2f);
            float tempWidth = this.width;
            this.width = this.height;
            this.height = tempWidth;
            this.left = center.x - this.width / 2f;
            this.top = center.y - this.height / 2f;
        }
        // The new angle is stored last because the swap test above compares against the previous
        // angle.
        this.rate = rate;
    }

    /**
     * Whether the image keeps its aspect ratio
     */
    @Override
    protected boolean isLockScale() {
        return this.isLockRatio;
    }

    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
        // A copy of img is scaled to the current size on every draw; img keeps its full size.
        Bitmap scaled = BitmapUtils.scaleMatrix(this.img, (int) this.width, (int) this.height);
        Rect rect = new Rect(0, 0, scaled.getWidth(),
                scaled.getHeight());
        RectF circle = new RectF(this.left, this.top, this.left + this.width, this.top + this.height);
        // Images with isblack 0 are dithered to grey only when printing; on screen, and whenever
        // isblack is 1, the scaled copy is drawn as it is.
        if (isblack == 0 && isPrinting) {
            Bitmap bitmap = BitmapUtils.convertGreyImgByDither(scaled);
            canvas.drawBitmap(bitmap, rect, circle, null);
        } else {
            RectF circle2 = new RectF(this.left, this.top, this.left + this.width, this.top + this.height);
            canvas.drawBitmap(scaled, rect, circle2, null);
        }

        super.draw(canvas, isPrinting);
    }

    @Override
    public float[] getMinSizes() {
        // The minimum is 3 mm on each side.
        float[] minSizes = {getPixBymm(3f), getPixBymm(3f)};
        return minSizes;
    }
}
