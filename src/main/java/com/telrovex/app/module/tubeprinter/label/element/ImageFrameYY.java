/*
 * Holds a bitmap label element that can be turned in 90-degree steps and resized by dragging. The
 * unrotated source stays in tempBitmap, and each rate() call rebuilds img from it by rotating
 * around the bitmap centre, so turns are never applied on top of an already rotated copy. A
 * quarter-turn change swaps width and height around the box centre. zoom() resizes according to
 * zoomType with lower size limits, stops growth at the maxW/maxH edges, and then hands the same
 * drag to zoomOtherSelected.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.uitls.AppUtil;

public class ImageFrameYY extends ElementYY {

    /**
     * Starts as the ic_errview mipmap so the field holds a bitmap before one is supplied; the
     * constructor then replaces it.
     */
    public Bitmap img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_errview);
    /**
     * Setting this to 0 makes zoom() return at once, so the element cannot be resized.
     */
    public int isscale = 1;

    public ImageFrameYY(Context context, Bitmap img, String url, float _width, float _height, Label lb) {
        super(context, lb);
        Title = "边框图片属性";
        type = 11;
        this.img = img;
        this.imageUrlString = url;
        this.tempBitmap = img;
        this.width = 0;
        this.height = 0;

        // With no bitmap, url is resolved to a drawable resource instead; rate() then leaves img
        // null if that decode yields nothing.
        if (img == null)
            downloadImage(context, url);
        else {
            this.img = img;
            this.tempBitmap = img;
            rate(rate);
        }

        init();
    }

    void downloadImage(Context context, String url) {
        // Resolves url to a resource id through AppUtil.getResourceDrawableId and decodes that
        // resource as the new unrotated source.
        tempBitmap = BitmapFactory.decodeResource(context.getResources(), AppUtil.getResourceDrawableId(context, url));
        init();
        rate(rate);
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    @Override
    public void rate(int _rate) {
        img = tempBitmap;
        if (img == null) return;

        //创建旋转矩阵
        Matrix matrix = new Matrix();
        matrix.setRotate(_rate, this.img.getWidth() / 2, this.img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        // abs makes the direction of the turn irrelevant: 0 to 90, 90 to 180 and 270 to 0 all swap
        // sides, while 0 to 180 or an unchanged angle keep them.
        int rateChanges = Math.abs(_rate - rate);
        if (rateChanges == 90 || rateChanges == 270) {
            // Keeps the centre fixed: a 100x40 box at (10,20) has centre (60,40); after the swap
            // it is 40x100 with left 60-20=40 and top 40-50=-10.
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
        if (isscale == 0) return;

        super.zoom(disX, disY, maxW, maxH);
        // Once the box already reaches the right or bottom limit, no further resizing happens, not
        // even shrinking.
        if (left + width >= maxW) return;

        if (top + height >= maxH) return;

        // Width never drops below 100; growth that would cross maxW is undone.
        if (zoomType == 0) { // 横向
            width += disX;
            if (width <= 100)
                width = 100;
            else if (left + width >= maxW) {
                width -= disX;
                return;
            }
        } else if (zoomType == 1) { // 竖向
            height += disY;
            if (height <= 50) {
                height = 50;
            } else if (top + height >= maxH) {
                height -= disY;
                return;
            }
        } else { // 均等
            // Height grows in proportion to width: a 200x100 box dragged by disX 20 gets h =
            // 20/200*100 = 10 and becomes 220x110.
            float h = disX / width * height;
            height += h;
            width += disX;
            // 或者长度
            if (width <= 50) {
                // Rescales height by the current ratio so the aspect is kept while width is pinned
                // at 50.
                height = (height / width * 50);
                width = 50;
            } else {
                if (left + width >= maxW) {
                    height -= h;
                    width -= disX;
                    return;
                }
                // 或者高度
                if (height <= 50) {
                    // Rescales width by the current ratio so the aspect is kept while height is
                    // pinned at 50.
                    width = (width / height * 50);
                    height = 50;
                } else if (top + height >= maxH) {
                    height -= h;
                    width -= disX;
                    return;
                }
            }
        }
        zoomOtherSelected(disX, disY);
    }


    @Override
    public void draw(Canvas canvas) {
    }
}
