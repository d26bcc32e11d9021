/*
 * Renders a one-dimensional bar code element. init builds the code image from the content and
 * format, and lays the bars and the optional content text into an upright bitmap sized to the
 * unrotated bounds. rate then turns that bitmap into the image that draw stretches over the
 * element's bounds. width and height always describe the rotated bounds, so a quarter turn swaps
 * them about the centre.
 */
package com.telrovex.app.module.tubeprinter.label.element;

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
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.view.stv.tool.B1d;

/**
 * One-dimensional bar code (type 2). bformat is the server format code; textPlace puts the
 * content text above (1) or below (2) the bars, or hides it (0), and textMode aligns it (0 left,
 * 1 centre, 2 right). The code is rendered upright into tempImg and rotated by rate into img.
 */
public class BarCodeElementYY extends ElementYY {

    public BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
    private Bitmap tempImg;
    private Bitmap img;

    /**
     * The element starts at rotation rotate (0, 90, 180 or 270).
     */
    public BarCodeElementYY(Context context, String content, float width, float height, float baseWidth, float baseHeight,
                            int rotate, Label lb) {
        super(context, lb);
        Title = "一维码属性";
        type = 2;
        textMode = 1;
        textPlace = 2;
        _content = content;
        this.width = width;
        this.height = height;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        // rate is set directly, so the first init renders at this angle without swapping width and
        // height.
        this.rate = rotate;
        scale = lb.scale;
    }

    @Override
    public void init() {
        super.init();
        // Empty content falls back to a fixed sample number, so the element always has something
        // to show.
        if (TextUtils.isEmpty(_content)) {
            _content = "12345678";
        }
        barcodeFormat = B1d.getBarcodeFormatFromServerFormat(bformat);
        // Characters outside ASCII become '?' before encoding.
        String content = _content.replaceAll("[^\\x00-\\x7F]", "?");
        if (_context instanceof Activity) {
            content = B1d.getNewContentWithjudgeContentRule(bformat, (Activity) _context, _context, content, false);
        }
        // If the content rules leave nothing, the previous image is kept.
        if (content.isEmpty()) {
            return;
        }
        // For 90 or 270 the upright image is height wide and width high, because the element's
        // bounds are already turned.
        boolean quarter = rate == 90 || rate == 270;
        float w = quarter ? height : width;
        float h = quarter ? width : height;
        // The code is made at size 1 and stretched into the bar area below.
        Bitmap bars = B1d.create1DImage(content, 1, 1, barcodeFormat, 0);
        if (bars == null || w < 1 || h < 1) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(fontSize);
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(fontBlod != 0);
        paint.setTextSkewX(fontItalic != 0 ? -0.25f : 0);
        paint.setUnderlineText(fontUnderline != 0);
        paint.setStrikeThruText(fontDelete != 0);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // With the text hidden, no room is kept for it.
        float textHeight = textPlace == 0 ? 0 : fm.descent - fm.ascent;

        tempImg = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempImg);
        // Example: with h 100 and text 20 high, text below (2) puts the bars from 0 to 80 and the
        // baseline at 80 minus the ascent. Text above (1) puts the bars from 20 to 100 and the
        // baseline at minus the ascent, which is the top.
        float barsTop = textPlace == 1 ? textHeight : 0;
        canvas.drawBitmap(bars, new Rect(0, 0, bars.getWidth(), bars.getHeight()),
                new RectF(0, barsTop, w, barsTop + h - textHeight), null);
        if (textPlace > 0) {
            float baseline = (textPlace == 1 ? 0 : h - textHeight) - fm.ascent;
            float textWidth = paint.measureText(content);
            // Text wider than w starts left of 0 when it is centred or right aligned.
            float x = textMode == 0 ? 0 : textMode == 2 ? w - textWidth : (w - textWidth) / 2;
            canvas.drawText(content, x, baseline, paint);
        }
        // rate(rate) is a zero turn here, so it only produces img from the new tempImg.
        rate(rate);
    }

    /**
     * Turns the rendered code; a quarter turn also swaps width and height about the centre.
     */
    @Override
    public void rate(int r) {
        if (tempImg == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // The turn is always made from the upright tempImg by the absolute angle r, not by the
        // step from the old rate.
        matrix.setRotate(r, tempImg.getWidth() / 2f, tempImg.getHeight() / 2f);
        img = Bitmap.createBitmap(tempImg, 0, 0, tempImg.getWidth(), tempImg.getHeight(), matrix, true);
        int turn = Math.abs(r - rate);
        // Example: a 200 x 50 code at left 0, top 0 turned from 0 to 90 keeps its centre (100, 25)
        // and becomes 50 x 200, with left 75 and top -75.
        if (turn == 90 || turn == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float w = width;
            width = height;
            height = w;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        rate = r;
    }

    @Override
    public void zoom(float dx, float dy, float maxWidth, float maxHeight) {
        zoomType = 0;
        super.zoom(dx, dy, maxWidth, maxHeight);
    }

    @Override
    public void draw(Canvas canvas) {
        // The turned image is stretched to the bounds; before the first successful init, only
        // super.draw runs.
        if (img != null) {
            canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()),
                    new RectF(left, top, left + width, top + height), null);
        }
        super.draw(canvas);
    }
}
