/*
 * Holds the fields its subclasses share to draw one bitmap with a frame and two control handles;
 * the class itself only enables drawing. The defaults are scale 1, no rotation, editable, and
 * handles at positions 1 and 4.
 */
package com.telrovex.app.view.stv;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

/**
 * State of a view that shows one picture inside a frame with control handles: the picture, its
 * scale and rotation, the frame look, where the two handles sit (1 top-left, 2 top-right,
 * 3 bottom-right, 4 bottom-left) and the handle size.
 */
public abstract class BaseTouch extends FrameLayout {
    protected DisplayMetrics metrics;
    protected Bitmap mBitmap;
    protected float mScale = 1;
    protected float mDegree = 0;
    protected int framePadding;
    protected int frameWidth;
    protected int frameColor;
    protected int controlLocation = 1;
    protected int controlLocation2 = 4;
    protected int mDrawableWidth;
    protected int mDrawableHeight;
    protected boolean isEditable = true;

    public BaseTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // FrameLayout skips onDraw by default; this call lets a subclass's onDraw run.
        setWillNotDraw(false);
    }
}
