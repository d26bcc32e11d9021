/*
 * Turns the element's text into a 2D code bitmap sized to the element, optionally with a caption
 * line above or below it, and keeps width and height consistent with the chosen symbology and
 * rotation. draw() only pastes img2d, and only init() builds img2d, so init() has to run again
 * after any change to content, encoding, text settings, size or rate. rate(), zoom(), resetSize()
 * and changeSize() edit width and height, which are stored already swapped at 90 and 270 degrees.
 * For that reason the code reads the upright width as width when rate is a multiple of 180 and as
 * height otherwise, and PDF417 is held to a 4:1 ratio throughout.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.app.view.stv.tool.Global;

/**
 * 2D bar code, QR code class
 */

public class Barcode2DIndustryElement extends IndustryElement {
    /**
     * PDF417
     */
    public static final int ENCODING_PDF417 = 6;

    /**
     * data matrix
     */
    public static final int ENCODING_DATA_MATRIX = 7;

    /**
     * Rebuilt by initTextPaint() from the current fontSize and typeface, and used to measure the
     * caption's width and height.
     */
    public TextPaint textPaint;
    /**
     * Final rotated bitmap that draw() pastes; null until init() succeeds, and set back to null
     * when code generation returns nothing.
     */
    public Bitmap img2d = null;

    /** 生成的二维码原图 */
    public Bitmap sourceImage = null;

    /**
     * Construction.
     *
     * @param context
     * @param textContent The text content displayed.
     * @param viewWidth The width of the control.
     * @param viewHeight The height of the control.
     * @param lb The label object to which the control belongs.
     */
    public Barcode2DIndustryElement(Context context, String textContent, float viewWidth, float viewHeight, Label lb) {
        super(context, lb);
        _context = context;
        Title = "二维码属性";
        type = 3;
        _content = textContent;
        width = viewWidth;
        height = viewHeight;
        // Encoding 4 selects a QR code in init().
        encoding = 4;
        textPlace = 0;
        fontIndex = 0;
        // setFontSize() must run before initTextPaint() because the paint copies fontSize; it
        // reads lb.scale, so lb must be set.
        setFontSize();
        initTextPaint();
    }

    /**
     * Construction.
     *
     * @param context
     * @param textContent The text content displayed.
     * @param lb The label object to which the control belongs.
     * @param shortEdgeLength The reference view size; the initial size is half of it.
     */
    public Barcode2DIndustryElement(Context context, String textContent, Label lb, float shortEdgeLength) {
        super(context, lb);
        _context = context;
        Title = "二维码属性";
        type = 3;
        _content = textContent;
        // Starts as a square of half the reference size, but never smaller than the minimum; for
        // example, 400 gives 200 by 200.
        width = shortEdgeLength / 2;
        width = Math.max(width, getMinSizes()[0]);
        height = width;
        encoding = 4;
        textPlace = 0;
        fontIndex = 0;
        setFontSize();
        initTextPaint();
    }

    /**
     * Creates a fresh paint on every call, so it picks up the current fontSize and typeface;
     * init() calls it before measuring the caption.
     */
    private void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(false);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setLinearText(true);
        textPaint.setTypeface(this.typeface);
    }

    @Override
    public void init() {
        // Encodings 2 and 3 change only the character set and keep the QR format. Encodings 4 to 7
        // choose the symbology with UTF-8, and any other value yields a UTF-8 QR code.
        String code = "utf-8";
        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
        switch (encoding){
            case 2:
                code = "gbk";
                break;
            case 3:
                code = "iso-8859-1";
                break;
            case 4:
                barcodeFormat = BarcodeFormat.QR_CODE;
                break;
            case 5:
                barcodeFormat = BarcodeFormat.AZTEC;
                break;
            case ENCODING_PDF417:
                barcodeFormat = BarcodeFormat.PDF_417;
                break;
            case ENCODING_DATA_MATRIX:
                barcodeFormat = BarcodeFormat.DATA_MATRIX;
                break;
        }

        ErrorCorrectionLevel level;
        // Levels 0, 1 and 2 map to L, M and H; every other value, including 3, falls through to Q.
        switch (errorCorrectionLevel) {
            case 0:
                level = ErrorCorrectionLevel.L;
                break;
            case 1:
                level = ErrorCorrectionLevel.M;
                break;
            case 2:
                level = ErrorCorrectionLevel.H;
                break;
            default:
                level = ErrorCorrectionLevel.Q;
                break;
        }
        // Empty content is replaced in the field itself, so the placeholder is also what the
        // caption shows and what later calls see.
        if (TextUtils.isEmpty(_content)) {
            _content = "123456";
        }
        // 按当前方向取二维码图的生成尺寸，PDF417 宽高分开取
        int imgWidth;
        int imgHeight;
        // At 90 or 270 degrees the stored sides are swapped back to get the upright image size.
        // PDF417 keeps both sides, while the other formats use the upright width for a square.
        if (this.encoding == ENCODING_PDF417) {
            imgWidth = rate % 180 == 0 ? (int) this.width : (int) this.height;
            imgHeight = rate % 180 == 0 ? (int) this.height : (int) this.width;
        } else {
            imgHeight = imgWidth = (int) (rate % 180 == 0 ? this.width : this.height);
        }

        initTextPaint();

        float fontHeight = 0;
        float controlWidth = this.width;
        float controlHeight = this.height;
        // controlWidth and controlHeight are the upright canvas size; the rotation at the end of
        // this method turns that canvas into the stored layout.
        if (rate % 180 != 0) {
            controlWidth = this.height;
            controlHeight = this.width;
        }
        if (textPlace != 0) {
            fontHeight = this.getContentHeight(this.textPaint, this._content);
            // 二维码需为正方形，取可用宽高与扣除文字后剩余高度的较小值
            int qrSize = Math.min(Math.min(imgWidth, imgHeight), (int) (controlHeight - fontHeight));
            sourceImage = B2d.create2DImage(_content, qrSize, qrSize, barcodeFormat, code, blankSpace, level, isShowLogo, 0);
        } else {
            sourceImage = B2d.create2DImage(_content, imgWidth, imgHeight, barcodeFormat, code, blankSpace, level, isShowLogo, 0);
        }

        // When generation fails nothing is drawn, because draw() checks img2d for null.
        if (sourceImage == null) {
            img2d = null;
            return;
        }

        // Bitmap.createBitmap returns an ARGB_8888 bitmap that starts fully transparent, so only
        // the caption and the code image mark it.
        Bitmap bitmap = Bitmap.createBitmap((int) controlWidth, (int) controlHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 二维码缩放赋值
        Rect rect = new Rect(0, 0, sourceImage.getWidth(), sourceImage.getHeight());
        // By default the code image is stretched over the whole canvas; rect2 is narrowed further
        // down when a caption takes space.
        Rect rect2 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        float contentHeight;
        float contentWidth;
        float beginTextX = 0;
        float textareaWidth;
        // Text display
        if (textPlace != 0) {
            // Text box length
            textareaWidth = controlWidth;

            // 文字区高度，与上方计算保持一致
            contentHeight = fontHeight;
            // 计算文字绘制的纵向偏移：文字在下方时位于二维码之下
            if (this.textPlace == 2) {
                // Despite its name, beginTextX is a vertical offset. With textPlace 2 the caption
                // sits in the bottom fontHeight pixels, and with textPlace 1 it sits at the top.
                beginTextX = controlHeight - fontHeight;
            } else if (this.textPlace == 1) {
                beginTextX = 0;
            }

            // The caption may be shortened with an ellipsis to fit the upright width.
            String textContent = calcDrawText();
            // textMode 1 centres the caption, 2 right-aligns it, 3 spreads the characters across
            // the width, and any other value left-aligns it.
            switch (this.textMode) {
                default:
                    this.textalignLeft(0, beginTextX, contentHeight, textContent, this.textPaint, canvas, isAntiWhite, foreground);
                    break;
                case 1:
                    this.textalignCenter(0, beginTextX, contentHeight, textContent, this.textPaint, canvas, isAntiWhite, foreground);
                    break;
                case 2:
                    this.textalignRight(0, beginTextX, contentHeight, textContent, this.textPaint, canvas, isAntiWhite, foreground);
                    break;
                case 3:
                    contentWidth = 0;
                    if (this.fontItalic == 1) {
                        contentWidth = (float) ((double) 8 * 1);
                    }
                    int count = textContent.length();
                    // The extra gap per character is the leftover width divided by count − 1. For
                    // example, width 200, text width 120, five characters, no cell spacing and no
                    // italics give (200 − 120) / 4 = 20. Italic text reserves 8 px and starts 4 px
                    // further left.
                    textalignPP(0 - ((fontItalic == 1) ? 4 : 0), beginTextX, contentHeight, textContent, textPaint, canvas, (textareaWidth - getContentWhidth(textPaint, textContent) - this.textCellSpace * 8 * lb.scale * (count - 1) - contentWidth) / (count - 1), isAntiWhite, foreground);
                    break;
            }
            // The code image is limited to the part of the canvas the caption does not use, so the
            // two never overlap.
            if (textPlace == 2) {
                rect2.bottom = (int) (controlHeight - fontHeight);
            } else if (textPlace == 1) {
                rect2.top = (int) fontHeight;
                rect2.bottom = bitmap.getHeight();
            }
        }
        // The code image is drawn after the caption, scaled from its own size into rect2.
        canvas.drawBitmap(sourceImage, rect, rect2, null);
        //create a matrix with rate set
        Matrix matrix = new Matrix();
        // The canvas is rotated about its centre with filtering. At 90 or 270 degrees the
        // resulting bitmap has swapped dimensions, which matches the swapped width and height.
        matrix.setRotate(rate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        this.img2d = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 根据当前方向与宽度，计算实际可绘制的文本（过长时在尾部截断并补省略号）。
     */
    private String calcDrawText() {
        if (TextUtils.isEmpty(_content)) {
            return "";
        }
        // If the whole text fits the upright width it is returned unchanged. Otherwise the loop
        // drops one trailing character at a time, appends an ellipsis and returns the longest
        // prefix that fits. If none fits, the first character plus an ellipsis is returned even
        // though it is too wide.
        float dir = rate % 180 == 0 ? width : height;
        String allText = StringUtils.replaceNewlineCharacter(_content);
        if (getContentWhidth(textPaint, allText) <= dir) {
            return allText;
        }
        for (int i = allText.length(); i > 0; i--) {
            String sub = allText.substring(0, i) + "\u2026";
            if (getContentWhidth(textPaint, sub) <= dir) {
                return sub;
            }
        }
        return String.valueOf(allText.charAt(0)) + "\u2026";
    }

    /**
     * Recomputes the upright height from the upright width: one quarter for PDF417, width plus
     * caption height for Data Matrix with a caption, and otherwise equal to the width for a
     * square. For example, a PDF417 200 px wide becomes 50 px high. The result is written to
     * height when upright and to width when rotated.
     */
    public void resetSize() {
        float shortSize = rate % 180 == 0 ? width : height;
        if (encoding == ENCODING_PDF417) {
            shortSize /= 4f;
        } else if (encoding == ENCODING_DATA_MATRIX) {
            if (textPlace != 0) {
                initTextPaint();
                float fontHeight = this.getContentHeight(textPaint, this._content);
                shortSize = shortSize + fontHeight;
            }
        }
        if (rate % 180 == 0) {
            height = shortSize;
        } else {
            width = shortSize;
        }
    }

    /**
     * Resizes by changeValue pixels, with limits from getMinSizes()[0] and getMaxSizes()[0].
     * PDF417 keeps a 4:1 ratio with the long side clamped, so upright width 200 plus 40 gives 240
     * by 60. Other formats add changeValue to both sides, which keeps any difference between them.
     */
    public void changeSize(float changeValue, boolean isChangeWidth) {
        float realW = width;
        float realH = height;
        float minSize = getMinSizes()[0];
        float maxSize = getMaxSizes()[0];
        if (encoding == ENCODING_PDF417) {
            // --------------------PDF417-------------------------------
            if (isChangeWidth) {
                realW = realW + changeValue;
                if (rate % 180 == 0) {
                    realW = Math.min(maxSize, Math.max(realW, minSize));
                    realH = realW / 4;
                } else {
                    // When rotated, width is the short side, so its limits are a quarter of the
                    // long-side limits.
                    realW = Math.min(maxSize / 4, Math.max(realW, minSize / 4));
                    realH = realW * 4;
                }
            } else {
                realH = realH + changeValue;
                if (rate % 180 == 0) {
                    realH = Math.min(maxSize / 4, Math.max(realH, minSize / 4));
                    realW = realH * 4;
                } else {
                    realH = Math.min(maxSize, Math.max(realH, minSize));
                    realW = realH / 4;
                }
            }
        } else {
            realW = realW + changeValue;
            realH = realH + changeValue;
        }

        // PDF417 leaves the size unchanged if its long side is still out of range. Other formats
        // snap to a square at the minimum or maximum when the short side crosses that limit.
        if (changeValue < 0) {
            if (encoding == ENCODING_PDF417) {
                float biggerSide = Math.max(realW, realH);
                if (biggerSide < minSize) {
                    return;
                }
            } else {
                float smallSide = Math.min(realW, realH);
                if (smallSide < minSize) {
                    realH = minSize;
                    realW = minSize;
                }
            }
        } else {
            if (encoding == ENCODING_PDF417) {
                float biggerSide = Math.max(realW, realH);
                if (biggerSide > maxSize) {
                    return;
                }
            } else {
                float smallSide = Math.min(realW, realH);
                if (smallSide > maxSize) {
                    realH = maxSize;
                    realW = maxSize;
                }
            }
        }
        width = realW;
        height = realH;
    }

    @Override
    public void setFontSize() {
        // The sign of fontIndex is ignored, and the table value is scaled by 8 and by the label
        // scale.
        this.fontSize = Global.fontSize[Math.abs(this.fontIndex)] * 8 * this.lb.scale;
    }

    @Override
    public void rate(int rate) {
        // Width and height are swapped whenever the orientation changes between upright and
        // sideways. img2d is rebuilt only by init().
        if (rate != this.rate) {
            // Only a quarter-turn difference swaps the sides: going from 0 to 90 swaps them, while
            // going from 90 to 270 does not.
            boolean swap = (rate - this.rate) % 180 != 0;
            this.rate = rate;
            if (swap) {
                float tempWidth = this.width;
                this.width = this.height;
                this.height = tempWidth;
            }
        }
    }


    @Override
    public void zoom(float left, float top, float width, float height) {
        super.zoom(left, top, width, height);
        if (encoding == ENCODING_PDF417) {
            //--------------PDF417------------
            if (this.rate % 180 == 0) {
                // After the generic zoom, the short side is recomputed from the long side to
                // restore PDF417's 4:1 ratio.
                this.height = this.width / 4;
            } else {
                this.width = this.height / 4;
            }
        }
    }

    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
        if (this.img2d == null) {
            return;
        }
        // 位图已在 init 中按当前属性生成，此处仅贴图
        canvas.drawBitmap(this.img2d, left, top, null);

        // The selection border and icons are drawn over the code.
        super.draw(canvas, isPrinting);
    }

    @Override
    protected boolean isLockScale() {
        return true;
    }

    @Override
    public float[] getMaxSizes() {
        // Both entries hold the same single limit: 50 mm without a label, otherwise the shorter
        // label side. It is converted to pixels so a square code fits on the label.
        if (lb == null) {
            float px = getPixBymm(50);
            float[] maxSizes = {px, px};
            return maxSizes;
        } else {
            float px = getPixBymm(Math.min(lb.Width, lb.Height));
            float[] maxSizes = {px, px};
            return maxSizes;
        }
    }
}
