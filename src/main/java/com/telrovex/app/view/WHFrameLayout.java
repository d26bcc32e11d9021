/*
 * Makes the layout square by measuring with the width spec on both axes.
 */
package com.telrovex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout whose height always equals its width (square grid cells).
 */
public class WHFrameLayout extends FrameLayout {

    public WHFrameLayout(Context context) {
        super(context);
    }

    public WHFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WHFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the height follow the same rule as the
        // width; for example, an exact width of 120 px gives 120 x 120.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
