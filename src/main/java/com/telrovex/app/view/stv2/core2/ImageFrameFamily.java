/*
 * Frame image element of type 16. It stores the bitmap and image URL it is given, with tempBitmap
 * holding the same bitmap, and sets its box size directly. Unlike ImageFamilyElement it calls
 * neither init() nor rate(). Its draw() paints only the superclass selection outline.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.telrovex.app.view.stv.core.Label;

public class ImageFrameFamily extends FamilyElement {
    public Bitmap img;

    public ImageFrameFamily(Context context, float width, float height, Bitmap img, String imageUrlString, Label lb) {
        super(context, lb);

        Title = "边框图片属性";
        type = 16;//边框
        this.img = img;
        this.imageUrlString = imageUrlString;

        tempBitmap = img;
        this.width = width;
        this.height = height;

        if (img != null) {
            this.img = img;
            tempBitmap = img;
        }
    }

    void downloadImage(final Context context, String imageUrlString) {

    }

    @Override
    public void draw(Canvas canvas, boolean isPrint) {
        super.draw(canvas, isPrint);
    }
}
