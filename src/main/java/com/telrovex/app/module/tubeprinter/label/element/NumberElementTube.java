/*
 * Renders one entry of a numbered sequence as a label element. init() draws the text into an
 * unrotated bitmap (tempBitmap), rate() rotates it into img, and draw() stretches img over the
 * element box. The box is sized from the widest entry of the whole sequence and the font height,
 * so stepping index to another entry keeps the element size fixed. The constructor must create the
 * paint before setFontSize() and initContentAndSize(), since both read textPaint.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.ElementTube;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;

import java.io.Serializable;

public class NumberElementTube extends ElementTube implements Serializable {
    public Bitmap img;
    private NumberInfoBean numberInfoBean;
    /**
     * Position in the sequence whose text is shown; initContentAndSize() reads it into _content.
     */
    public int index = 0;
    protected TextPaint textPaint;

    public NumberElementTube(Context context, TubeLabel lb, NumberInfoBean numberInfoBean) {
        super(context, lb);
        this.Title = "序号属性";
        this.type = 15;
        this.scale = lb.scale;

        this.numberInfoBean = numberInfoBean;
        initTextPaint();
        setFontSize();
        initContentAndSize();
    }

    public NumberInfoBean getNumberInfoBean() {
        return numberInfoBean;
    }

    public void setNumberInfoBean(NumberInfoBean numberInfoBean) {
        this.numberInfoBean = numberInfoBean;
    }

    private void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
    }

    @Override
    public void setFontSize() {
        TubeLabel lb = (TubeLabel) this.lb;
        // Converts the label's printer font size to an index into FontSizeManager.FONT_SIZE, then
        // to pixels at the label scale.
        fontIndex = FontSizeManager.fontIndex(lb.printerFontSize);
        fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex], this.lb.scale);
        textPaint.setTextSize(fontSize);
    }

    @Override
    public void init() {
        super.init();
        textPaint.setTextSize(fontSize);
        initContentAndSize();

        // For 90 and 270 the box is already swapped, so swapping back gives the upright text
        // bitmap that rate() later turns.
        int imgw = (int) width, imgh = (int) height;
        int rw = imgw, rh = imgh;
        switch (rate) {
            case 90:
            case 270:
                int t = rw;
                rw = rh;
                rh = t;
                break;
        }
        Bitmap b1 = Bitmap.createBitmap(rw, rh, Bitmap.Config.ARGB_8888);
        Canvas c1 = new Canvas(b1);

        // Centres the text horizontally: a 100 px bitmap with 60 px of text starts drawing at x =
        // 20.
        float contentw = textPaint.measureText(_content);
        float x = (BigDecimalUtils.sub(b1.getWidth(), contentw));
        x = BigDecimalUtils.div(x, 2.0F);
        // The baseline sits at the ascent's magnitude, so the tops of the glyphs reach the
        // bitmap's top edge.
        c1.drawText(_content, x, getFontBaseLine(textPaint), textPaint);

        tempBitmap = b1;

        rate(this.rate);
    }

    @Override
    public void rate(int rate) {
        // The rotated image is built from tempBitmap with the angle held in this.rate after the
        // base call, so init() must have filled tempBitmap first.
        super.rate(rate);
        img = createRotateBitmap(tempBitmap, this.rate);
        if (Math.abs(this.rate - rate) == 90 || Math.abs(this.rate - rate) == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        this.rate = rate;
    }


    private void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float rotate, float x, float y) {

        Matrix matrix = new Matrix();
        int transX = bitmap.getWidth() / 2;
        int transY = bitmap.getHeight() / 2;
        matrix.postTranslate(-transX, -transY);
        matrix.postRotate(rotate);
        matrix.postTranslate(x + transX, y + transY);
        canvas.drawBitmap(bitmap, matrix, paint);

    }

    /*** 创建旋转后的Bitmap**/
    private Bitmap createRotateBitmap(Bitmap bitmap, float rotate) {

        Matrix matrix = new Matrix();
        matrix.postRotate(rotate, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    @Override
    public void zoom(float sx, float sy, float dx, float dy) {
    }

    @Override
    public void draw(Canvas canvas) {
        drawText(canvas);
        drawElementBorder(canvas);
    }

    private void drawText(Canvas canvas) {

        // Stretches the whole rotated bitmap onto the element box.
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF dst = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img, src, dst, null);

    }


    /**
     * 【方法名】 initContentAndSize
     * 【功能】 初始化内容和内容尺寸
     */
    public void initContentAndSize() {
        _content = numberInfoBean.getContentByIndex(index);
        // 根据旋转角度设置宽度和高度
        updateWidthHeight();
    }

    /**
     * 【方法名】 updateWidthHeight
     * 【功能】 根据旋转角度设置宽度和高度
     */
    private void updateWidthHeight() {
        // The width comes from the widest entry, not the current one; with an empty sequence the
        // text width is 0.
        float maxTextWidth = measureMaxTextWidth();
        float textHeight = getFontHeight(textPaint);
        if (rate == 0 || rate == 180) {
            width = maxTextWidth;
            height = textHeight;
        } else {
            width = textHeight;
            height = maxTextWidth;
        }
    }

    /**
     * 【方法名】 measureMaxTextWidth
     * 【功能】 测量顺序号列表中最长文字的宽度
     */
    private float measureMaxTextWidth() {
        // Entries "1", "10" and "100" give the width of "100", whichever index is shown.
        float maxTextWidth = 0;
        int size = numberInfoBean.getSize();
        for (int i = 0; i < size; i++) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(numberInfoBean.getContentByIndex(i)));
        }
        return maxTextWidth;
    }

    /**
     * 【方法名】 getFontMaxHeight
     * 【功能】 获取textPaint中文字内容的最大高度
     */
    private float getFontMaxHeight(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }

    /**
     * 【方法名】 getFontHeight
     * 【功能】 获取textPaint中文字内容的高度
     */
    private float getFontHeight(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so ascent -20 and descent 5 give a height of 25.
        return fm.descent - fm.ascent;
    }

    /**
     * 【方法名】 getFontBaseLine
     * 【功能】 获取textPaint中文字的基线位置
     */
    private float getFontBaseLine(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.abs(fm.ascent);
    }
}
