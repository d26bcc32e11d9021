// Stand-in for ShapeView 9.x (not served by any registry): keeps a view's shape settings and paints them as a GradientDrawable background.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The settings stay with the view between calls, so a later call only changes what it sets.
 * Layouts may set them with the attributes shape_radius, shape_topLeftRadius,
 * shape_topRightRadius, shape_bottomLeftRadius, shape_bottomRightRadius, shape_solidColor,
 * shape_solidCheckedColor, shape_strokeColor, shape_strokeCheckedColor and shape_strokeWidth.
 */
public final class ShapeDrawableBuilder {

    private final View mView;
    /** top-left, top-right, bottom-right, bottom-left */
    private final float[] mRadii = new float[4];
    private Integer mSolidColor;
    private Integer mSolidCheckedColor;
    private Integer mStrokeColor;
    private Integer mStrokeCheckedColor;
    private int mStrokeWidth;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        if (attrs != null && readAttributes(view.getContext(), attrs)) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        mRadii[0] = mRadii[1] = mRadii[2] = mRadii[3] = radius;
        return this;
    }

    public ShapeDrawableBuilder setTopRightRadius(float radius) {
        mRadii[1] = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomRightRadius(float radius) {
        mRadii[2] = radius;
        return this;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    private Drawable buildBackgroundDrawable() {
        GradientDrawable normal = create(mSolidColor, mStrokeColor);
        // Only the checked state gets its own drawable here; ShapeView also has pressed, disabled,
        // focused and selected colours, which this stub never draws.
        if (mSolidCheckedColor == null && mStrokeCheckedColor == null) {
            return normal;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, create(
                mSolidCheckedColor != null ? mSolidCheckedColor : mSolidColor,
                mStrokeCheckedColor != null ? mStrokeCheckedColor : mStrokeColor));
        states.addState(new int[]{}, normal);
        return states;
    }

    public void intoBackground() {
        mView.setBackground(buildBackgroundDrawable());
    }

    private GradientDrawable create(Integer solid, Integer stroke) {
        GradientDrawable drawable = new GradientDrawable();
        // Always a rectangle here, whereas ShapeView can also draw ovals, lines and rings through
        // its shape type setting.
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[]{mRadii[0], mRadii[0], mRadii[1], mRadii[1],
                mRadii[2], mRadii[2], mRadii[3], mRadii[3]});
        drawable.setColor(solid != null ? solid : 0);
        if (mStrokeWidth > 0 && stroke != null) {
            drawable.setStroke(mStrokeWidth, stroke);
        }
        return drawable;
    }

    /** Reads the shape_* attributes by name; returns whether any was present. */
    private boolean readAttributes(Context context, AttributeSet attrs) {
        boolean found = false;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int attrId = attrs.getAttributeNameResource(i);
            if (name == null || !name.startsWith("shape_") || attrId == 0) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            boolean known = true;
            switch (name) {
                case "shape_radius":
                    setRadius(a.getDimension(0, 0));
                    break;
                case "shape_topLeftRadius":
                    mRadii[0] = a.getDimension(0, 0);
                    break;
                case "shape_topRightRadius":
                    mRadii[1] = a.getDimension(0, 0);
                    break;
                case "shape_bottomRightRadius":
                    mRadii[2] = a.getDimension(0, 0);
                    break;
                case "shape_bottomLeftRadius":
                    mRadii[3] = a.getDimension(0, 0);
                    break;
                case "shape_solidColor":
                    mSolidColor = a.getColor(0, 0);
                    break;
                case "shape_solidCheckedColor":
                    mSolidCheckedColor = a.getColor(0, 0);
                    break;
                case "shape_strokeColor":
                    mStrokeColor = a.getColor(0, 0);
                    break;
                case "shape_strokeCheckedColor":
                    mStrokeCheckedColor = a.getColor(0, 0);
                    break;
                case "shape_strokeWidth":
                    mStrokeWidth = a.getDimensionPixelSize(0, 0);
                    break;
                default:
                    known = false;
                    break;
            }
            a.recycle();
            found |= known;
        }
        return found;
    }
}
