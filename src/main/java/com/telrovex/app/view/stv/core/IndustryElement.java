/*
 * Base class for visual-mode label elements; it adds a selection overlay and shared text layout on
 * top of Element. Subclasses draw their content first and then call draw() here, which adds the
 * border, the lock icon and, when allowed, the scale handle. textalignLeft() lays out a caption
 * character by character using the element's cell spacing, and getMaxSizes() bounds the element's
 * size by the label.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

/**
 * 可视化模式 元素基类 继承基类Element
 */
public class IndustryElement extends Element {
    public float lockedTextWidth = 0.0f;

    /** 设计态 -> 渲染画布 的缩放比例 */
    public float renderScale = 1f;

    /**
     * Outline paint for the selection border: theme colour, 1 dp stroke, anti-aliased.
     */
    private final Paint mPaint;

    /**
     * @param context The context.
     * @param lb The label to which it belongs.
     */
    public IndustryElement(Context context, Label lb) {
        super(context, lb);
        mPaint = initPatin(context);
    }

    private Paint initPatin(Context context) {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.theme));
        mPaint.setStrokeWidth(context.getResources().getDimension(R.dimen._1dp));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        return mPaint;
    }

    /** 设定设计态 -> 渲染画布 的缩放比例 */
    public void setRenderScale(float scale) {
        this.renderScale = scale;
    }

    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
        if (isselected) {
            drawElementBorder(canvas);
            // 框选含多个对象时不绘制缩放锁等按钮
            if (this.lb.isMunSelect == 1 && this.lb.getSelectedElementSize() > 1) {
                return;
            }
            // The scale handle appears only on unlocked elements; locked ones get the lock icon
            // from drawElementBorder() instead.
            if (this.isLock == 0) {
                Rect bitmapRectF = new Rect(0, 0, puBitmap.getWidth(),
                        puBitmap.getHeight());
                RectF bitmapRect = getScaleIconRectF();
                canvas.drawBitmap(puBitmap, bitmapRectF, bitmapRect, null);
            }
        }
    }

    /**
     * 绘制元素选中边框与锁定图标
     */
    protected void drawElementBorder(Canvas canvas) {
        if (isselected) {
            RectF srcRect = new RectF(left, top , left + width, top + height);
            // A corner radius of zero gives a plain rectangle around the element bounds.
            canvas.drawRoundRect(srcRect, 0, 0, mPaint);
            if (isLock == 1) {
                Rect dstRect = new Rect(0, 0, lockingBitmap.getWidth(), lockingBitmap.getHeight());
                RectF rectF = getLockingIconRectF();
                canvas.drawBitmap(lockingBitmap, dstRect, rectF, null);
                mPaint.setColor(_context.getResources().getColor(R.color.theme));
            }
        }
    }

    /**
     * 文字左对齐绘制
     */
    protected void textalignLeft(float left, float top, float fontHeight, String content, Paint textPaint, Canvas canvas) {
        // Defaults to black text with no background box.
        textalignLeft(left, top, fontHeight, content, textPaint, canvas, false, false);
    }

    protected void textalignLeft(float left, float top, float fontHeight, String content, Paint textPaint, Canvas canvas, boolean isAntiWhite, boolean foreground) {
        //计算出字符，文字的排版
        char[] cs = content.toCharArray();
        int length = cs.length;
        // The box size is taken in unrotated terms and divided by compressionRatio; at 90 or 270
        // degrees the stored width and height are swapped back.
        float validWidth = this.width / this.compressionRatio;
        float validHeight =this.height / this.compressionRatio;
        if (this.rate == 90 || this.rate == 270) {
            validWidth = this.height / this.compressionRatio;
            validHeight =this.width / this.compressionRatio;
        }
        // Inverse mode paints a black box of the full valid size from (left, top) and writes white
        // text. Foreground mode writes white text without the box, and otherwise the text is
        // black. The colour stays set on the paint that was passed in.
        if (isAntiWhite) {
            textPaint.setColor(Color.WHITE);
            Paint rectPaint = new Paint();
            rectPaint.setColor(Color.BLACK);
            rectPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top , left + validWidth, top  + validHeight, rectPaint);
        } else if (foreground) {
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(Color.BLACK);
        }

        //从右向左的语言或高棉文的文本元素需要整句绘制
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(content)) && this.type == 1) {
            canvas.drawText(content, left, top + fontHeight - fontHeight / 5, textPaint);
        } else {
            for (int i = 0; i < length; i++) {
                String str = String.valueOf(cs[i]);
                float widthTmp = getContentWhidth(textPaint, str);
                canvas.drawText(str, left, top + fontHeight - fontHeight / 5, textPaint);
                // Each character advances by its measured width plus textCellSpace × 8 × the label
                // scale.
                left += widthTmp + this.textCellSpace * 8 * lb.scale;
            }
        }
    }

    @Override
    public void zoom(float startX, float startY, float width, float height) {
        super.zoom(startX, startY, width, height);
    }

    @Override
    public float[] getMaxSizes() {
        // Without a label both limits are 50 mm; otherwise they are the label's own width and
        // height, converted to pixels.
        if (lb == null) {
            float px = getPixBymm(50);
            float[] maxSizes = {px, px};
            return maxSizes;
        } else {
            float w = getPixBymm(lb.Width);
            float h = getPixBymm(lb.Height);
            float[] maxSizes = {w, h};
            return maxSizes;
        }
    }

}
