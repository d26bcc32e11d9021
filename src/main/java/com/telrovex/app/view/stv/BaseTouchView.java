/*
 * Base view for an editable element on a canvas. It reads size, color, scale, rotation and handle
 * settings from the SingleTouchView styled attributes and fills in default handle icons. While
 * editable, it draws a thin black outline through four corner points, with handle icons centred on
 * two control points. The constructors read attributes before init, so a handle drawable given in
 * XML is kept and only missing ones fall back to built-in icons. onDraw reads mLTPoint, mRTPoint,
 * mRBPoint and mLBPoint, so these must be assigned before an editable view draws.
 */
package com.telrovex.app.view.stv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrovex.app.R;
import com.telrovex.app.attributes.BaseAttributes;

//主要是一下控件的父类
public class BaseTouchView extends BaseTouch {
    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Redraws at once, so the outline and handles appear or vanish together with the flag.
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
        invalidate();
    }

    public Object elementContent;
    /**
     * Identity fields start as an empty ID and type 1 until a caller sets them.
     */
    public String elementID = "";
    public int elementType = 1;
    protected Path mPath = new Path();
    protected Point mControlPoint = new Point();
    protected Point mControlPoint2 = new Point();
    protected Point mBMPoint;
    protected Point mLTPoint;
    protected Point mRTPoint;
    protected Point mLBPoint;
    protected Point mRBPoint;
    protected Point mRMPoint;
    protected Paint mPaint;
    protected Drawable controlDrawable, controlDrawable2, controlDrawable3, controlDrawable4;
    protected boolean isSet3;
    public  BaseAttributes attributes;

    /**
     * Only this constructor reads attributes and runs init; the other two delegate here, then set
     * full-size layout params again and enable drawing.
     */
    public BaseTouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainStyledAttributes(attrs);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        init();
    }

    public BaseTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public BaseTouchView(Context context) {
        this(context, null);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    private void obtainStyledAttributes(AttributeSet attrs) {
        metrics = getContext().getResources().getDisplayMetrics();
        // Pixel defaults are computed from 2 dp first, e.g. 2 dp on a 3.0-density screen gives 6
        // px; they apply only when the XML omits the matching dimension.
        framePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
        frameWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);

        // Values are read by index position in the SingleTouchView styleable; the TypedArray is
        // recycled once every value has been copied out.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SingleTouchView);
        Drawable srcDrawable = ta.getDrawable(9);
        // Only a bitmap source sets mBitmap; any other drawable kind leaves it unchanged.
        if (srcDrawable instanceof BitmapDrawable) {
            mBitmap = ((BitmapDrawable) srcDrawable).getBitmap();
        }
        framePadding = ta.getDimensionPixelSize(6, framePadding);
        frameWidth = ta.getDimensionPixelSize(7, frameWidth);
        frameColor = ta.getColor(5, Color.BLACK);
        mScale = ta.getFloat(8, 1);
        mDegree = ta.getFloat(3, 0);
        controlDrawable = ta.getDrawable(0);
        controlLocation = ta.getInt(1, 1);
        controlLocation2 = ta.getInt(2, 4);
        isEditable = ta.getBoolean(4, true);
        ta.recycle();
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    private void init() {
        // Stroke style with width 1 gives a one-pixel black outline rather than a filled shape.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xFF000000);
        mPaint.setStrokeWidth(1.0f);
        mPaint.setStyle(Paint.Style.STROKE);

        // Each icon is loaded from resources only when it is still null, so a drawable set from
        // attributes is not overwritten.
        if (controlDrawable == null) {
            controlDrawable = getContext().getResources().getDrawable(R.mipmap.zoom_button);
        }
        if (controlDrawable2 == null) {
            controlDrawable2 = getContext().getResources().getDrawable(R.mipmap.delete_element_icon);
        }
        if (controlDrawable3 == null) {
            controlDrawable3 = getContext().getResources().getDrawable(R.mipmap.locking_bitmap_icon);
        }
        if (controlDrawable4 == null) {
            controlDrawable4 = getContext().getResources().getDrawable(R.mipmap.left_and_right_expansion_button);
        }
        // Handle size comes from controlDrawable alone, so every handle icon is drawn at this
        // width and height.
        mDrawableWidth = controlDrawable.getIntrinsicWidth();
        mDrawableHeight = controlDrawable.getIntrinsicHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while not editable; the element content itself is not painted here.
        if (isEditable) {
            mPath.reset();

            // The path runs LT, RT, RB, LB and back to LT, then along the top edge once more.
            mPath.moveTo(mLTPoint.x, mLTPoint.y);
            mPath.lineTo(mRTPoint.x, mRTPoint.y);
            mPath.lineTo(mRBPoint.x, mRBPoint.y);
            mPath.lineTo(mLBPoint.x, mLBPoint.y);
            mPath.lineTo(mLTPoint.x, mLTPoint.y);
            mPath.lineTo(mRTPoint.x, mRTPoint.y);

            canvas.drawPath(mPath, mPaint);
            // Bounds centre each icon on its control point, e.g. a 48 px icon at (100, 200) spans
            // (76, 176) to (124, 224).
            controlDrawable2.setBounds(mControlPoint2.x - mDrawableWidth / 2, mControlPoint2.y - mDrawableHeight / 2, mControlPoint2.x + mDrawableWidth / 2, mControlPoint2.y + mDrawableHeight / 2);
            controlDrawable2.draw(canvas);
            controlDrawable.setBounds(mControlPoint.x - mDrawableWidth / 2, mControlPoint.y - mDrawableHeight / 2, mControlPoint.x + mDrawableWidth / 2, mControlPoint.y + mDrawableHeight / 2);
            controlDrawable.draw(canvas);
            // When isSet3 is set, the third icon is drawn at mControlPoint2 on top of the second
            // icon, covering it.
            if (isSet3) {
                controlDrawable3.setBounds(mControlPoint2.x - mDrawableWidth / 2, mControlPoint2.y - mDrawableHeight / 2, mControlPoint2.x + mDrawableWidth / 2, mControlPoint2.y + mDrawableHeight / 2);
                controlDrawable3.draw(canvas);
            }
        }
    }
}
