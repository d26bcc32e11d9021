/*
 * Lays out and renders a text element on a label: the constructors choose a font table index and
 * pixel size, and `init` styles the paint, pulls the element back onto the label, draws the text
 * into `tempImg` and rotates that into `img`. Wrapping happens in `getTextReelHeight`, which
 * splits `_content` into `drawTextList`. That field is then read by the drawing, height and width
 * helpers. `zoom` resizes the box along the axis the text runs on and re-renders it. When
 * `autoFontSize` is set, `zoomFontSize` picks the largest table font whose widest line fits the
 * box and records that width in `lockedTextWidth`, which later wrapping uses in place of the box
 * width.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Join;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

/**
 * <p>
 * 功能:文本对象
 * <p>
 */
public class TextIndustryElement extends IndustryElement {

    /**
     * Paint for all measuring and drawing; `reflashTextStyle` sets its style and its size from
     * `fontSize`.
     */
    public Paint textPaint;
    public int fontColor = Color.BLACK;
    /**
     * Wrapped lines built by `getTextReelHeight`; null until the first wrap has run.
     */
    public String[] drawTextList;
    /**
     * 1 turns on wrapping and per-line vertical advance; any other value draws every line at y =
     * 0.
     */
    public int autoBreak = 1;

    /**
     * Rotated bitmap that `draw` paints; `tempImg` holds the unrotated render it is rebuilt from.
     */
    public Bitmap img;
    public Bitmap tempImg;
    /**
     * Scratch copy of `textPaint`, used to measure candidate sizes without changing the real
     * paint.
     */
    private Paint clonedPaint = new Paint();
    //是否微调字体大小
    private boolean asjustFontSize = false;
    //行数位置
    public int textRowMode = 0;
    //是否是自动文字大小
    public boolean autoFontSize = false;


    /**
     * 创建一个空文本
     *
     * @param w
     * @param h
     */
    public TextIndustryElement(Context context, String content, float w, float h, Label lb) {
        super(context,lb);
        Title = "文本属性";
        type = 1;
        _content = content;
        textPaint = new TextPaint();

        // Starts from an index derived from the label's shorter side, with a two-character length.
        fontIndex = getFontIndex(2, lb.Width, lb.Height);
        if (w > 0) {
            width = w;
        } else {
            // Default width is (characters + 0.5) times the pixel font size; for "AB" at table
            // size 3 and scale 1 that is 2.5 × 24 = 60.
            width = (content.length() + 0.5f) * Global.fontSize[fontIndex] * lb.scale * 8;
        }

        height = h;
        setFontSize();
    }


    /**
     * 根据文件的具体大小来设置对象的大小
     *
     * @param content
     */
    public TextIndustryElement(Context context, String content, Label lb, float textHeight) {
        super(context,lb);
        Title = "文本属性";
        type = 1;
        _content = content;
        textPaint = new TextPaint();
        fontIndex = getFontIndex(2, lb.Width, lb.Height);

        calcElementSizeByContent(textHeight);

    }

    /**
     * 根据文本的具体内容来设置适合的对象大小
     *
     * @param size
     */
    private void calcElementSizeByContent(float size) {
        reflashTextStyle();

        // Falls back to the last table entry when no entry is taller than the target.
        int index = Global.fontSize.length - 1;

        // Stops at the first entry whose line height (bottom − top) exceeds `size` and takes the
        // entry before it. If index 3 is the first too tall, index 2 is used; if index 0 is
        // already too tall, `Math.max` keeps 0.
        for (int i = 0; i < Global.fontSize.length; i++) {
            textPaint.setTextSize(Global.fontSize[i] * lb.scale * 8);
            FontMetrics fm = textPaint.getFontMetrics();
            if (fm.bottom - fm.top > size) {
                index = Math.max(0, i - 1);
                break;
            }
        }
        fontIndex = index;
        setFontSize();
        textPaint.setTextSize(fontSize);
        // The box is sized to the measured content at the chosen size.
        height = getContentHeight(textPaint, _content);
        width = getContentWhidth(textPaint, _content);

    }

    /**
     * 根据以上条件设置字号
     *
     * @param length 字最大长度
     * @param lbHeight 标签高度
     * @return
     */
    int getFontIndex(int length, float lbWidth, float lbHeight) {
        float size = 0;
        if (lbWidth > lbHeight) {
            size = lbHeight;
        } else {
            size = lbWidth;
        }
        // The target is 30% of the label's shorter side.
        size *= (float) 0.3;

        int length0 = Global.fontSize.length;
        float[] fontaf = new float[length0];
        // Each table size is scaled by `length` before the target is looked up in the full index
        // range.
        for (int i = 0; i < length0; i++) {
            fontaf[i] = length * Global.fontSize[i];
        }
        return ArrayUtls.find(fontaf, 0, length0 - 1, size);
    }


    @Override
    public void setFontSize() {
        // Pixel size is the table value × `lb.scale` × 8; the index is taken as its absolute
        // value.
        fontSize = Global.fontSize[Math.abs(fontIndex)] * lb.scale * 8;

    }

    @Override
    public void init() {
        super.init();

        // Empty content becomes one space, so the wrap yields one line and the bitmap has
        // something to measure.
        if (TextUtils.isEmpty(_content)) {
            _content = " ";
        }

        // Paint must be styled before measuring. `rate(rate)` has a zero angle difference, so it
        // only rebuilds `img` from the new render without swapping sides.
        reflashTextStyle();
        reflashTextTop();
        initBitmap();
        img = tempImg;
        rate(rate);
    }


    public void reflashTextStyle() {

        // Anti-aliasing is off for screen rendering; `draw` turns it on for printing.
        textPaint.setAntiAlias(false);
        textPaint.setTypeface(typeface);

        textPaint.setTextSize(fontSize);
        textPaint.setFakeBoldText(fontBlod == 0 ? false : true);
        textPaint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        textPaint.setUnderlineText(fontUnderline == 0 ? false : true);
        textPaint.setStrikeThruText(fontDelete == 0 ? false : true);
        textPaint.setColor(fontColor);
        textPaint.setStrokeCap(Cap.ROUND);
        textPaint.setStrokeJoin(Join.ROUND);
        //使画笔具有线性标准
        textPaint.setLinearText(true);
    }


    public void reflashTextTop() {

        // At 0°/180° an element lying wholly above or below the label gets its top reset from the
        // second side-line distance. At 90°/270° only an element wholly left of the label is
        // moved.
        float bottom = height + top;
        float labelHeight = lb.Height * 8 * lb.scale;
        float[] distanceArr = lb.getSideLineDistance();
        if (rate == 0 || rate == 180) {
            //检测是否在标签可视区域
            if (bottom < 0 || top > labelHeight) {
                top = BigDecimalUtils.mul(distanceArr[1], 8, lb.scale);
            }
        } else if (rate == 90 || rate == 270) {
            if (width + left < 0) {
                left = BigDecimalUtils.mul(distanceArr[0], 8, lb.scale);
            }
        }
    }

    /**
     * 计算文本的绘制宽度
     */
    public void refreshElementContentWidth() {
        // The text-direction length is stored in `width` at 0°/180° and in `height` when rotated.
        // Clearing `lockedTextWidth` makes the next wrap use the box again.
        if (rate == 0 || rate == 180) {
            width = measureTextContextWidth(textPaint);
        } else {
            height = measureTextContextWidth(textPaint);
        }
        lockedTextWidth = 0;
    }


    public void initBitmap() {

        float bitmapWidth = 0, bitmapHeight = 0;
        // While the font is being adjusted, the existing lines are only summed, not rewrapped;
        // otherwise the text is wrapped again and `drawTextList` is rebuilt.
        if (asjustFontSize) {//微调字体大小
            bitmapHeight = getDrawTextHeight(textPaint);
        } else {
            bitmapHeight = getTextReelHeight(textPaint);
        }

        // The text height goes into whichever box side is vertical before rotation.
        if (rate == 0 || rate == 180) {
            this.height = bitmapHeight;
        } else {
            this.width = bitmapHeight;
        }

        bitmapWidth = width;
        bitmapHeight = height;

        // Drawing happens unrotated, so at 90°/270° the box sides are swapped to get bitmap
        // dimensions.
        if (rate == 90 || rate == 270) {
            float temp = bitmapWidth;
            bitmapWidth = bitmapHeight;
            bitmapHeight = temp;
        }

        // `createBitmap` needs positive sizes, so a zero or negative side becomes 1.
        if (bitmapWidth <= 0) {
            bitmapWidth = 1;
        }
        if (bitmapHeight <= 0) {
            bitmapHeight = 1;
        }

        bitmapHeight += 2;
        Bitmap tempBitmap = Bitmap.createBitmap((int) bitmapWidth, (int) (bitmapHeight), Config.ARGB_4444);
        Canvas tempCanvas = new Canvas(tempBitmap);

        FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        float y = 0;
        float x = 0;

        // Read after the wrap above, so it sees the newly built lines.
        String[] drawTextList = this.drawTextList;
        for (int i = 0; i < drawTextList.length; i++) {

            // Each later line moves down by line height plus row spacing; with fontHeight 20,
            // textRowSpace 1 and scale 1 that is 28 pixels.
            if (autoBreak == 1 && i > 0) {
                y += fontHeight + textRowSpace * lb.scale * 8;//行间距
            }

            switch (textMode) {
                case 1://中
                    textalignCenter(x, y, fontHeight, drawTextList[i], textPaint, tempCanvas, isAntiWhite,foreground);
                    break;
                case 2://右
                    textalignRight(x, y, fontHeight, drawTextList[i], textPaint, tempCanvas, isAntiWhite,foreground);
                    break;
                case 3://两端对齐

                    // Justify spreads the spare width over the gaps between characters. For bitmap
                    // width 100, text width 60, 4 characters and no spacing, that is 40 / 3 ≈ 13.3
                    // per gap. Italic reserves 8 pixels and starts 4 pixels left.
                    int itaW = fontItalic == 1 ? 8 : 0;

                    int length0 = drawTextList[i].length();
                    float pw0 = bitmapWidth
                            - getContentWhidth(textPaint, drawTextList[i]) - textCellSpace * lb.scale * 8 * (length0 - 1) - (itaW);
                    float per = pw0 / (length0 - 1);
                    x = 0 - (fontItalic == 1 ? 4 : 0);
                    textalignPP(x, y, fontHeight, drawTextList[i], textPaint, tempCanvas, per, isAntiWhite,foreground);
                    break;
                default://左
                    textalignLeft(x, y, fontHeight, drawTextList[i], textPaint, tempCanvas, isAntiWhite,foreground);
                    break;
            }
        }

        tempImg = tempBitmap;

    }

    /**
     * 获取当前的绘制文本的高度
     *
     * @param textPaint
     * @return
     */
    private float getDrawTextHeight(Paint textPaint) {

        float res = 0;
        String[] drawTextList = this.drawTextList;
        // Sums the line heights and adds row spacing between lines, but not before the first.
        for (int i = 0, size = drawTextList.length; i < size; i++) {
            float height = getContentHeight(textPaint, drawTextList[i]);
            res += height;

            if (i > 0) {
                res += textRowSpace * lb.scale * 8;
            }

        }
        return res;

    }


    /**
     * 计算头文件的真实转盘高度
     *
     * @param textPaint 画笔
     * @return
     */
    float getTextReelHeight(Paint textPaint) {

        // Wrapping is measured along the text direction, which is the box height at 90°/270°; a
        // locked auto-fit width takes precedence.
        float width = this.width;
        float height = this.height;
        if (rate == 90 || rate == 270) {
            width = height;
        }

        if (autoFontSize && lockedTextWidth > 0) {
            width = lockedTextWidth;
        }

        float h, textHeight;

        FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = fontMetrics.descent - fontMetrics.ascent;

        String htf = "", tf;
        float current = 0, cuy = 0;
        // Hard line breaks are kept, and each paragraph is wrapped on its own.
        String[] content = _content.split("\n");

        for (int i = 0; i < content.length; i++) {

            // A new paragraph adds a row only if some text was already emitted.
            if (autoBreak == 1 && i > 0 && !TextUtils.isEmpty(htf)) {
                cuy += textHeight + textRowSpace * lb.scale * 8;
                htf += "\n";
            }

            // For Arabic or Khmer text, the width of the whole substring since the last break is
            // measured so that joined glyph shapes count. One reference glyph's width is held back
            // from the limit. The break is inserted before character j, which is not in the
            // measured substring.
            if (isArab||StringUtils.textContainsKhmer(_content)) {
                if (content[i].length() > 0) {
                    htf += (content[i].toCharArray())[0];
                }
                int fromIndex = 0;
                for (int j = 1; j < content[i].length(); j++) {
                    tf = content[i].substring(fromIndex, j);
                    h = getContentWhidth(textPaint, tf);
                    float h5 = getContentWhidth(textPaint, "ش");
                    if (h + getItalicWidth(textPaint) > (width - h5) && !TextUtils.isEmpty(htf)) {
                        cuy += textHeight + textRowSpace * lb.scale * 8;
                        htf += "\n";
                        fromIndex = j;
                    }

                    htf += (content[i].toCharArray())[j];
                }
                // Skips the per-character path below.
                continue;
            }

            char[] fChar = content[i].toCharArray();
            for (char element : fChar) {

                tf = String.valueOf(element);

                h = getContentWhidth(textPaint, tf);
                if (autoBreak == 1) {//自动换行
                    if (TextUtils.isEmpty(htf)) {
                        // The very first character widens the box itself if it alone does not fit;
                        // the local wrap width is unchanged.
                        if (this.width < h) {//如果放大了字体后，当前对象一行都放不下，就改变对象的宽度
                            this.width = h;
                        }
                    } else {
                        // Breaks before a character when the running width plus that character,
                        // cell spacing and italic allowance exceeds the width. For width 100 and
                        // characters 30 wide with no spacing, the fourth character breaks (90 + 30
                        // > 100).
                        if (current + h + textCellSpace * lb.scale * 8 + getItalicWidth(textPaint) > width) {//需要换行
                            cuy += textHeight + textRowSpace * lb.scale * 8;
                            htf += "\n";
                            current = 0;
                        }
                    }
                }

                current += h + textCellSpace * lb.scale * 8;
                htf += tf;

            }
        }

        String[] strs = null;
        // At 180° the top moves by the change in line count times the line pitch, so added lines
        // grow upward and the bottom edge stays put.
        if (rate == 180) {
            strs = htf.split("\n");
            if (drawTextList != null && strs != null) {
                top += (drawTextList.length - strs.length) * textHeight; //调整文本位置
                top += textRowSpace * lb.scale * 8 * (drawTextList.length - strs.length);
            }
        } else {
            strs = htf.split("\n");
        }
        drawTextList = strs;

        // Height is the rows advanced plus one line height; 3 lines at textHeight 20 and pitch 28
        // give 2 × 28 + 20 = 76.
        return cuy + textHeight;
    }

    @Override
    public void rate(int rote) {

        // Always starts from the unrotated render, so rotations do not stack. If rotating fails,
        // `img` stays equal to `tempImg`.
        img = tempImg;

        Matrix matrix = new Matrix();
        try {
            matrix.setRotate(rote, img.getWidth() / 2, img.getHeight() / 2);
            img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        } catch (Exception e) {
            LogUtils.e(e);
        }

        // A 90° or 270° change swaps the sides around the fixed center. A box at (0,0) of 100×40
        // becomes 40×100 at (30,−30). Going from 90° to 270° differs by 180 and swaps nothing.
        int degree = Math.abs(rote - rate);
        switch (degree) {
            case 90:
            case 270:
                PointF point = new PointF(left + width / 2, top + height / 2);
                float temp = width;
                width = height;
                height = temp;
                left = point.x - width / 2;
                top = point.y - height / 2;
                break;

            default:
                break;
        }

        rate = rote;
    }

    @Override
    public void zoom(float vx, float vy, float wm, float hm) {

        // The minimum size is 50 for empty text, the widest line at the smallest table size when
        // auto-fitting, and otherwise the widest single character.
        float minWidth = 50f;

        if (TextUtils.isEmpty(_content)) {

        } else if (autoFontSize) {//当前为自动文本框
            clonedPaint.set(textPaint);
            clonedPaint.setTextSize(Global.fontSize[Math.abs(0)] * lb.scale * 8);//设置为最小的宽度即可
            minWidth = measureTextContextWidth(clonedPaint);
        } else {
            final char[] fChar = _content.toCharArray();
            float max = 0;
            for (char element : fChar) {
                max = Math.max(max, textPaint.measureText(String.valueOf(element)));
            }
            minWidth = max;
        }

        // At 0° and 90° the far edge moves. At 180° and 270° the near edge moves with the drag.
        // Going below the minimum clamps to it; reaching within 10 pixels of the limit undoes the
        // step and returns without re-rendering.
        switch (rate) {
            case 0:
                width += vx;
                if (width <= minWidth) {
                    width = minWidth;
                } else if (left + width + 10 >= wm) {
                    width -= vx;
                    return;
                }
                break;

            case 90:
                height += vy;

                if (height <= minWidth) {
                    height = minWidth;
                } else if (top + height + 10 >= hm) {
                    height -= vy;
                    return;
                }
                break;

            case 180:
                width -= vx;
                left += vx;

                if (width <= minWidth) {
                    // Pulls `left` back by the shortfall so the right edge stays fixed while the
                    // width is clamped.
                    left += width - minWidth;
                    width = minWidth;
                } else if (left + width + 10 >= wm) {
                    width += vx;
                    left -= vx;
                    return;
                }

                break;

            case 270:
                height -= vy;
                top += vy;

                if (height <= minWidth) {
                    top += height - minWidth;
                    height = minWidth;
                } else if ((top + height) + 10 >= hm) {
                    height += vy;
                    top -= vy;
                    return;
                }
                break;

            default:
                break;
        }

        // Restyles, refits the font if auto-fitting, then re-renders into `tempImg`.
        rate(rate);
        reflashTextStyle();

        if(autoFontSize){
            zoomFontSize();
        }
        
        initBitmap();
    }


    @Override
    public void draw(Canvas canvas, boolean printFlag) {

        try {
            // Printing re-renders with anti-aliasing on. Any exception while painting is ignored
            // so that `super.draw` still runs.
            if (printFlag) {
                reflashTextStyle();
                textPaint.setAntiAlias(true);
                initBitmap();
            }

            Rect r = new Rect(0, 0, img.getWidth(), img.getHeight());
            RectF f = new RectF(left, top, left + img.getWidth(), top + img.getHeight());
            canvas.drawBitmap(img, r, f, null);
        } catch (Exception e) {
        }

        super.draw(canvas, printFlag);
    }


    /**
     * 取得文本的宽度
     *
     * @return
     */
    private float getDrawTextWidth() {
        // Widest wrapped line at the paint's current size.
        float w = 0;
        String[] drawTextList = this.drawTextList;
        for (String element : drawTextList) {
            w = Math.max(w, getContentWhidth(textPaint, element));
        }
        return w;
    }

    public void adjustTextSizeByWidth() {
        // The flag makes `init` keep the current lines instead of rewrapping. The loop lowers
        // `fontSize` by one pixel until the widest line fits the text-direction side. A second
        // `init` after clearing the flag rewraps at the new size.
        asjustFontSize = true;
        LogUtils.i("font size 0 :" + fontSize);
        reflashTextStyle();
        float fw = getDrawTextWidth();

        /* 根据边界，重新设置字号大小 */
        float h = width;
        if (rate == 0 || rate == 180) {
            h = width;
        } else {
            h = height;
        }

        if (fw > h) {

            do {
                fontSize -= 1;
                reflashTextStyle();
            } while (!(getDrawTextWidth() <= h));

        }


        init();
        asjustFontSize = false;

        //是否需要重新自动排序
        if (ddStep > 0 || inputMode > 0) {
            init();
        }
    }

    /**
     * 计算文本的宽度
     *
     * @param textPaint
     * @return
     */
    public float measureTextContextWidth(Paint textPaint) {

        // Each line's width is the sum of its character widths, plus the italic allowance, plus
        // cell spacing once per character; the widest line is returned.
        float maxWidth = 0;
        for (String s : drawTextList) {

            float textW = 0f;
            for (int i = 0; i < s.length(); i++) {
                textW += getContentWhidth(textPaint, s.charAt(i) + "");
            }
            textW += getItalicWidth(textPaint) + s.length() * textCellSpace * lb.scale * 8;
            maxWidth = (maxWidth < textW ? textW : maxWidth);
        }

        return maxWidth;
    }


    /**
     * 快捷计算锁定宽度下的最大字号
     */
    public void zoomFontSize() {
        // The locked width is the box side along the text direction.
        float lockWidth;

        if (rate == 0 || rate == 180) {
            lockWidth = width;
        } else {
            lockWidth = height;
        }

        float textWidth = lockedTextWidth = measureTextContextWidth(textPaint);
        if (lockWidth != textWidth) {
            clonedPaint.set(textPaint);
            if (lockWidth > textWidth) {
                // Tries larger table sizes in turn and settles on the last one that fits, never
                // going past `maxFontSizeIndex`. With fontIndex 3, where 4 and 5 fit and 6
                // overflows, it picks 5. If index 4 already overflows, the size stays.
                for (int i = fontIndex + 1; i <= DrawArea.labelView.maxFontSizeIndex; i++) {
                    clonedPaint.setTextSize(Global.fontSize[Math.abs(i)] * lb.scale * 8);

                    if (measureTextContextWidth(clonedPaint) > lockWidth) {
                        // 第一个更大的字号已放不下时保持当前字号
                        if (i > fontIndex + 1) {
                            fontIndex = i - 1;
                            setFontSize();
                            textPaint.setTextSize(fontSize);
                            lockedTextWidth = measureTextContextWidth(textPaint);
                        }
                        return;
                    }
                }
                // When no larger size overflowed, it jumps straight to the maximum index.
                if (DrawArea.labelView.maxFontSizeIndex > fontIndex) {
                    fontIndex = DrawArea.labelView.maxFontSizeIndex;
                    setFontSize();
                    textPaint.setTextSize(fontSize);
                    lockedTextWidth = measureTextContextWidth(textPaint);
                }
            } else {
                // When the text is too wide, it steps down to the first smaller size that fits. If
                // none fits, the size is unchanged.
                for (int i = fontIndex - 1; i >= 0; i--) {
                    clonedPaint.setTextSize(Global.fontSize[Math.abs(i)] * lb.scale * 8);
                    float mW = measureTextContextWidth(clonedPaint);
                    if (mW <= lockWidth) {
                        fontIndex = i;
                        setFontSize();
                        textPaint.setTextSize(fontSize);
                        lockedTextWidth = mW;
                        return;
                    }
                }
            }
        }

    }
}
