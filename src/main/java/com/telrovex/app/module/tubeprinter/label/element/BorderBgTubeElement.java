/*
 * Holds a border background image of type 16 for a tube label. The constructor keeps the given
 * bitmap and its URL as both img and tempBitmap, and the draw overrides add nothing to the canvas.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;

import java.io.Serializable;

public class BorderBgTubeElement extends TubeElement implements Serializable {


    public Bitmap img;

    public BorderBgTubeElement(Context context, Bitmap img, String imageUrlString, float w, float h, TubeLabel lb) {
        super(context, lb);
        this.Title = "边框图片属性";
        this.type = 16;
        this.img = img;
        this.imageUrlString = imageUrlString;
        this.tempBitmap = img;
        // The element starts with a zero-sized box whatever w and h are passed, because those
        // arguments are not stored.
        width = 0; // 边框默认没大小
        height = 0;

        if (img != null) {
            this.img = img;
            this.tempBitmap = img;
        }
    }

    void downloadImage(Context context, String imageUrlString) {

    }
    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
    }
    @Override
    public void draw(Canvas canvas) {
    }
    @Override
    public boolean isClickScaleIconRectF(float x, float y) {
        return false;
    }

}
