/*
 * Base for label-editor elements that adds selection drawing, per-type copying and
 * character-by-character text drawing on top of BaseElement; the numeric type field picks the
 * subclass (1 text, 2 barcode, 3 QR, 4 image, 9 time). clone() builds a new subclass instance
 * against the current lb and copies its fields one by one. clone(Label) swaps lb in for just that
 * call, so the copy belongs to another label. cloneElement(Label) makes a lighter copy with
 * default sizes that carries over mostly the position. textalignLeft is offered to subclasses for
 * drawing text, and draw gives selected elements a dashed outline.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.BaseElement;
import com.telrovex.app.view.stv.core.Label;

public class ElementYY extends BaseElement {
    /**
     * Dashed blue stroke, 3 px wide with 5-on/5-off dashes; only draw uses it, to outline a
     * selected element.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ElementYY(Context context, Label lb) {
        super(context, lb);
        mPaint.setColor(context.getResources().getColor(R.color.ZPTMainBlue));
        mPaint.setStrokeWidth(3);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }

    /**
     * This element's own lb is replaced before copying, so the copy is built against the new
     * label. This element's original label is restored afterwards.
     */
    public ElementYY clone(Label lb) throws CloneNotSupportedException {
        Label oldLb = this.lb;
        this.lb = lb;
        try {
            return clone();
        } finally {
            this.lb = oldLb;
        }
    }

    @Override
    public float getContentWhidth(Paint paint, String content) {
        // A null paint or null/empty text measures as 0, so callers can add the result to a
        // running x offset without further checks.
        if (paint == null || TextUtils.isEmpty(content)) {
            return 0;
        }
        return paint.measureText(content);
    }

    @Override
    public ElementYY clone() throws CloneNotSupportedException {
        super.clone();
        // Each case casts this to the subclass for that type value, creates a fresh instance with
        // its constructor and copies fields across. Any other type value returns this same object
        // rather than a copy.
        switch (type) {
            case 1:
                TextElementYY textElement = (TextElementYY) this;
                // The constructor gets the current lb, which clone(Label) has swapped for the
                // target label. Width and height are assigned again at the end, so the copy keeps
                // the source's exact size whatever the constructor made of them.
                TextElementYY te = new TextElementYY(_context, this._content, width, height, this.lb);
                te.entityId = entityId;
                te.inputMode = inputMode;
                te.textCellSpace = textCellSpace;
                te.dataSourceColIndex = dataSourceColIndex;
                te.dataSourceColName = textElement.dataSourceColName;
                te.textMode = textElement.textMode;

                te.top = textElement.top;
                te.left = textElement.left;
                te.scale = textElement.scale;
                te.autoBreak = textElement.autoBreak;
                te.textRowMode = textElement.textRowMode;
                te.textRowSpace = textElement.textRowSpace;
                te.familyName = textElement.familyName;
                te.typeface = textElement.typeface;
                te.fontBlod = textElement.fontBlod;
                te.fontUnderline = textElement.fontUnderline;
                te.fontDelete = textElement.fontDelete;
                te.fontIndex = textElement.fontIndex;
                te.rate = textElement.rate;
                te.fontItalic = textElement.fontItalic;
                te.isPrinter = textElement.isPrinter;
                te.ddStep = textElement.ddStep;
                te.isAntiWhite = textElement.isAntiWhite;
                te.foreground = textElement.foreground;
                te.width = this.width;
                te.height = this.height;
                return te;
            case 2:
                BarCodeElementYY barcodeElement = (BarCodeElementYY) this;
                // Sizes are divided by lb.scalingRatio to match constructors that multiply by it,
                // as QrCodeElementYY's does: width 300 with ratio 1.5 is passed as 200. The
                // width/height assignments below then replace whatever size the constructor
                // produced.
                BarCodeElementYY bc = new BarCodeElementYY(_context, _content, width / lb.scalingRatio, height / lb.scalingRatio, 0, lb);
                bc.entityId = barcodeElement.entityId;
                bc.scale = barcodeElement.scale;
                bc.top = barcodeElement.top;
                bc.left = barcodeElement.left;
                bc.width = barcodeElement.width;
                bc.height = barcodeElement.height;
                bc.bformat = barcodeElement.bformat;
                bc.fontDelete = barcodeElement.fontDelete;
                bc.dataSourceColIndex = barcodeElement.dataSourceColIndex;
                bc.inputMode = barcodeElement.inputMode;
                bc.dataSourceColName = barcodeElement.dataSourceColName;
                bc.textPlace = barcodeElement.textPlace;
                bc.fontBlod = barcodeElement.fontBlod;
                bc.dataSourceRowIndex = barcodeElement.dataSourceRowIndex;
                bc.familyName = barcodeElement.familyName;
                bc.barcodeFormat = barcodeElement.barcodeFormat;
                bc.textMode = barcodeElement.textMode;
                bc.ddStep = barcodeElement.ddStep;
                bc.fontIndex = barcodeElement.fontIndex;
                bc.fontUnderline = barcodeElement.fontUnderline;
                bc.typeface = barcodeElement.typeface;
                bc.rate = barcodeElement.rate;
                bc.fontItalic = barcodeElement.fontItalic;
                bc.isPrinter = barcodeElement.isPrinter;
                bc.textCellSpace = barcodeElement.textCellSpace;
                return bc;
            case 3:
                QrCodeElementYY qrcodeElement = (QrCodeElementYY) this;
                // Width and height are divided by scalingRatio and multiplied back in the
                // constructor, so with an unchanged ratio 300 goes to 200 and back to 300.
                // Position and size are also reassigned below.
                QrCodeElementYY qe = new QrCodeElementYY(_context, _content, qrcodeElement.left, qrcodeElement.top,
                        qrcodeElement.width / lb.scalingRatio, qrcodeElement.height / lb.scalingRatio, lb);
                qe.entityId = qrcodeElement.entityId;
                qe.scale = qrcodeElement.scale;
                qe.dataSourceRowIndex = qrcodeElement.dataSourceRowIndex;
                qe.ddStep = qrcodeElement.ddStep;
                qe.dataSourceColName = qrcodeElement.dataSourceColName;
                qe.dataSourceColIndex = qrcodeElement.dataSourceColIndex;
                qe.inputMode = qrcodeElement.inputMode;
                qe.isPrinter = qrcodeElement.isPrinter;
                qe.rate = qrcodeElement.rate;
                qe.barcodeType = qrcodeElement.barcodeType;
                qe.encoding = qrcodeElement.encoding;
                qe.left = qrcodeElement.left;
                qe.top = qrcodeElement.top;
                qe.width = qrcodeElement.width;
                qe.height = qrcodeElement.height;
                qe.errorCorrectionLevel = qrcodeElement.errorCorrectionLevel;
                qe.datamode = qrcodeElement.datamode;
                qe.isShowLogo = qrcodeElement.isShowLogo;
                return qe;
            case 4:
                ImageElementYY imageElement = (ImageElementYY) this;
                // URL-aware constructor: a null tempBitmap starts a download of imageUrlString,
                // otherwise the source bitmap is used directly.
                ImageElementYY ie = new ImageElementYY(_context, imageElement.tempBitmap,
                        imageElement.width,
                        imageElement.height,
                        imageElement.imageUrlString,
                        this.lb);
                ie.entityId = imageElement.entityId;
                ie.scale = imageElement.scale;
                ie.isPrinter = imageElement.isPrinter;
                ie.tempBitmap = imageElement.tempBitmap;
                ie.left = imageElement.left;
                ie.top = imageElement.top;
                ie.width = imageElement.width;
                ie.height = imageElement.height;
                ie.rate = imageElement.rate;
                ie.isblack = imageElement.isblack;
                return ie;
            case 9:
                TimeElementYY timeElement = (TimeElementYY) this;
                TimeElementYY timeYY = new TimeElementYY(_context, this._content, width, height, this.lb);
                timeYY.entityId = entityId;
                timeYY.textCellSpace = textCellSpace;
                timeYY.dataSourceColIndex = dataSourceColIndex;
                timeYY.dataSourceColName = timeElement.dataSourceColName;
                timeYY.textMode = timeElement.textMode;

                timeYY.top = timeElement.top;
                timeYY.left = timeElement.left;
                timeYY.scale = timeElement.scale;
                timeYY.autoBreak = timeElement.autoBreak;
                timeYY.textRowMode = timeElement.textRowMode;
                timeYY.textRowSpace = timeElement.textRowSpace;
                timeYY.familyName = timeElement.familyName;
                timeYY.typeface = timeElement.typeface;
                timeYY.fontBlod = timeElement.fontBlod;
                timeYY.fontDelete = timeElement.fontDelete;
                timeYY.fontIndex = timeElement.fontIndex;
                timeYY.fontUnderline = timeElement.fontUnderline;
                timeYY.rate = rate;
                timeYY.fontItalic = timeElement.fontItalic;
                timeYY.isPrinter = timeElement.isPrinter;
                timeYY.ddStep = timeElement.ddStep;
                timeYY.date_format = timeElement.date_format;
                timeYY.timedeviation = timeElement.timedeviation;
                timeYY.datedeviation = timeElement.datedeviation;
                timeYY.time_format = timeElement.time_format;

                timeYY.width = this.width;
                timeYY.height = this.height;
                return timeYY;
        }
        // Fallback for any type without a case: the caller gets this element itself, so edits to
        // the "copy" change the original.
        return this;
    }



    /**
     * Builds a new element for label lb without declaring CloneNotSupportedException. Text,
     * barcode and QR copies get fixed default sizes (200x50, 400x200, 200x200) and keep only the
     * source position. Image copies keep size, bitmap, URL, print flag and rotation value. Type 9
     * and any other type return this itself.
     */
    public ElementYY cloneElement(Label lb) {
        switch (type) {
            case 1:
                TextElementYY textElement = (TextElementYY) this;
                TextElementYY te = new TextElementYY(_context, this._content, 200, 50, lb);
                te.top = textElement.top;
                te.left = textElement.left;
                return te;
            case 2:
                BarCodeElementYY barcodeElement = (BarCodeElementYY) this;
                BarCodeElementYY bc = new BarCodeElementYY(_context, _content, 400, 200,
                        1, lb);
                bc.top = barcodeElement.top;
                bc.left = barcodeElement.left;
                return bc;
            case 3:
                QrCodeElementYY qrcodeElement = (QrCodeElementYY) this;
                // The 100f, 100f position is replaced by the source's left and top on the next
                // lines; 200x200 is multiplied by lb.scalingRatio inside the constructor.
                QrCodeElementYY qe = new QrCodeElementYY(_context, _content, 100f, 100f, 200, 200, lb);
                qe.left = qrcodeElement.left;
                qe.top = qrcodeElement.top;
                return qe;
            case 4:
                ImageElementYY imageElement = (ImageElementYY) this;
                ImageElementYY ie = new ImageElementYY(_context, imageElement.tempBitmap,
                        imageElement.width,
                        imageElement.height, lb);
                ie.isPrinter = imageElement.isPrinter;
                ie.imageUrlString = imageElement.imageUrlString;
                ie.tempBitmap = imageElement.tempBitmap;
                ie.left = imageElement.left;
                ie.top = imageElement.top;
                ie.rate = imageElement.rate;
                return ie;

        }
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // Only a selected element gets the outline; a corner radius of 0 makes drawRoundRect a
        // plain rectangle over the element's bounds.
        if (isselected) {
            RectF rectF = new RectF(left, top, left + width, top + height);
            canvas.drawRoundRect(rectF, 0, 0, mPaint);
        }
    }

    /**
     * Same as the full overload with is=false, giving black text with no background box.
     */
    protected void textalignLeft(float _left, float extraWidth, float extraHeight, String str, Paint paint, Canvas canvas) {
        textalignLeft(_left, extraWidth, extraHeight, str, paint, canvas, false);
    }

    /**
     * Draws str starting at x = _left, vertically centred within height; is=true first paints a
     * black box and draws white text on it. The paint's colour is overwritten, so the caller's
     * paint ends up black or white after this call.
     */
    protected void textalignLeft(float _left, float extraWidth, float extraHeight, String str, Paint paint, Canvas canvas, boolean is) {
        char[] astr = str.toCharArray();
        int len = astr.length;
        // The inverse box is sized from width and height divided by compressionRatio, while the
        // text below is centred on the undivided height.
        float _w = width / compressionRatio;
        float _h = height / compressionRatio;
        // 字符反白：黑底白字
        if (is) {
            paint.setColor(Color.WHITE);
            Paint paintBg = new Paint();
            paintBg.setColor(Color.BLACK);
            paintBg.setStyle(Paint.Style.FILL);
            canvas.drawRect(_left, 0, _left + _w, _h, paintBg);
        } else {
            paint.setColor(Color.BLACK);
        }
        // For text elements (type 1), RTL locales and Khmer text are drawn as one string, leaving
        // glyph order and shaping to Canvas.drawText. Other element types are still drawn char by
        // char.
        boolean isRTL = MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(str);
        // 非RTL或非文字元素时逐字符绘制
        if (!isRTL || type != 1) {
            for (int i = 0; i < len; i++) {
                String s = String.valueOf(astr[i]);
                float w = getContentWhidth(paint, s);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // Offset that puts the glyph's vertical midpoint on height/2: with top -20 and
                // bottom 5, baseY = 25/2 - 5 = 7.5, so for height 50 the baseline is at 32.5.
                float baseY = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
                canvas.drawText(s, _left, height / 2 + baseY, paint);
                // Advance by the char's width plus spacing of textCellSpace*8 scaled by lb.scale;
                // textCellSpace 1 and scale 0.5 add 4 px per char.
                _left += w + ((textCellSpace * 8) * lb.scale);
            }
        } else {
            // Whole-string path: no letter spacing is applied, and the baseline is simply (height
            // + extraHeight) / 2.
            canvas.drawText(str, _left, (height + extraHeight) / 2, paint);
        }
    }
}
