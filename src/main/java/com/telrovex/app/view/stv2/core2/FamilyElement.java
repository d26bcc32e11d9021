/*
 * Base for the stv2 label elements. It draws a dashed outline around the element box while the
 * element is selected, and draws the resize icon when the element is selected and unlocked. It
 * also lays label text out one character at a time. BarCodeFamilyElement and ImageFamilyElement
 * call draw() first, then paint their bitmap, and finish with drawExpansionBitmap(). textalignLeft
 * reads type, rate, width and height to decide how the text is placed.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;

public class FamilyElement extends Element {

    // 选中时的虚线边框画笔
    private final Paint mPaint;

    public FamilyElement(Context context, Label lb) {
        super(context, lb);

        // Outline paint: a stroke of 3 in the theme colour, with dashes of 5 on and 5 off starting
        // at phase 0.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.theme_yy));
        mPaint.setStrokeWidth(3.0f);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        PathEffect mEffects = new DashPathEffect(new float[]{5, 5}, 0);
        mPaint.setPathEffect(mEffects);
    }

    @Override
    public void draw(Canvas canvas, boolean isPrint) {
        // Only the outline is drawn here; the element's content is left to subclasses.
        if (isselected) {
            canvas.drawRoundRect(new RectF(left, top, (left + width), (top + height)), 0.0f, 0.0f, mPaint);
        }
    }

    @Override
    public void zoom(float angle, float factor, float mx, float my) {
        super.zoom(angle, factor, mx, my);
    }

    protected void drawExpansionBitmap(Canvas canvas) {
        //如果是锁定状态不再显示
        if (isselected && isLock == 0) {
            // The icon is drawn upright for 0 and 180 and turned 90 degrees for any other rate.
            // The turned copy is rebuilt on every call.
            if (rate == 0 || rate == 180) {
                canvas.drawBitmap(puBitmap, new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight()), getScaleIconRectF(), null);
            } else {
                Matrix matrix = new Matrix();     //创建Matrix矩阵
                //设置旋转度
                matrix.setRotate(90);
                Bitmap mbitmap = Bitmap.createBitmap(puBitmap, 0, 0, puBitmap.getWidth(), puBitmap.getHeight(), matrix, true);
                canvas.drawBitmap(mbitmap, new Rect(0, 0, mbitmap.getWidth(), mbitmap.getHeight()), getScaleIconRectF(), null);
            }
        }
    }

    /**
     * 左对齐绘制
     *
     * @param top           距离Text top
     * @param textHeight    Text height
     * */
    protected void textalignLeft(float left, float top, float textHeight, String content, Paint textPaint, Canvas canvas) {
        // Passes antiWhiteMode false, so the text is black and no background is filled.
        textalignLeft(left, top, textHeight, content, textPaint, canvas, false);
    }

    // antiWhiteMode 为 true 时反白绘制：黑底白字
    protected void textalignLeft(float left, float top, float textHeight, String content, Paint textPaint, Canvas canvas, boolean antiWhiteMode) {
        char[] textArr = content.toCharArray();
        int size = textArr.length;

        float w, h;
        w = this.width;
        h = this.height;
        // Quarter-turned elements are laid out on an upright bitmap, so width and height swap to
        // match it.
        if (rate == 90 || rate == 270) {
            w = this.height;
            h = this.width;
        }

        // The black rectangle is drawn before any glyph so the white text lands on top. The
        // caller's textPaint keeps the colour set here.
        if (antiWhiteMode) {
            textPaint.setColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, left + w, top + h, paint);
        } else {
            textPaint.setColor(Color.BLACK);
        }

        // RTL语言或内容包含高棉文的文本，整段绘制
        if (
                (MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(content))
                        && type == 1) {
            // Only type 1 takes this path, so bar code text (type 2) stays per character even in
            // RTL. The baseline sits a fifth of textHeight above the band bottom: top 0 and
            // textHeight 20 give y = 16.
            canvas.drawText(content,
                    left,
                    top + textHeight - textHeight / 5f,
                    textPaint);
            return;
        }

        for (int index = 0; index < size; index++) {
            String s = String.valueOf(textArr[index]);
            float fontWidth = getContentWhidth(textPaint, s);

            if (type == 2) { //条码
                canvas.drawText(s,
                        left,
                        top + textHeight - textHeight / 5f,
                        textPaint);
            } else {
                charLeft = left;
                drawChar(s,
                        canvas,
                        top,
                        textHeight,
                        textPaint);
            }

            // The advance is the glyph width plus the cell spacing scaled by AppUtil.scaleYY and
            // the label scale. For example, glyph 10, spacing 2 and both scales 1 give 12.
            left += fontWidth + textCellSpace * AppUtil.scaleYY * this.lb.scale;
        }
    }
}
