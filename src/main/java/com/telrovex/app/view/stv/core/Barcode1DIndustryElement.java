/*
 * Builds and draws a one-dimensional barcode element on a label. init() maps bformat to a zxing
 * BarcodeFormat and normalises the content with changecontent(), which clears isCodedFormat
 * whenever it has to pad, cut or replace characters. It then sizes the element with
 * resetSizeByCurrent() and renders the barcode and its human-readable text into tempImg. rate()
 * derives img from tempImg by rotation, and draw() scales img into the element rectangle. zoom()
 * and reduceFontSizeToFit() step fontIndex down through Global.fontSize, and setFontSize() turns
 * that index into fontSize, which every text measurement here depends on.
 */
package com.telrovex.app.view.stv.core;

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
import com.telrovex.app.R;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

public class Barcode1DIndustryElement extends IndustryElement {
    /**
     * img is the rotated bitmap that draw() paints; tempImg is the unrotated render from init()
     * that rate() always rotates from.
     */
    public Bitmap img, tempImg;//图片信息
    public BarcodeFormat barcodeFormat;//barcode码格式
    /**
     * Content after changecontent() normalisation; this is what is encoded, measured for minimum
     * size and printed under or over the bars.
     */
    public String formatContent;
    /**
     * Reset to true at the start of changecontent() and set false whenever content had to be
     * altered to fit the format; draw() then overlays errorBitmap.
     */
    public boolean isCodedFormat = true;
    private boolean isShowErrorCode = true;

    public boolean isShowErrorCode() {
        return isShowErrorCode;
    }

    public void setShowErrorCode(boolean showErrorCode) {
        isShowErrorCode = showErrorCode;
    }


    /**
     * bformat is only overwritten for format 0 or 2; any other value leaves the superclass value
     * in place. Size comes from ex/ey, and the font index is chosen from the label's dimensions
     * with a length factor of 2.
     */
    public Barcode1DIndustryElement(Context context, String content, float ex, float ey, int format, Label label) {
        super(context, label);
        type = 2;
        if (format == 2) {
            bformat = 2;
        } else if (format == 0) {
            bformat = 0;
        }
        Title = "一维码属性";
        _content = content;
        formatContent = _content;
        width = ex;
        height = ey;
        fontIndex = getFontIndex(2, label.Width, label.Height);
        textMode = 1;
        setFontSize();
    }

    /**
     * 最初添加内容时，设置默认的文字大小
     *
     * @param content
     * @param format
     * @param textHeight
     */
    public Barcode1DIndustryElement(Context context, String content, int format, Label label, float textHeight) {
        // Unlike the other constructor, width and height are derived here from the text height
        // rather than passed in.
        super(context, label);
        type = 2;
        if (format == 2) {
            bformat = 2;
        } else if (format == 0) {
            bformat = 0;
        }
        Title = "一维码属性";
        _content = content;
        calcElementSizeByContent(textHeight);
        textMode = 1;
    }

    /**
     * Math.abs lets a negative fontIndex still address the table; dividing by compressionRatio
     * keeps fontSize in the same space as width and height, which init() also divides by
     * compressionRatio.
     */
    @Override
    public void setFontSize() {
        fontSize = Global.fontSize[Math.abs(fontIndex)] * 8.0F * lb.scale / compressionRatio;
        LogUtils.i("be", "fontSize:" + fontSize);
    }

    /**
     * Picks the largest table size whose line height (bottom minus top) does not exceed
     * textHeight. The element is then three line heights tall and 1.5 times the content width
     * wide.
     */
    private void calcElementSizeByContent(float textHeight) {
        Paint mTextPaint = createTextPaint();
        int index = 0;
        for (int i = 0; i < Global.fontSize.length; i++) {
            mTextPaint.setTextSize(Global.fontSize[i] * 8.0F * lb.scale);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            if (fm.bottom - fm.top > textHeight) {
                // The first size that is too tall stops the scan and the previous index is kept;
                // if index 0 is already too tall, Math.max keeps 0.
                index = Math.max(0, i - 1);
                break;
            }
        }

        // If no size exceeds textHeight, the loop never breaks and index stays 0, so the smallest
        // size is used.
        fontIndex = index;
        setFontSize();
        mTextPaint.setTextSize(fontSize);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        height = (fm.bottom - fm.top) * 3;
        width = mTextPaint.measureText(_content) * 1.5f;
    }

    /**
     * 计算该文本在该条码长度下文字尺寸的下标
     *
     * @param contentLength //内容长度系数
     * @param ex            //当前宽度
     * @param ey            //当前高度
     * @return
     */
    int getFontIndex(int contentLength, float ex, float ey) {
        // The target is 30% of the shorter side. For example, a 100 by 60 label gives 18, which is
        // searched against contentLength times each table entry.
        float tmp = ex > ey ? ey : ex;
        tmp = tmp * 0.3f;
        int len = Global.fontSize.length;
        float[] data = new float[len];

        for (int i = 0; i < len; i++) {
            data[i] = contentLength * Global.fontSize[i];
        }
        return ArrayUtls.find(data, 0, data.length - 1, tmp);
    }

    /**
     * 返回1D Barcode Paint
     *
     * @return
     */
    private Paint createTextPaint() {
        // Text style flags are ints where 0 means off; a non-zero fontItalic gives a -0.25 skew.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setTextSize(fontSize);
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(fontBlod == 0 ? false : true);
        paint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        paint.setUnderlineText(fontUnderline == 0 ? false : true);
        paint.setStrikeThruText(fontDelete == 0 ? false : true);
        return paint;
    }

    /**
     * Only grows the element. Each side becomes the larger of its current value and a minimum of 3
     * mm, plus one line height when text is shown; when there is content, the minimum width is the
     * measured text width instead of 3 mm.
     */
    public void resetSizeByCurrent() {
        setFontSize();
        Paint textPaint = createTextPaint();
        float mindw = getPixBymm(3.0F);
        float mindh = getPixBymm(3.0F);

        if (!TextUtils.isEmpty(formatContent)) {

            if (textPlace != 0) {
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                mindh += fm.bottom - fm.top;
            }

            mindw = textPaint.measureText(formatContent);
        }
        // At 90 or 270 degrees width and height hold the rotated box, so the text-width minimum
        // applies to height and the text-height minimum to width.
        if (rate == 90 || rate == 270) {
            width = Math.max(this.width, mindh);
            height = Math.max(this.height, mindw);
        } else {
            width = Math.max(this.width, mindw);
            height = Math.max(this.height, mindh);
        }
    }

    /**
     * Order matters: the format and content are settled first, then the size, then the bitmap is
     * rendered at that size, and rate() produces img last.
     */
    @Override
    public void init() {
        super.init();
        Paint textPaint = createTextPaint();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // baseX is half a line height and baseY is the width of one digit "5"; the EAN and UPC
        // layouts use them as margins for digits printed outside the bars.
        float baseX = textHeight / 2;
        float baseY = getContentWhidth(textPaint, "5");
        if (textPlace == 0)
            textHeight = 0;

        // Empty content is replaced in the field itself, so later measurements and saves see the
        // default.
        if (TextUtils.isEmpty(_content))
            _content = "12345678";
        String con = _content;
        // bformat values above 7 fall through the switch's empty default, so this block is the
        // only place that gives them CODE_128.
        if (bformat > 7) {
            barcodeFormat = BarcodeFormat.CODE_128;
            con = changecontent(3, _content);
        }
        switch (bformat) {
            case 0:
                barcodeFormat = BarcodeFormat.CODE_128;
                con = changecontent(3, _content);
                break;
            case 1:
                barcodeFormat = BarcodeFormat.ITF;
                con = changecontent(1, _content);
                break;
            case 2:
                barcodeFormat = BarcodeFormat.CODE_39;
                con = changecontent(2, _content);
                break;
            case 3:
                barcodeFormat = BarcodeFormat.CODE_128;
                con = changecontent(3, _content);
                break;
            case 4:
                barcodeFormat = BarcodeFormat.CODABAR;
                con = changecontent(4, _content);
                break;
            case 5:
                barcodeFormat = BarcodeFormat.EAN_8;
                con = changecontent(5, _content);
                break;
            case 6:
                barcodeFormat = BarcodeFormat.EAN_13;
                con = changecontent(6, _content);
                break;
            case 7:
                barcodeFormat = BarcodeFormat.UPC_A;
                con = changecontent(7, _content);
                break;
            default:
                break;
        }
        formatContent = con;
        resetSizeByCurrent();

        // The bitmap is rendered unrotated, so at 90 or 270 degrees the stored box dimensions are
        // swapped back before allocation.
        float w = width / compressionRatio;
        float h = height / compressionRatio;
        if (rate == 90 || rate == 270) {
            float sd = w;
            w = h;
            h = sd;
        }
        // If generation returns null, init() stops here and img keeps whatever bitmap it held
        // before.
        Bitmap barcode = B1d.create1DImage(con, 1, 1, barcodeFormat, 0);

        if (barcode == null)
            return;
        Bitmap newImg = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_4444);
        if (newImg != null) {
            tempImg = newImg;
        }
        Canvas dc = new Canvas(tempImg);
        // 文字绘制的起始纵坐标
        float textTop;
        // textPlace 1 reserves space at the top for text (textTop 0), 2 reserves it at the bottom,
        // and anything else fills the whole bitmap with bars.
        switch (textPlace) {
            case 1:
                // EAN-13 shifts the bars right by one digit width, UPC-A insets both sides, and
                // EAN-8 uses the full width; these three types reserve only baseX (half a line)
                // rather than textHeight.
                if (bformat == 6)
                    dc.drawBitmap(barcode, new Rect(0, 0, barcode.getWidth(), barcode.getHeight()), new RectF(0 + baseY, baseX, w, h), null);
                else if (bformat == 7)
                    dc.drawBitmap(barcode, new Rect(0, 0, barcode.getWidth(), barcode.getHeight()), new RectF(0 + baseY, baseX, w - baseY, h), null);
                else if (bformat == 5)
                    dc.drawBitmap(barcode, new Rect(0, 0, barcode.getWidth(), barcode.getHeight()), new RectF(0, baseX, w, h), null);
                else
                    dc.drawBitmap(barcode, new Rect(0, 0, barcode.getWidth(), barcode.getHeight()), new RectF(0, textHeight, w, h), null);
                textTop = 0;
                break;
            case 2:
                // textTop records where the text band starts so the text helpers can place text
                // below the bars.
                if (bformat == 6) {
                    dc.drawBitmap(barcode, new Rect(0, 0, barcode.getWidth(), barcode.getHeight()), new RectF(0 + baseY, 0, w, h - baseX), null);
                    textTop = h - baseX;
                } else if (bformat == 7) {
                    dc.drawBitmap(barcode, new Rect(0, 0, barcode.getWidth(), barcode.getHeight()), new RectF(0 + baseY, 0, w - baseY, h - baseX), null);
                    textTop = h - baseX;
                } else if (bformat == 5) {
                    dc.drawBitmap(barcode, new Rect(0, 0, barcode.getWidth(), barcode.getHeight()), new RectF(0, 0, w, h - baseX), null);
                    textTop = h - baseX;
                } else {
                    dc.drawBitmap(barcode, new Rect(0, 0, barcode.getWidth(), barcode.getHeight()), new RectF(0, 0, w, h - textHeight), null);
                    textTop = h - textHeight;
                }
                break;
            default:
                dc.drawBitmap(barcode, new Rect(0, 0, barcode.getWidth(), barcode.getHeight()), new RectF(0, 0, w, h), null);
                textTop = 0;
                break;
        }
        String text = StringUtils.replaceNewlineCharacter(formatContent);

        // EAN-13, EAN-8 and UPC-A ignore textMode: every mode routes them to the same
        // type-specific helper, whose variant is chosen by textPlace.
        if (textPlace > 0) {
            switch (textMode) {
                case 0: //左
                    if (bformat == 6) {
                        if (textPlace == 2)
                            textalignEan_13Center(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignEan_13CenterXia(0, textTop, textHeight, text, textPaint, dc);
                    } else if (bformat == 5) {
                        if (textPlace == 2)
                            textalignEan_8Center(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignEan_8CenterXia(0, textTop, textHeight, text, textPaint, dc);

                    } else if (bformat == 7) {
                        if (textPlace == 2)
                            textalignUpc_ACenter(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignUpc_ACenterXia(0, textTop, textHeight, text, textPaint, dc);
                    } else {
                        textalignLeft(0, textTop, textHeight, text, textPaint, dc);
                    }
                    break;
                case 1://中
                    if (bformat == 6) {
                        if (textPlace == 2)
                            textalignEan_13Center(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignEan_13CenterXia(0, textTop, textHeight, text, textPaint, dc);
                    } else if (bformat == 5) {
                        if (textPlace == 2)
                            textalignEan_8Center(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignEan_8CenterXia(0, textTop, textHeight, text, textPaint, dc);

                    } else if (bformat == 7) {
                        if (textPlace == 2)
                            textalignUpc_ACenter(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignUpc_ACenterXia(0, textTop, textHeight, text, textPaint, dc);
                    } else {
                        textalignCenter(0, textTop, textHeight, text, textPaint, dc);
                    }
                    break;
                case 2://右
                    if (bformat == 6) {
                        if (textPlace == 2)
                            textalignEan_13Center(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignEan_13CenterXia(0, textTop, textHeight, text, textPaint, dc);
                    } else if (bformat == 5) {
                        if (textPlace == 2)
                            textalignEan_8Center(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignEan_8CenterXia(0, textTop, textHeight, text, textPaint, dc);

                    } else if (bformat == 7) {
                        if (textPlace == 2)
                            textalignUpc_ACenter(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignUpc_ACenterXia(0, textTop, textHeight, text, textPaint, dc);
                    } else {
                        textalignRight(0, textTop, textHeight, text, textPaint, dc);
                    }
                    break;
                case 3:
                    if (bformat == 6) {
                        if (textPlace == 2)
                            textalignEan_13Center(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignEan_13CenterXia(0, textTop, textHeight, text, textPaint, dc);
                    } else if (bformat == 5) {
                        if (textPlace == 2)
                            textalignEan_8Center(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignEan_8CenterXia(0, textTop, textHeight, text, textPaint, dc);

                    } else if (bformat == 7) {
                        if (textPlace == 2)
                            textalignUpc_ACenter(0, textTop, textHeight, text, textPaint, dc);
                        else
                            textalignUpc_ACenterXia(0, textTop, textHeight, text, textPaint, dc);
                    } else {
                        // Mode 3 spreads characters across the full width; an italic font reserves
                        // 8 extra pixels for the skew.
                        int a = 0;
                        if (fontItalic == 1) {
                            a = 8;
                        }
                        // Gap = (w - text width - (n-1)*textCellSpace - a) / (n-1). For example, w
                        // 200, text width 120, 5 characters, textCellSpace 2 and no italic gives
                        // (200 - 120 - 8) / 4 = 18.
                        float cellSpace = (w - getContentWhidth(textPaint, text) - (text.length() - 1) * textCellSpace - a) / (text.length() - 1);
                        textalignPP(0, textTop, textHeight, text, textPaint, dc, cellSpace);
                    }
                    break;
                default:
                    break;

            }

        }
        // Passing the current rate rotates the fresh tempImg into img; because the angle is
        // unchanged, the box is not swapped again.
        rate(rate);
    }

    /**
     * Always rotates from tempImg, so repeated calls do not compound the rotation.
     */
    @Override
    public void rate(int degrees) {
        img = tempImg;
        if (img == null)
            return;
        Matrix m = new Matrix();
        m.setRotate(degrees, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
        // The box swaps only when the change is a quarter turn: 0 to 90 swaps, but 90 to 270 (a
        // difference of 180) does not. The swap keeps the centre fixed.
        int bj = Math.abs(degrees - rate);
        if (bj == 90 || bj == 270) {
            PointF point = new PointF(left + width / 2, top + height / 2);
            float tempeint = width;
            width = height;
            height = tempeint;
            left = point.x - width / 2;
            top = point.y - height / 2;
        }
        // Must come after the difference is taken, which depends on the old angle.
        rate = degrees;
    }

    /**
     * After the superclass resizes the box, the font is shrunk if the raw content no longer fits
     * the new width.
     */
    @Override
    public void zoom(float fixedPointValueX, float fixedPointValueY, float scaleX, float scaleY) {
        super.zoom(fixedPointValueX, fixedPointValueY, scaleX, scaleY);
        reduceFontSizeToFit();
    }

    /**
     * Same rules as resetSizeByCurrent(), but measured with the smallest table size, the raw
     * _content and no compressionRatio or rotation swap; returns {width, height}.
     */
    @Override
    public float[] getMinSizes() {
        Paint textPaint = createTextPaint();
        textPaint.setTextSize(Global.fontSize[0] * 8.0F * lb.scale);
        float mindw = getPixBymm(3.0F);
        float mindh = getPixBymm(3.0F);

        if (!TextUtils.isEmpty(_content)) {

            if (textPlace != 0) {
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                mindh += fm.bottom - fm.top;
            }

            mindw = textPaint.measureText(_content);
        }
        return new float[]{mindw, mindh};
    }

    /**
     * The bitmap is stretched to the element rectangle regardless of its pixel size.
     */
    @Override
    public void draw(Canvas canvas, boolean isModel) {
        if (img == null)
            return;
        Rect rtf = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF rtt = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img, rtf, rtt, null);

        // The error marker is drawn at its own pixel size, centred on the element, and only
        // outside model mode when the content was altered and the display is enabled.
        if (!isCodedFormat && !isModel && isShowErrorCode) {
            Rect rtf0 = new Rect(0, 0, errorBitmap.getWidth(), errorBitmap.getHeight());
            float newW = rtf0.width();
            float newH = rtf0.height();
            float lt = this.left + (width - newW) / 2;
            float tp = this.top + (height - newH) / 2;
            float rt = lt + newW;
            float bm = tp + newH;
            RectF rt3 = new RectF(lt, tp, rt, bm);
            canvas.drawBitmap(errorBitmap, rtf0, rt3, null);
        }
        super.draw(canvas, isModel);
    }

    /**
     * Returns the string to encode for a format code (1 ITF, 2 CODE_39, 3 CODE_128, 4 CODABAR, 5
     * EAN_8, 6 EAN_13, 7 UPC_A) and sets isCodedFormat false whenever the input had to be changed.
     */
    public String changecontent(int barformat, String _content) {
        String con = _content;
        isCodedFormat = true;
        switch (barformat) {
            // ITF needs an even digit count, so a leading 0 is added when needed: "123" becomes
            // "0123". Non-digits become 0 first.
            case 1:
                if (FormatUtil.isNumeric(_content)) {
                    int lengthData = _content.length();
                    if (lengthData % 2 == 1) {
                        _content = "0" + _content;
                    }
                    con = _content;
                } else {
                    String x = replaceLettersWithZero(_content);
                    x = replaceWithZero(x);
                    if (x.length() % 2 == 1) {
                        x = "0" + x;
                    }
                    con = x;
                    isCodedFormat = false;
                }
                break;
            case 2:
                // Cases 2 to 4 test the field this._content, not the parameter; init() always
                // passes the field, so both are the same there.
                if (!FormatUtil.isRegular(this._content, "^[A-Za-z0-9 \\+\\-*/%\\$\\.]+$")) {
                    con = replaceWithZero(this._content);
                    isCodedFormat = false;
                }
                break;
            case 3:
                // CODE_128 accepts any 7-bit ASCII; other characters are replaced by 0.
                if (!FormatUtil.isRegular(this._content, "^[\\x00-\\x7f]+$")) {
                    con = replaceWithZero(this._content);
                    isCodedFormat = false;
                }
                break;
            case 4:
                // Valid Codabar is an optional symbol, a start letter A to D, digits, a stop
                // letter A to D and an optional symbol; anything else becomes digits wrapped in
                // "A" start and stop characters.
                if (!FormatUtil.isRegular(this._content, "^[\\-\\:\\/\\.\\+\\$]?[A-D]{1}[0-9]+[A-D]{1}[\\-\\:\\/\\.\\+\\$]?$")) {
                    String x = replaceLettersWithZero(_content);
                    x = replaceWithZero(x);
                    con = "A" + x + "A";
                    isCodedFormat = false;
                }
                break;
            case 5:
                // Cut or pad to 7 digits, then append the check digit computed from them.
                con = interceptData(_content, 7, R.string.neb_ean8_7);
                if (FormatUtil.isNumeric(con)) {
                    int a = 0;
                    int b = 0;
                    for (int i = 1; i < 8; i++) {
                        if (i % 2 == 1) {
                            a += Integer.valueOf(con.substring(i - 1, i));
                            continue;
                        }

                        b += Integer.valueOf(con.substring(i - 1, i));
                    }
                    // Odd positions weigh 3 and even positions 1. For "1234567", a = 16 and b =
                    // 12, giving 60; 10 - 0 = 10, and the % 10 below turns that into 0, so the
                    // result is "12345670".
                    int result = 10 - ((a * 3 + b) % 10);
                    con = con + String.valueOf(result % 10);
                } else {
                    String x = replaceWithZero(this._content);
                    x = interceptData(x, 7, R.string.neb_ean8_7);
                    int a = 0;
                    int b = 0;
                    for (int i = 1; i < 8; i++) {
                        if (i % 2 == 1) {
                            a += Integer.valueOf(x.substring(i - 1, i));
                            continue;
                        }

                        b += Integer.valueOf(x.substring(i - 1, i));
                    }
                    int result = 10 - ((a * 3 + b) % 10);
                    con = x + String.valueOf(result % 10);
                    isCodedFormat = false;
                }

                break;
            case 6:
                // Cut or pad to 12 digits, then append the check digit.
                con = interceptData(_content, 12, R.string.neb_ean13_12);
                if (FormatUtil.isNumeric(con)) {
                    int a = 0;
                    int b = 0;
                    for (int i = 1; i < 13; i++) {
                        if (i % 2 == 1) {
                            a += Integer.valueOf(con.substring(i - 1, i));
                            continue;
                        }

                        b += Integer.valueOf(con.substring(i - 1, i));
                    }
                    // Here even positions carry weight 3. For "123456789012", a = 26 and b = 22,
                    // giving 26 + 66 = 92, so the check digit is 10 - 2 = 8 and the result is
                    // "1234567890128".
                    int result = 10 - ((a + b * 3) % 10);
                    con = con + String.valueOf(result % 10);
                } else {
                    String x = replaceWithZero(this._content);
                    x = interceptData(x, 12, R.string.neb_ean13_12);
                    int a = 0;
                    int b = 0;
                    for (int i = 1; i < 13; i++) {
                        if (i % 2 == 1) {
                            a += Integer.valueOf(x.substring(i - 1, i));
                            continue;
                        }

                        b += Integer.valueOf(x.substring(i - 1, i));
                    }
                    int result = 10 - ((a + b * 3) % 10);
                    con = x + String.valueOf(result % 10);
                    isCodedFormat = false;
                }

                break;
            case 7:
                // Cut or pad to 11 digits, then append the check digit.
                con = interceptData(_content, 11, R.string.neb_upc_11);
                if (FormatUtil.isNumeric(con)) {
                    int a = 0;
                    int b = 0;
                    for (int i = 1; i < 12; i++) {
                        if (i % 2 == 1) {
                            a += Integer.valueOf(con.substring(i - 1, i));
                            continue;
                        }
                        b += Integer.valueOf(con.substring(i - 1, i));
                    }
                    // For "01234567890", a = 20 and b = 25, giving 85, so the check digit is 5 and
                    // the result is "012345678905".
                    int result = 10 - ((a * 3 + b) % 10);
                    con = con + String.valueOf(result % 10);
                } else {
                    String x = replaceWithZero(this._content);
                    x = interceptData(x, 11, R.string.neb_upc_11);
                    int a = 0;
                    int b = 0;
                    for (int i = 1; i < 12; i++) {
                        if (i % 2 == 1) {
                            a += Integer.valueOf(x.substring(i - 1, i));
                            continue;
                        }
                        b += Integer.valueOf(x.substring(i - 1, i));
                    }
                    int result = 10 - ((a * 3 + b) % 10);
                    con = x + String.valueOf(result % 10);
                    isCodedFormat = false;
                }
                break;
            default:
                break;
        }
        return con;
    }

    /**
     * Short input is padded with trailing zeros and flagged. Input exactly one character too long
     * is assumed to carry its own check digit, which is dropped without flagging; longer input is
     * cut and flagged. Letters then become 0.
     */
    String interceptData(String _content, int lengthCut, int hint) {
        String con = _content;
        if (_content.length() < lengthCut) {
            for (int i = _content.length(); i < lengthCut; i++) {
                con = con + "0";
                isCodedFormat = false;
            }
        } else if (_content.length() == lengthCut + 1) {
            con = _content.substring(0, lengthCut);
        } else if (_content.length() > lengthCut + 1) {
            con = _content.substring(0, lengthCut);
            isCodedFormat = false;
        }
        return replaceLettersWithZero(con);
    }

    /**
     * Only letters become '0'; punctuation and other characters pass through unchanged.
     */
    public String replaceLettersWithZero(String input) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);
            if (Character.isLetter(currentChar)) {
                result.append('0');
            } else {
                result.append(currentChar);
            }
        }
        return result.toString();
    }

    /**
     * Every character that is not a digit, letters included, becomes '0', so the output length
     * always equals the input length.
     */
    public String replaceWithZero(String input) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);
            if (Character.isDigit(currentChar)) {
                result.append(currentChar);
            } else {
                result.append('0');
            }
        }
        return result.toString();
    }

    /**
     * Measures the raw _content at the current font size, not formatContent.
     */
    public boolean isReduce() {
        Paint textPaint = createTextPaint();
        float mindw = textPaint.measureText(_content);
        return mindw >= width;
    }

    /**
     * Steps fontIndex down one table entry at a time until the raw content fits the width,
     * updating fontSize each time. If nothing fits, both are left at index 0.
     */
    public int reduceFontSizeToFit() {
        Paint textPaint = createTextPaint();
        float mindw = textPaint.measureText(_content);
        if (mindw > width) {
            if (fontIndex > 0) {
                for (int i = fontIndex - 1; i >= 0; i--) {
                    fontIndex = i;
                    setFontSize();
                    textPaint.setTextSize(fontSize);
                    mindw = textPaint.measureText(_content);
                    if (mindw <= width) {
                        return fontIndex;
                    }
                }
            }
            // Reached when even index 0 is too wide, or when fontIndex was already 0 and the text
            // did not fit.
            return fontIndex;
        } else {
            return fontIndex;
        }
    }
}
