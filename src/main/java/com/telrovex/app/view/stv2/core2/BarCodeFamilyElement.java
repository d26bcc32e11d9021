/*
 * Builds a one-dimensional bar code element. init() encodes the content through B1d, lays the bars
 * and their digits out in an upright bitmap (tempImg), then calls rate(), which rotates that
 * bitmap into img. textPlace 1 puts the text band at the top, 2 at the bottom, and 0 leaves it
 * out. zoom() and cloneElement() rerun init() so the bitmap follows the new box. draw() stretches
 * img into the left/top/width/height box and adds the selection outline and resize icon from
 * FamilyElement.
 */
package com.telrovex.app.view.stv2.core2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

public class BarCodeFamilyElement extends FamilyElement {

    /**
     * Rotated bitmap that draw() stretches into the element box; rate() rebuilds it from tempImg,
     * so it stays null until an init() call gets past its early returns.
     */
    public Bitmap img;
    public Bitmap tempImg; // 文字 + 一维码图片

    /**
     * ZXing format resolved from the int bformat on every init() and passed to create1DImage.
     */
    public BarcodeFormat barcodeFormat;

    /**
     * Only bformat 2 is taken from the argument; any other value leaves bformat as the superclass
     * set it. The constructor does not call init(), so img stays null until the caller runs it.
     * The defaults are centred text (textMode 1) below the bars (textPlace 2), and empty content
     * falls back to "12345678".
     */
    public BarCodeFamilyElement(Context context, String _content, float width, float height, int bformat ,Label lb) {
        super(context, lb);

        // type 2 makes FamilyElement.textalignLeft draw each character straight onto the baseline
        // instead of going through drawChar.
        type = 2;

        if(bformat == 2){
            this.bformat = 2;
        }

        textMode = 1;
        textPlace = 2;

        Title = "一维码属性";

        if (TextUtils.isEmpty(_content)) {
            this._content = "12345678";
        } else {
            this._content = _content;
        }

        this.width = width;
        this.height = height;

        // 默认4号字
        this.fontIndex = 4;

    }

    @Override
    public void setFontSize() {
        // Example: if GlobalYY.fontSize[4] were 2, with lb.scale 1 and compressionRatio 2,
        // fontSize = 2 × 8 × 1 / 2 = 8. Math.abs makes a negative fontIndex pick the same entry as
        // its positive value.
        float noWhite = GlobalYY.fontSize[Math.abs(this.fontIndex)] * 8f * lb.scale / compressionRatio;
        this.fontSize = noWhite;
    }

    /*
     * 获取绘制的字体大小
     * */
    int getFontIndex(int contentLen, float xwidth, float height) {
        // The target is 30% of the shorter side. Each candidate is the content length times one
        // GlobalYY.fontSize entry, so 8 characters at size 3 give 24. The array, its full index
        // range and the target go to ArrayUtls.find, and its result is returned as the index.
        float minValue = Math.min(xwidth, height);

        float ww = minValue * 0.3f;
        float[] fontSizeInt = new float[GlobalYY.fontSize.length];
        for (int i = 0; i < fontSizeInt.length; i++) {
            fontSizeInt[i] = contentLen * GlobalYY.fontSize[i];
        }
        return ArrayUtls.find(fontSizeInt, 0, fontSizeInt.length - 1, ww);
    }

    private Paint reflashTextPaint(){
        // A new Paint is built on each init() so its style always mirrors the current font fields.
        // Bold, underline and strike-through are on for any nonzero value, and italic becomes a
        // fixed skew of -0.25.
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textPaint.setAntiAlias(true);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(Color.BLACK);

        textPaint.setFakeBoldText(fontBlod != 0);
        textPaint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f); //float类型参数，负数表示右斜，正数左斜
        textPaint.setUnderlineText(fontUnderline != 0);
        textPaint.setStrikeThruText(fontDelete != 0);

        return textPaint;
    }

    @Override
    public void init() {
        super.init();

        Paint textPaint = reflashTextPaint();

        // Band height is bottom minus top of the font metrics. The width of "5" serves as the
        // one-digit inset used by the bformat 6, 10 and 7 layouts.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        float fontHalfHeight = fontHeight / 2f;
        float fontWhidth = getContentWhidth(textPaint, "5");

        // 不显示文字
        if (textPlace == 0) {
            fontHeight = 0f;
        }

        if (TextUtils.isEmpty(_content)) {
            _content = "12345678";
        }

        barcodeFormat = B1d.getBarcodeFormatFromServerFormat(bformat);
        // The cast requires _context to be an Activity. An empty result ends init() early and
        // keeps whatever img and tempImg held before.
        String barCodeCont = B1d.getNewContentWithjudgeContentRule(bformat, (Activity) _context, _context,_content, false);

        if(barCodeCont.isEmpty()){
            return;
        }

        // The bitmap is sized in unscaled units and built upright. For 90 or 270 the box is
        // swapped here, so rotating the finished bitmap in rate() gives back the element's
        // on-screen shape.
        float nw = width / compressionRatio;
        float nh = height / compressionRatio;

        if (rate == 90 || rate == 270) {
            float temp = nw;
            nw = nh;
            nh = temp;
        }

        float w, h;
        Bitmap bitmap;

        // 先生成一维码图片
        bitmap = B1d.create1DImage(barCodeCont, 1, 1, barcodeFormat, 0);
        w = nw;
        h = nh;

        // A failed encode or a zero-sized box stops here, before a bitmap of that size is created.
        if (bitmap == null || w == 0 || h == 0) {
            return;
        }

        LogUtils.i("BarCodeElementYY", "BitmapW" + bitmap.getWidth() + "   BitmapH" + bitmap.getHeight() + "   w" + w + "   h" + h);

        tempImg = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempImg);

        // 位置计算，y 为文字区域的顶部
        float x = 0;
        float y = 0;
        // Example for textPlace 2 with h = 100 and fontHeight = 20: most formats get y = 80, with
        // bars in 0..80 and text from 80. bformat 5, 6, 7 and 10 reserve only half the band, so y
        // = 90. bformat 6 and 10 shift the bars right by one digit width, and 7 insets both sides.
        switch (textPlace) {
            // Text above: y stays 0, so the text starts at the top edge. The bars start one band
            // lower, or half a band lower for bformat 5, 6, 7 and 10.
            case 1:
                if (bformat == 6 || bformat == 10){
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(x + fontWhidth, fontHalfHeight, w, h),
                            null);
                }else if (bformat == 7){
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(x + fontWhidth, fontHalfHeight, w - fontWhidth, h),
                            null);
                }else if (bformat == 5){
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(x, fontHalfHeight, w, h),
                            null);
                }
                else {
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(x, fontHeight, w, h),
                            null);
                }
                break;
            case 2:
                if (bformat == 6 || bformat == 10){
                    y = h - fontHalfHeight;
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(x + fontWhidth, 0, w , y),
                            null);
                }else if (bformat == 7){
                    y = h - fontHalfHeight;
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(x + fontWhidth, 0, w - fontWhidth, y),
                            null);
                }else if (bformat == 5){
                    y = h - fontHalfHeight;
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(x, 0, w, y),
                            null);
                }else {
                    y = h - fontHeight;
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                            new RectF(x, 0, w, y),
                            null);
                }

                break;
            // Any other textPlace, including 0, gives the bars the whole bitmap.
            default:
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new RectF(x, 0, w, h),
                        null);
                break;
        }

        // Newlines are replaced before drawing. The printed digits are what B1d returned, not the
        // raw _content.
        String content = StringUtils.replaceNewlineCharacter(barCodeCont);

        if (textPlace > 0) {
            // For bformat 5, 6, 7 and 10, every textMode calls the same format-specific helper,
            // chosen only by whether textPlace is 2. textMode changes the alignment only for the
            // other formats.
            switch (textMode) {
                case 0: // 左对齐
                    if (bformat == 6 || bformat == 10){
                        if (textPlace == 2){
                            textalignEan_13Center(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignEan_13CenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else if (bformat == 5){
                        if (textPlace == 2){
                            textalignEan_8Center(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignEan_8CenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else if (bformat == 7){
                        if (textPlace == 2){
                            textalignUpc_ACenter(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignUpc_ACenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else {
                        textalignLeft(x, y, fontHeight, content, textPaint, canvas);
                    }
                    break;
                case 2: // 右对齐
                    if (bformat == 6 || bformat == 10){
                        if (textPlace == 2){
                            textalignEan_13Center(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignEan_13CenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else if (bformat == 5){
                        if (textPlace == 2){
                            textalignEan_8Center(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignEan_8CenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else if (bformat == 7){
                        if (textPlace == 2){
                            textalignUpc_ACenter(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignUpc_ACenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else {
                        textalignRight(x, y, fontHeight, content, textPaint, canvas);
                    }
                    break;
                case 1: // 居中
                    if (bformat == 6 || bformat == 10){
                        if (textPlace == 2){
                            textalignEan_13Center(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignEan_13CenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else if (bformat == 5){
                        if (textPlace == 2){
                            textalignEan_8Center(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignEan_8CenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else if (bformat == 7){
                        if (textPlace == 2){
                            textalignUpc_ACenter(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignUpc_ACenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else {
                        textalignCenter(x, y, fontHeight, content, textPaint, canvas);
                    }
                    break;
                case 3: // 分散对齐
                    if (bformat == 6 || bformat == 10){
                        if (textPlace == 2){
                            textalignEan_13Center(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignEan_13CenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else if (bformat == 5){
                        if (textPlace == 2){
                            textalignEan_8Center(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignEan_8CenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else if (bformat == 7){
                        if (textPlace == 2){
                            textalignUpc_ACenter(x, y, fontHeight, content, textPaint, canvas);
                        }else {
                            textalignUpc_ACenterXia(x, y, fontHeight, content, textPaint, canvas);
                        }
                    }else {
                        // The free width is spread evenly over the gaps between characters, with 8
                        // reserved for the italic slant. Example: w 200, text width 120,
                        // textCellSpace 2 and 9 characters give gaps 8 and offset (200 - 120 - 16)
                        // / 8 = 8.
                        int tempItalic = 0;
                        if (fontItalic == 1) {
                            tempItalic = 8;
                        }
                        int length = content.length();
                        float textWidth = this.getContentWhidth(textPaint, content);
                        float gaps = length - 1;
                        float offset = (w - textWidth - textCellSpace * gaps - tempItalic) / gaps;
                        textalignPP(x, y, fontHeight, content, textPaint, canvas, offset);
                    }
                    break;
            }
        }

        // 旋转图片
        rate(rate);
    }

    @Override
    public void rate(int rate) {
        // Always rotates from the upright tempImg, so rate is an absolute angle, not a step.
        // Repeating the current angle just rebuilds img.
        this.img = tempImg;

        Matrix matrix = new Matrix();

        if (img == null) {
            return;
        }
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);

        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // The box swaps only when the angle changes by a quarter turn, and it keeps its centre.
        // Example: left 10, top 20, width 100, height 40 has centre (60, 40); afterwards width is
        // 40, height 100, left 40 and top -10.
        int dif = Math.abs(rate - this.rate);

        if (dif == 90 || dif == 270) {
            PointF center = new PointF(left + width / 2f, top + height / 2f);

            float temp = this.width;
            this.width = this.height;
            this.height = temp;
            left = center.x - this.width / 2f;
            top = center.y - this.height / 2f;
        }
        this.rate = rate;
    }

    /**
     * Rebuilds the bitmap after the superclass resizes, since img is a fixed-size bitmap made for
     * the old box.
     */
    @Override
    public void zoom(float angle, float factor, float mx, float my) {
        super.zoom(angle, factor, mx, my);
        // 进行缩放
        init();
    }

    @Override
    public void draw(Canvas canvas, boolean isPrint) {
        super.draw(canvas, isPrint);

        if (img == null) {
            return;
        }

        // A nonzero orientation sets the absolute angle 90 on every draw. After the first call
        // this.rate is already 90, so the box no longer swaps.
        if(orientation != 0){
            rate(90);
        }

        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF dst = new RectF(left, top, (left + width), (top + height));
        canvas.drawBitmap(img, src, dst, null);

        drawExpansionBitmap(canvas);
    }

    @Override
    protected void cloneElement(Element fromLine, Element toLine) {
        super.cloneElement(fromLine, toLine);
        toLine.init();
    }
}
