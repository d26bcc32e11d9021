// Stand-in for XProgressDialog (not on any registry): a heart that beats once start() is called.
package com.apkfuns.xprogressdialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The colour comes from the layout attribute heartColor when the layout sets it, red otherwise.
 */
public class HeartProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private ValueAnimator mAnimator;
    private float mScale = 1f;

    public HeartProgressView(Context context) {
        this(context, null);
    }

    public HeartProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = Color.RED;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int attrId = attrs.getAttributeNameResource(i);
                if ("heartColor".equals(attrs.getAttributeName(i)) && attrId != 0) {
                    TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
                    color = a.getColor(0, color);
                    a.recycle();
                }
            }
        }
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void start() {
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(1f, 0.75f, 1f);
        mAnimator.setDuration(800);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mScale = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h) * mScale;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        mPath.reset();
        mPath.moveTo(cx, top + size * 0.3f);
        mPath.cubicTo(cx, top, cx - size / 2f, top, cx - size / 2f, top + size * 0.3f);
        mPath.cubicTo(cx - size / 2f, top + size * 0.6f, cx, top + size * 0.8f, cx, top + size);
        mPath.cubicTo(cx, top + size * 0.8f, cx + size / 2f, top + size * 0.6f, cx + size / 2f, top + size * 0.3f);
        mPath.cubicTo(cx + size / 2f, top, cx, top, cx, top + size * 0.3f);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
