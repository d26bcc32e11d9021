/*
 * Models one text element on a label: it keeps the raw text `_content`, derives `splitedContent`
 * from it, sizes the element box from measurements made with `textPaint`, and paints the text into
 * an offscreen bitmap that is rotated into place. `splitedContent` is the wrapped text when
 * autoBreak is 1 and a copy of `_content` otherwise. Box `width`/`height` are screen-oriented: at
 * `rate` 90 or 270 the text's line length is stored in `height` and its stacking extent in
 * `width`, so most sizing methods branch on `rate` and on `isTextHorizontal()`. Callers set
 * `fontIndex` and then call setFontSize before measuring. They rewrap (contentChanged, spliteText)
 * before resetSize/resetHeight. draw calls reflashTextStyle itself.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.GlobalYY;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.io.Serializable;

/**
 * Label element of `type` 1 whose sizing and drawing depend on the shared fields `rate`,
 * `textDirection`, `autoBreak`, `fontSize` and the spacing values `textCellSpace`/`textRowSpace`.
 */
public class TextElementYY extends ElementYY implements Serializable {

    /**
     * Single paint used both to measure and to draw; setFontSize sets its size and
     * reflashTextStyle applies the rest of the style.
     */
    protected Paint textPaint;

    //_content split into lines fitting the element size when autoBreak is on, otherwise equal to _content
    public String splitedContent;

    /**
     * X cursor shared between the per-character layout methods and drawChar; drawChar advances it
     * after each character it draws.
     */
    protected float charLeft;


    /**
     * Applied by reflashTextStyle, but vertical layout overrides it through
     * drawTextSpecialBackground with black or white.
     */
    public int fontColor = Color.BLACK;
    /**
     * 1 makes spliteText wrap the text to the box and makes draw show the zoom handle; 0 leaves
     * lines as typed. changePaperType switches it.
     */
    public int autoBreak = 1;
    public int textRowMode = 0;

    /**
     * 0 lays characters left to right in lines; 1 also forms lines but drawChar turns each glyph
     * by -90 degrees and advances by glyph height; 2 lays each line out as a vertical column, with
     * columns running right to left.
     */
    public int textDirection;

    public TextElementYY(Context context,
                         String _content,
                         float width,
                         float height,
                         float baseWidth,
                         float baseHeight,
                         Label label) {
        // The passed width and height are overwritten by resetSize below with the measured text
        // extent, so only the content and font decide the initial box.
        super(context, label);
        Title = "文本属性";
        this.type = 1;
        this._content = _content;
        this.height = height;
        this.width = width;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        textPaint = new TextPaint();
        textPaint.setTypeface(typeface);
        // An empty text would measure as zero size, so a placeholder prompt string is used
        // instead.
        if (TextUtils.isEmpty(this._content))
            this._content = _context.getString(R.string.double_click_edit);

        // Starts unwrapped; wrapping only happens once contentChanged, zoom or a font size change
        // calls spliteText.
        splitedContent=this._content;

        // The font size has to be on textPaint before resetSize measures anything, so the order of
        // these two calls matters.
        setFontSize();
        resetSize();
    }

    @Override
    public void setFontSize() {
        // Maps `fontIndex` into FontSizeManager.FONT_SIZE and converts it to pixels at the label
        // scale. Every measurement in this class reads textPaint, so callers change `fontIndex`
        // and then call this before any resize.
        fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex], lb.scale);
        textPaint.setTextSize(fontSize);
    }

    /**
     * Rounds a count up to the next multiple of 8: 13 gives 13 % 8 = 5, then 8 - 5 + 13 = 16; 16
     * stays 16.
     */
    static float supplement8Number(int number) {
        int result = number % 8;
        float result_float = 0.0f;
        if (result != 0)
            result_float = (8 - result) + number;
        else
            result_float = number;
        return result_float + 0.0f;
    }

    @Override
    public void init() {
        super.init();
        // Restores the placeholder in case the superclass init or a deserialized state left the
        // content empty.
        if (TextUtils.isEmpty(this._content))
            this._content = _context.getString(R.string.double_click_edit);
        rate(rate);
    }

    public void contentChanged() {//change splitedContent by standing autobreak
        // An empty text becomes one space, so splitting and measuring still see one line and one
        // character.
        if (TextUtils.isEmpty(_content))
            _content = " ";
        if (this.autoBreak == 1) {
            String tmp = spliteText();
            // With wrapping on, the wrap length stays as the user set it; only the stacking
            // dimension is refit, and only when the wrapped text actually changed.
            if (!TextUtils.equals(tmp, splitedContent)) {
                splitedContent = tmp;
                resetHeight();
            }
        } else {
            splitedContent = _content;
            // Without wrapping, both box dimensions follow the text.
            resetSize();
        }
    }

    public void tryResetWidth() {
        // Forced variant: sets the line-length dimension to the content size even if that shrinks
        // the box.
        tryResetWidth(true);
    }

    //内容改变之后按内容重新设置外框宽高
    public void tryResetWidth(boolean isForce) {

        // Picks which stored dimension holds the text's line length: width for horizontal text at
        // 0/180, height for column text at 0/180 (its column length), and the swapped field at
        // 90/270. With isForce false the box only grows (Math.max); a measured size of 0 leaves
        // the box unchanged.
        if (rate == 0 || rate == 180) {//
            if (isTextHorizontal()) {
                float width = getCurrentContentWidth();
                if (width > 0) {
                    if (isForce == true) this.width = width;
                    else this.width = Math.max(this.width, width);
                }
            } else {
                float width = getCurrentContentHeight();
                if (width > 0) {
                    if (isForce == true) this.height = width;
                    else this.height = Math.max(this.height, width);
                }
            }
        } else {
            if (isTextHorizontal()) {
                float width = getCurrentContentWidth();
                if (width > 0) {
                    if (isForce == true) this.height = width;
                    else this.height = Math.max(width, this.height);
                }
            } else {
                float width = getCurrentContentHeight();
                if (width > 0) {
                    if (isForce == true) this.width = width;
                    else this.width = Math.max(width, this.width);
                }
            }
        }

    }

    public void reflashTextStyle() {
        // Reapplies every style flag so textPaint matches the current fields before drawing or
        // measuring; italic is a -0.25 skew, and fontSize is set again so a changed fontSize field
        // takes effect.
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(fontSize);
        textPaint.setFakeBoldText(fontBlod == 0 ? false : true);
        textPaint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        textPaint.setUnderlineText(fontUnderline == 0 ? false : true);
        textPaint.setStrikeThruText(fontDelete == 0 ? false : true);
        textPaint.setColor(fontColor);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * 根据创建方式和类型调整字号
     */
    public void adjustTextFontSize(int type) {
        // Chooses the fitting mode from the static createLevel and the type argument. createLevel
        // 1 with a type other than 2 fits to the whole printable area and records the result in
        // AppConst.maxIndex. Type 2 fits to the printable area. Under createLevel 0 or 2, type 0
        // (or type 3 at level 2) fits to the element box. createLevel 4 with type 0 also fits to
        // the box. Any other combination keeps the current fontIndex. setFontSize runs in every
        // case.
        if (StaticVariable.createLevel == 1 && type != 2) {
            fontIndex = getFitFontIndex(true);
            AppConst.maxIndex = fontIndex;
        } else if (type == 2) {
            fontIndex = getFitFontIndex(true);
        } else if (StaticVariable.createLevel == 0 || (StaticVariable.createLevel == 2 && type != 2)) {
            if (StaticVariable.createLevel == 2 && type == 3) {
                fontIndex = getFitFontIndex(false);
            } else if (type == 0) {
                fontIndex = getFitFontIndex(false);
            }
        } else if (StaticVariable.createLevel == 4 && type == 0) {
            fontIndex = getFitFontIndex(false);
        }
        setFontSize();
    }

    /**
     * 获取字号
     *
     * @param type true 按最大打印区域, false 按元素宽高
     * @return
     */
    public int getFitFontIndex(boolean type) {
        float w = 0;
        float h = 0;
        // With a non-zero drag view orientation the printable area is rotated, so its width and
        // height are swapped before fitting.
        if (DrawAreaYY.dragView.orientation == 0) {
            w = DrawAreaYY.dragView.maxWidthPixel;
            h = DrawAreaYY.dragView.maxHeightPixel;
        } else {
            w = DrawAreaYY.dragView.maxHeightPixel;
            h = DrawAreaYY.dragView.maxWidthPixel;
        }
        int widthFont;
        int hightFont;
        String content = splitedContent;
        if (type) {
            if (autoBreak == 1) {
                // 根据宽高最小值取字号
                widthFont = refitTextHorizontalWidth(content, !(w > 0) ? width : w);
                hightFont = refitTextHorizontalHeight(content, !(h > 0) ? height : h);
            } else {
                // 根据高度取字号
                hightFont = refitTextHorizontalHeight(content, !(h > 0) ? height : h);
                return hightFont;
            }
        } else {
            widthFont = refitTextHorizontalWidth(content, width);
            hightFont = refitTextHorizontalHeight(content, height);
        }
        // The smaller index is taken so the text fits in both directions at once.
        return Math.min(widthFont, hightFont);
    }

    public int refitTextHorizontalHeight(String s, float maxH) {
        int fontIndex;
        // The -1 limit keeps trailing empty strings, so a text ending in a newline still counts
        // that last empty line.
        String[] paras = s.split("\r\n|\r|\n", -1);
        // The available height is shared evenly per line: three lines in 90 px leave 30 px per
        // line.
        maxH = maxH / paras.length;
        fontIndex = 0;
        if (maxH > 0) {
            Paint pFont = new TextPaint();
            if (typeface != null) {
                pFont.setTypeface(typeface);
            }
            // Scans from the last index down, trying GlobalYY.fontSize[i] * 8 * scale as the text
            // size, and returns the highest index whose line height (descent - ascent) fits. It
            // returns 0 when none fits or maxH is not positive.
            for (int i = GlobalYY.fontSize.length - 1; i > -1; i--) {
                pFont.setTextSize(GlobalYY.fontSize[i] * 8 * lb.scale);
                float tmpH = pFont.descent() - pFont.ascent();
                if (tmpH <= maxH) {
                    return i;
                }
            }
        }
        return fontIndex;
    }

    public int refitTextHorizontalWidth(String s, float maxW) {
        int fontIndex;
        fontIndex = 0;
        if (maxW > 0) {
            TextPaint pFont = new TextPaint();
            if (typeface != null) {
                pFont.setTypeface(typeface);
            }
            // Same downward scan as the height fit, but the test is the widest line plus the
            // italic overhang against maxW.
            for (int i = GlobalYY.fontSize.length - 1; i > -1; i--) {
                pFont.setTextSize(GlobalYY.fontSize[i] * 8 * lb.scale);
                float itWidth = getItalicWidth(pFont);
                float tmpW = getContentWidthHorizontal(s, pFont) + itWidth;
                if (tmpW <= maxW) {
                    return i;
                }
            }
        }
        return fontIndex;
    }

    public float getContentWidthHorizontal(String content, TextPaint pt) {
        // Returns the widest line's measured width; lines are the newline-separated parts, with
        // empty ones measuring 0.
        String[] paras = content.split("\r\n|\r|\n", -1);
        float maxW = 0;
        for (int i = 0; i < paras.length; i++) {
            float contentWidth = pt.measureText(paras[i]);
            if (maxW < contentWidth) {
                maxW = contentWidth;
            }
        }
        return maxW;
    }

    public int refitTextVerticalWidth(String s, float maxW) {
        int w = 0;
        if (maxW > 0) {
            TextPaint pFont = new TextPaint();
            if (typeface != null) {
                pFont.setTypeface(typeface);
            }
            // Scans upward and stops at the first index whose total column width (plus italic
            // overhang when italic) exceeds maxW, then steps back one index. When the label is not
            // fixed-length, that index goes through UtilYY.getBGIMGFontIndex. A negative result,
            // e.g. the first size already too wide, becomes 0.
            for (int i = 0; i < GlobalYY.fontSize.length; i++) {
                pFont.setTextSize(GlobalYY.fontSize[i] * 8 * lb.scale);
                float vWidth = getContentWidthVertical(s, pFont);
                float itWidth = getItalicWidth(pFont);
                if (fontItalic == 1)
                    vWidth = vWidth + itWidth;
                if (vWidth > maxW) {
                    int winfo = i - 1;
                    if (DrawAreaYY.dragView.lb.fixedLength != 1) {
                        winfo = UtilYY.getBGIMGFontIndex(vWidth, 0, winfo);
                    }
                    return winfo >= 0 ? winfo : w;
                }
            }
        }

        return w;
    }

    public int refitTextVerticalHeight(String s, float maxH) {
        int w = 0;
        if (maxH > 0) {
            TextPaint pFont = new TextPaint();
            if (typeface != null) {
                pFont.setTypeface(typeface);
            }
            // Same upward scan as the vertical width fit, with the longest column's height as the
            // test; the index before the first overflow is returned, or 0.
            for (int i = 0; i < GlobalYY.fontSize.length; i++) {
                pFont.setTextSize(GlobalYY.fontSize[i] * 8 * lb.scale);
                float vH = getContentHightVertical(s, pFont);
                float itWidth = getItalicWidth(pFont);
                if (fontItalic == 1)
                    vH = vH + itWidth;
                if (vH > maxH) {
                    return i - 1 >= 0 ? i - 1 : w;
                }
            }
        }

        return w;
    }

    public float getContentWidthVertical(String content, TextPaint pt) {
        // Columns come from splitedContent; the content argument only supplies the fallback width
        // for an empty column. Each column is as wide as its widest character, and the columns are
        // summed.
        String[] paras = splitedContent.split("\r\n|\r|\n", -1);
        float maxW = 0;
        for (int i = 0; i < paras.length; i++) {
            String s = paras[i];
            float currentMaxW = 0;
            for (int j = 0; j < s.length(); j++) {
                float width = pt.measureText(String.valueOf(s.charAt(j)));
                if (currentMaxW < width)
                    currentMaxW = width;
            }
            if (currentMaxW == 0) {
                if (TextUtils.isEmpty(content)) {
                    // An empty column still takes space: it is sized by the first character of
                    // content, or by a sample CJK character when content is empty.
                    currentMaxW = pt.measureText("一");
                } else {
                    currentMaxW = pt.measureText(String.valueOf(content.charAt(0)));
                }
            }
            maxW = maxW + currentMaxW;
        }
        return maxW;
    }

    public float getContentHightVertical(String content, TextPaint pt) {
        String[] paras = splitedContent.split("\r\n|\r|\n", -1);
        String str = "";
        for (int i = 0; i < paras.length; i++) {
            String s = paras[i];
            // Strict comparison keeps the first of several equally long columns.
            if (str.length() < s.length()) {
                str = s;
            }
        }
        // Column length is getContentHeight of the longest column times its character count.
        return getContentHeight(pt, str) * str.length();
    }

    /**
     * 旋转，并交换宽高
     */
    @Override
    public void rate(int rate) {
        // The early return matters because exchangeWidthHeight runs on every call; setting the
        // same angle twice would otherwise swap the box again.
        if (this.rate == rate)
            return;
        this.rate = rate;
        exchangeWidthHeight();
    }

    /**
     * 缩放
     *
     * @param fX
     * @param fY
     */
    @Override
    public void zoom(float fX, float fY, float downX, float downY) {
        // A locked element ignores drag resizing.
        if (isLock == 1)
            return;

        float tmpHeight = 0, tmpWidth = 0;
        // At 180 and 270 the box's axes point against the drag, so the deltas are subtracted
        // instead of added.
        if (rate == 180 || rate == 270) {
            height = height - fY;
            width = width - fX;
        } else {
            height = height + fY;
            width = width + fX;
        }
        String testStr = "一";
        if (!TextUtils.isEmpty(_content)) {
            // Only the first character is measured, as a sample of line height for the minimum
            // size.
            testStr = _content.substring(0, 1);
        }
        tmpWidth = getCurrentContentWidth();
        float eachCharHeight = getContentHeight(textPaint, testStr);
        // With at most one character per line, nothing can wrap, so the box is kept at least as
        // long as the full content and at least one character tall; at 90/270 these bounds go to
        // the swapped fields.
        if (isSingleChar()) {
            if (rate == 0 || rate == 180) {
                width = Math.max(tmpWidth, width);
                height = Math.max(height, eachCharHeight);
            } else {
                height = Math.max(tmpWidth, height);
                width = Math.max(width, eachCharHeight);
            }
        } else {
            // Otherwise the wrap length may not drop below the widest single character, so
            // spliteText can still place one character per line.
            tmpHeight = findMaxWidthChar();
            if (rate == 0 || rate == 180) {
                width = Math.max(tmpHeight, width);
            } else {
                height = Math.max(tmpHeight, height);
            }
        }
        // Rewraps at the new box size.
        String tmp = spliteText();//重置文本内容
        if (!TextUtils.equals(tmp, splitedContent)) {
            splitedContent = tmp;
        }

        // After rewrapping, the stacking dimension is set from the measured text, so only the wrap
        // length follows the drag freely.
        if (isTextHorizontal()) {//横向的
            if (rate == 0 || rate == 180) {
                this.height = getCurrentContentHeight();
            } else {
                this.width = getCurrentContentHeight();
            }
        } else {//竖向的
            if (rate == 0 || rate == 180) {
                this.width = getCurrentContentWidth();
            } else {
                this.height = getCurrentContentWidth();
            }
        }

    }

    /**
     * @return get the width of the largest characer
     */
    private float findMaxWidthChar() {
        float tmp_width = 0;
        for (int i = 0; i < splitedContent.length(); i++) {
            if (textDirection == 1) {
                // Direction-1 glyphs are rotated, so their height is what they take along the
                // line.
                tmp_width = Math.max(tmp_width, getContentHeight(textPaint, splitedContent.charAt(i) + ""));
            } else {
                tmp_width = Math.max(tmp_width, getContentWhidth(textPaint, splitedContent.charAt(i) + ""));
            }
        }
        return tmp_width;
    }

    /**
     * 画出来
     *
     * @param canvas
     */
    @Override
    public void draw(Canvas canvas) {

        // A box with no area has nothing to draw.
        if (width <= 0 || height <= 0)
            return;

        reflashTextStyle();

        float realWidth = width, realHeight = height;

        // The bitmap is built in unrotated text orientation, so at 90/270 the stored fields are
        // swapped back to text width and height.
        if (rate == 90 || rate == 270) {
            realWidth = height;
            realHeight = width;
        }

        drawText(canvas, realWidth, realHeight);

        // The superclass drawing goes after the text so it is painted over it.
        super.draw(canvas);

        // The zoom handle is only shown while wrapping is on.
        if (autoBreak == 1) {
            drawZoomIcon(canvas);
        }
    }

    /**
     * 文字画出来
     *
     * @param canvas
     * @param width
     * @param height
     */
    private void drawText(Canvas canvas, float width, float height) {

        // 创建一个canvas
        Canvas mCanvas = new Canvas();
        // 创建bitmap
        Bitmap mBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        // mCanvas设置bitmap
        mCanvas.setBitmap(mBitmap);
        // Lines are split on any newline style; the -1 limit keeps trailing empty lines so they
        // still take a row or column.
        String[] paras = splitedContent.split("\r\n|\r|\n", -1);

        if (isTextHorizontal()) {
            drawTextHorizontal(mCanvas, textPaint, paras);
        } else {
            drawTextVetical(mCanvas, textPaint, paras);
        }

        Rect rect = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());//origin pic

        canvas.save();

        // 通过Canvas来对bitmap内容的处理，实际上就是对图片的旋转
        canvas.rotate(rate, left, top);
        switch (this.rate) {
            case 90:
                canvas.translate(0, -mBitmap.getHeight());
                break;
            case 180:
                canvas.translate(-mBitmap.getWidth(), -mBitmap.getHeight());
                break;
            case 270:
                canvas.translate(-mBitmap.getWidth(), 0);
                break;
            default:
                break;
        }

        canvas.drawBitmap(mBitmap, rect, new RectF(left, top, left + mBitmap.getWidth(), top + mBitmap.getHeight()), null);

        // Undoes rotate and translate so later drawing on the shared canvas is not affected.
        canvas.restore();

    }

    protected char[] getKeyChar(String str) {
        // Copies the characters one by one into a new array, the same result as toCharArray.
        char[] KeyChar = new char[str.length()];
        for (int i = 0; i < KeyChar.length; i++) {
            KeyChar[i] = str.charAt(i);
        }
        return KeyChar;
    }

    /**
     * 是否单行
     *
     * @return
     */
    public boolean isSingleLine() {
        // Null or empty text counts as a single line.
        if (TextUtils.isEmpty(splitedContent))
            return true;
        String[] array = splitedContent.split("\r\n|\r|\n", -1);
        return array.length != 1 ? false : true;
    }

    /**
     * single char each line
     *
     * @return
     */
    protected boolean isSingleChar() {
        // True when no line has more than one character; empty lines also pass.
        String[] paras = splitedContent.split("\r\n|\r|\n", -1);
        for (String para : paras) {
            if (para.length() > 1)
                return false;
        }
        return true;
    }


    /**
     * hand left hand rigth center
     *
     * @param canvas
     * @param textPaint
     * @param paras
     */
    protected void drawTextHorizontal(Canvas canvas, Paint textPaint, String[] paras) {
        // Left alignment is set on the paint; the alignment helpers position each line themselves.
        textPaint.setTextAlign(Paint.Align.LEFT);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float contentHeight = metrics.descent - metrics.ascent;//each line height
        float tmpHeight = 0, baseLeft = 0, realWidth = width;

        // This reads the stored fields, not the bitmap size passed to drawText, so at 90/270 the
        // text width is the stored height.
        if (rate == 90 || rate == 270) {
            realWidth = height;
        }

        for (int i = 0; i < paras.length; i++) {
            if (i > 0) {
                // Each line after the first moves down by one line height plus row spacing
                // converted by 8 * scale.
                tmpHeight = tmpHeight + contentHeight + (textRowSpace * 8 * lb.scale);
            }

            switch (this.textMode) {
                case 1: {//居中对齐
                    textalignCenter(baseLeft, tmpHeight, contentHeight, paras[i], textPaint, canvas, isAntiWhite, foreground);
                    break;
                }
                case 2: {//居右对齐
                    textalignRight(baseLeft, tmpHeight, contentHeight, paras[i], textPaint, canvas, isAntiWhite, foreground);
                    break;
                }
                case 3: {//左右对齐
                    int ita_width = 0;
                    if (fontItalic == 1) {
                        ita_width = 8;
                    }
                    int length = paras[i].length();
                    // Justify spreads the free width over the gaps between characters: in a 200 px
                    // line with 140 px of text, no italic, zero cell spacing and 5 characters,
                    // (200 - 140) / 4 = 15 px goes into each gap. Italic reserves another 8 px and
                    // shifts the start 4 px left.
                    float dXSpace = (((realWidth - (this.getContentWhidth(textPaint, paras[i]) + getItalicWidth(textPaint)))
                            - (textCellSpace * 8 * lb.scale) * (length - 1)
                            - (float) ita_width) / (float) (length - 1));
                    float ttH = -(fontItalic == 1 ? 4 : 0);
                    textalignPP(baseLeft + ttH, tmpHeight, contentHeight, paras[i], textPaint, canvas, dXSpace, isAntiWhite, foreground);
                    break;
                }
                default: {//居左对齐
                    textalignLeft(baseLeft, tmpHeight, contentHeight, paras[i], textPaint, canvas, isAntiWhite);
                    break;
                }
            }
        }
    }

    /**
     * 右对齐竖向排版
     */
    protected void textAlignRightVetical(float left, float top, float contentHeight, String s, Paint textPaint, Canvas canvas) {

        char[] KeyChar = s.toCharArray();
        float baseTop = top;
        float tmpHeight = 0f;
        // Column length comes from the stored dimension that runs along the column (height at
        // 0/180, width at 90/270), divided by compressionRatio.
        float tmp_height = (height / compressionRatio);
        if (rate == 90 || rate == 270)
            tmp_height = (width / compressionRatio);

        // Free space in the column pushes the start down so the last character ends at the bottom:
        // length 100 with three 20 px characters and 5 px cell spacing gives 100 - 60 - 10 = 30 px
        // offset.
        tmpHeight = tmp_height
                - getTextHeightVetical(textPaint, s)
                - textCellSpace * 8 * lb.scale * (KeyChar.length - 1);
        baseTop = baseTop + tmpHeight;

        // Arabic or Khmer text in a type-1 element is drawn as one run, so its joined glyphs are
        // not split; the baseline sits at 4/5 of the line height.
        if ((isArab || StringUtils.textContainsKhmer(s))
                && type == 1) {
            canvas.drawText(s, left, baseTop + contentHeight
                    - contentHeight / 5, textPaint);
        } else {
            for (int i = 0; i < KeyChar.length; i++) {
                charLeft = left;

                drawChar(String.valueOf(KeyChar[i]), canvas, baseTop, contentHeight, textPaint);

                // Advances by this character's height plus the cell spacing, converted from the
                // spacing value by getPixBymm.
                baseTop = baseTop + getContentHeight(textPaint, String.valueOf(KeyChar[i])) + getPixBymm(textCellSpace);
            }
        }
    }

    /**
     * 竖向排版画文字
     *
     * @param textPaint
     * @param paras
     */
    protected void drawTextVetical(Canvas canvas, Paint textPaint, String[] paras) {
        // Center alignment on the paint makes `left` the column's center line.
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float contentHeight = metrics.descent - metrics.ascent;//each line height
        // The cursor starts at the box's right edge and moves left: half a column to reach its
        // center, then another half after drawing. A 100 px box with 20 px columns and 4 px row
        // spacing puts the first center at 90 and the second at 80 - 10 - 4 = 66.
        float maxTextHeight = 0;//x position of the current column, from the right edge
        float baseLeft = 0; // baseLeft 是用于换行
        float itWidth = 0;
        float tmpY = 0;

        if (rate == 0 || rate == 180) {
            maxTextHeight = this.width;
        } else {
            maxTextHeight = this.height;
        }
        float _width = width, _height = height;
        if (rate == 90 || rate == 270) {
            _height = width;
            _width = height;
        }
        // Paints the reverse background, if any, over the whole box and sets the text color before
        // any column is drawn.
        drawTextSpecialBackground(textPaint, canvas, 0, 0, _width, _height);

        for (int i = 0; i < paras.length; i++) {

            String para = paras[i];

            if (para.length() == 0)
                para = " ";

            float paraWidth = getTextWidthVetical(textPaint, para);
            itWidth = getItalicWidth(textPaint);

            if (i == 0) {
                maxTextHeight = maxTextHeight - (paraWidth + itWidth) / 2;
            } else {
                maxTextHeight = maxTextHeight
                        - (paraWidth + itWidth) / 2
                        - getPixBymm(textRowSpace);
            }


            switch (this.textMode) {
                case 1: {//vertical中间
                    textalignCenterVetical(baseLeft + maxTextHeight, tmpY, contentHeight, para, textPaint, canvas);
                    break;
                }

                case 2: {//vertical向右对齐
                    textAlignRightVetical(baseLeft + maxTextHeight, tmpY, contentHeight, para, textPaint, canvas);
                    break;
                }
                case 3: {//两端对齐
                    int ita_width = 0;
                    if (fontItalic == 1) {
                        ita_width = 8;
                    }
                    int length = para.length();
                    //竖版
                    float mmHeight = _height;
                    // Justify spreads the free column length over the gaps between characters,
                    // minus cell spacing and 8 px reserved for italic.
                    mmHeight = mmHeight - getTextHeightVetical(textPaint, para);//
                    float ad = (mmHeight
                            - (textCellSpace * 8 * lb.scale) * (length - 1)
                            - (float) ita_width) / (float) (length - 1);
                    textalignPPVetical(baseLeft + maxTextHeight - (fontItalic == 1 ? 4 : 0), tmpY, contentHeight, para, textPaint, canvas, ad);
                    break;
                }
                default: {//向左对齐
                    textalignLeftVetical(baseLeft + maxTextHeight, tmpY, contentHeight, para, textPaint, canvas);
                    break;
                }
            }

            // Moves the cursor past the right half of this column, so the next column's half width
            // and row spacing are subtracted from there.
            maxTextHeight = maxTextHeight - (paraWidth + itWidth) / 2;
        }
    }

    /**
     * 两端对齐竖向排版
     */
    protected void textalignPPVetical(float left, float top, float contentHeight, String s, Paint textPaint, Canvas canvas, float dYSpace) {

        char[] KeyChar = s.toCharArray();
        float baseTop = top;
        // A single character skips the spacing loop and is drawn once at the top.
        if (KeyChar.length > 1) {
            // Here the run-drawing test uses the app's right-to-left layout direction rather than
            // the Arabic flag used by right alignment.
            if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(s))
                    && type == 1) {
                canvas.drawText(s, left, baseTop + contentHeight
                        - contentHeight / 5, textPaint);
            } else {
                for (int i = 0; i < KeyChar.length; i++) {
                    charLeft = left;

                    drawChar(String.valueOf(KeyChar[i]), canvas, baseTop, contentHeight, textPaint);

                    baseTop = baseTop + getContentHeight(textPaint, String.valueOf(KeyChar[i])) + getPixBymm(textCellSpace);
                    // The justify gap is skipped for direction-1 text, which only gets the normal
                    // cell spacing.
                    if (textDirection != 1) {
                        baseTop = baseTop + dYSpace;
                    }
                }
            }
        } else {
            charLeft = left;

            drawChar(s, canvas, baseTop, contentHeight, textPaint);

        }
    }

    /**
     * 向左对齐竖向排版
     */
    protected void textalignLeftVetical(float left, float top, float contentHeight, String s, Paint textPaint, Canvas canvas) {

        char[] KeyChar = s.toCharArray();
        float baseTop = top;
        // Draws from the top of the column, one character per step with cell spacing between; a
        // single character is drawn once.
        if (KeyChar.length > 1) {
            if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(s))
                    && type == 1) {
                canvas.drawText(s, left, baseTop + contentHeight
                        - contentHeight / 5, textPaint);
            } else {
                for (int i = 0; i < KeyChar.length; i++) {
                    charLeft = left;

                    drawChar(String.valueOf(KeyChar[i]), canvas, baseTop, contentHeight, textPaint);

                    baseTop = baseTop + getContentHeight(textPaint, String.valueOf(KeyChar[i])) + getPixBymm(textCellSpace);
                }
            }
        } else {
            charLeft = left;

            drawChar(s, canvas, baseTop, contentHeight, textPaint);

        }
    }

    /**
     * 中间对齐竖向排版
     */
    protected void textalignCenterVetical(float left, float top, float contentHeight, String s, Paint textPaint, Canvas canvas) {

        float baseTop = top;

        float tmpHeight = 0f;
        float tmp_height = (height / compressionRatio);
        if (rate == 90 || rate == 270)
            tmp_height = (width / compressionRatio);

        char[] KeyChar = s.toCharArray();

        int charLength = KeyChar.length;

        // For direction-1 text no centering offset is applied, so it starts at the top.
        if (textDirection != 1) {
            tmpHeight = tmp_height
                    - getTextHeightVetical(textPaint, s)
                    - getPixBymm(textCellSpace) * (charLength - 1);
            // Half of the free column length goes above the text: 30 px of free space starts
            // drawing 15 px down.
            tmpHeight = tmpHeight / 2;
            baseTop = baseTop + tmpHeight;
        }

        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(s))
                && type == 1) {
            canvas.drawText(s, left, baseTop + contentHeight
                    - contentHeight / 5, textPaint);
        } else {
            for (int i = 0; i < charLength; i++) {

                charLeft = left;

                drawChar(String.valueOf(KeyChar[i]), canvas, baseTop, contentHeight, textPaint);

                baseTop = baseTop + getContentHeight(textPaint, String.valueOf(KeyChar[i])) + getPixBymm(textCellSpace);

            }
        }
    }

    /**
     * 画单个字符
     */
    protected void drawChar(String c, Canvas canvas, float baseY, float contentHeight, Paint textPaint) {
        // The baseline sits 4/5 of the line height below the top of the character cell.
        float baseYY = baseY + contentHeight - contentHeight / 5;
        if (textDirection == 1) {
            canvas.save();
            // Direction-1 glyphs are turned -90 degrees about the cell's top-left, then shifted by
            // one line height so the rotated glyph lands back in its cell; save/restore keeps the
            // turn local to this glyph.
            canvas.rotate(-90f, charLeft, baseY);
            canvas.translate(-1 * contentHeight, 0);
            canvas.drawText(c, charLeft, baseYY, textPaint);
            canvas.restore();
            // The cursor then advances by the glyph's height instead of its width, matching the
            // rotated orientation.
            charLeft = charLeft + getContentHeight(textPaint, c) + (textCellSpace * 8 * lb.scale);
        } else {
            canvas.drawText(c, charLeft, baseYY, textPaint);
            charLeft = charLeft + getContentWhidth(textPaint, c) + (textCellSpace * 8 * lb.scale);
        }
    }

    /**
     * 将原文本内容分割成符合元素宽度的文本内容
     */
    public String spliteText() {
        // Greedy per-character wrapping. The available line length is the box's line-length
        // dimension for this rotation and direction. Characters are added to the current line
        // until the measured length exceeds it: for direction 0 that is text width plus one cell
        // space per character, less 1 px; otherwise it is the sum of character heights. The
        // overflowing character then moves to the next line. With a 50 px line of 20 px characters
        // and no spacing, "abcd" gives "ab\ncd".
        if (autoBreak == 0)//non-word-wrap
            return _content;
        // Existing line breaks are kept: each typed line is wrapped on its own and rejoined with
        // "\n".
        String[] paras = _content.split("\r\n|\r|\n", -1);
        float orignForIcon;
        if (isTextHorizontal())
            orignForIcon = rate == 0 || rate == 180 ? width : height;
        else
            orignForIcon = rate == 0 || rate == 180 ? height : width;

        StringBuilder temp = new StringBuilder();
        StringBuilder resultStr = new StringBuilder();
        for (int i = 0; (null != paras) && i < paras.length; i++) {
            String s = paras[i];
            for (int j = 0; j < s.length(); j++) {
                temp.append(s.charAt(j));
                float totalWidth = 0;
                if (textDirection == 0) {
                    totalWidth = getContentWhidth(textPaint, temp.toString()) + temp.length() * getPixBymm(textCellSpace) - 1;
                } else {
                    for (int m = 0; m < temp.length(); m++) {
                        totalWidth += getContentHeight(textPaint, String.valueOf(temp.charAt(m)));
                    }
                }
                if (BigDecimalUtils.compare(totalWidth, orignForIcon) > 0) {
                    if (temp.length() > 1) {
                        resultStr.append(temp.substring(0, temp.length() - 1));
                        // Stepping j back makes the outer loop re-read the overflowing character
                        // as the first one of the next line.
                        j--;//回退上次操作的状态
                    } else {
                        // A single character longer than the line is kept alone on its line, so
                        // wrapping always moves forward and never loops.
                        resultStr.append(temp);
                    }

                    // No break is added after the last character of the line, so no empty line is
                    // created there.
                    if (j != s.length() - 1) {
                        resultStr.append("\n");
                    }

                    temp.setLength(0);
                }
            }
            resultStr.append(temp);
            if (i != paras.length - 1) {
                resultStr.append("\n");
            }
            temp.setLength(0);
        }

        return resultStr.toString();
    }

    /**
     * 获取当前文字高度
     *
     * @return
     */
    private float getCurrentContentHeight() {
        float resultMax = 0;
        String[] paras = splitedContent.split("\r\n|\r|\n", -1);

        // For directions 0 and 1 the height is the sum of line heights (plus italic overhang per
        // line for rotated glyphs) and row spacing between lines. For columns it is the longest
        // column: character heights plus one cell space per character, including after the last
        // one.
        if (textDirection != 2) {
            float totalWidth = 0;
            for (int i = 0; i < paras.length; i++) {
                String s = paras[i];
                float tmp_result = getContentHeight(textPaint, s);
                if (textDirection == 1)
                    tmp_result = tmp_result + getItalicWidth(textPaint);
                totalWidth = totalWidth + tmp_result;
            }
            resultMax = totalWidth + (getPixBymm(textRowSpace)) * (paras.length - 1);
        } else {
            for (String s : paras) {
                float tempMax = 0;
                for (int j = 0; j < s.length(); j++) {
                    float width = getContentHeight(textPaint, String.valueOf(s.charAt(j)))
                            + getPixBymm(textCellSpace);
                    tempMax += width;
                }

                if (tempMax > resultMax)
                    resultMax = tempMax;
            }
        }
        return resultMax;
    }

    /**
     * Call after fontItalic has changed, once per change, since the sign comes from its new value.
     * The overhang is 25/180 of the text height, e.g. 36 px gives 5 px. It is added when italic
     * turns on and removed when it turns off.
     */
    public void fontItalicChanged() {

        String[] paras = splitedContent.split("\r\n|\r|\n", -1);
        float itw = 0;
        // For lines, the largest overhang of any line changes the line-length field: width for
        // direction 0 and height for direction 1 at 0/180, swapped at 90/270.
        if (isTextHorizontal()) {
            for (String para : paras) {
                float newItw = getContentHeight(textPaint, para) * 25 / 180;

                itw = Math.max(itw, newItw);
            }
            // italic removed: shrink by the same amount
            itw = fontItalic == 0 ? -itw : itw;
            if (rate == 0 || rate == 180) {
                if (textDirection != 1)
                    this.width = this.width + itw;
                else
                    this.height = this.height + itw;
            } else {
                if (textDirection != 1)
                    this.height = this.height + itw;
                else
                    this.width = this.width + itw;
            }
        } else {
            // For columns each column adds the overhang of its tallest character, and the sum
            // changes the across-columns dimension.
            float totalItw = 0;
            for (String para : paras) {
                float tempMaxW = 0;
                for (int i = 0; i < para.length(); i++) {
                    String c = para.charAt(i) + "";
                    float newItw = getContentHeight(textPaint, c) * 25 / 180;
                    tempMaxW = Math.max(tempMaxW, newItw);
                }
                totalItw += tempMaxW;
            }
            itw = totalItw;
            if (fontItalic == 0) {
                itw = -itw;
            }
            if (rate == 0 || rate == 180) {
                this.width = this.width + itw;
            } else {
                this.height = this.height + itw;
            }
        }
    }

    /**
     * 获取当前的文字宽度
     *
     * @return
     */
    public float getCurrentContentWidth() {
        float resultMax = 0;
        String[] paras = splitedContent.split("\r\n|\r|\n", -1);

        // Rotated glyphs: each line is the sum of character heights plus one cell space per
        // character, plus italic overhang; the longest line wins.
        if (textDirection == 1) {//vertical

            for (String s : paras) {
                float tempMax = 0;
                for (int j = 0; j < s.length(); j++) {
                    float width = getContentHeight(textPaint, s.charAt(j) + "") + getPixBymm(textCellSpace);
                    tempMax += width;
                }

                tempMax += getItalicWidth(textPaint);
                if (tempMax > resultMax)
                    resultMax = tempMax;
            }

        } else if (textDirection == 0) {//horizontal
            // Plain lines: character widths summed one by one, plus italic overhang and cell
            // spacing between characters; the longest line wins.
            for (String s : paras) {
                float tmpWidth = 0;
                for (int j = 0; j < s.length(); j++) {
                    float fontWidth = getContentWhidth(textPaint, s.charAt(j) + "");
                    tmpWidth = tmpWidth + fontWidth;
                }
                tmpWidth = tmpWidth + getItalicWidth(textPaint)
                        + (s.length() - 1) * getPixBymm(textCellSpace);
                if (resultMax < tmpWidth)
                    resultMax = tmpWidth;
            }

        } else {//竖向排版，每行一列
            // Columns: each column is its widest character plus italic overhang, summed, with row
            // spacing between columns; an empty column counts as a space.
            float totalWidth = 0;
            for (int i = 0; i < paras.length; i++) {
                String s = paras[i];
                if (s.length() == 0)
                    s = " ";
                totalWidth = totalWidth + getTextWidthVetical(textPaint, s)
                        + getItalicWidth(textPaint);
                if (i > 0)
                    totalWidth = totalWidth + getPixBymm(textRowSpace);
            }
            resultMax = totalWidth;
        }

        return resultMax;
    }

    /**
     * 按文字大小重新设置宽、高
     */
    public void resetSize() {
        // Sets both dimensions from the text; at 90/270 the content width goes to height and the
        // content height to width.
        if (rate == 0 || rate == 180) {
            width = getCurrentContentWidth();
            height = getCurrentContentHeight();
        } else {
            height = getCurrentContentWidth();
            width = getCurrentContentHeight();
        }
    }

    /**
     * 缩小字号
     */
    public void reduceTextSize() {
        // The caller has already lowered fontIndex; setFontSize applies it before anything is
        // measured.
        setFontSize();
        if (autoBreak == 0) {
            resetSize();//change char_size resize
            return;
        }

        // Shrinking cannot add breaks, so a single line is not rewrapped; multi-line text may now
        // merge lines.
        if (!isSingleLine())
            splitedContent = spliteText();
        resetHeight();
    }

    public void biggerTextSize() {
        setFontSize();
        if (autoBreak == 0) {
            resetSize();//change char_size resize
            return;
        }

        // Text with at most one character per line cannot break further, so only other text is
        // rewrapped at the larger size.
        if (!isSingleChar())
            splitedContent = spliteText();
        resetHeight();
        // Non-forced width reset only grows the box, e.g. when one enlarged character is longer
        // than the current wrap length.
        tryResetWidth(false);
    }

    /**
     * 根据文字重新设置高度
     */
    public void resetHeight() {
        // Refits only the stacking dimension: the text height for line layouts, or the total
        // column width for column layouts, placed in the stored field that this rotation uses. A
        // measured 0 leaves the box unchanged.
        float height = 0f;
        if (rate == 0 || rate == 180) {
            if (isTextHorizontal()) {
                height = getCurrentContentHeight();
                if (height > 0)
                    this.height = height;
            } else {
                height = getCurrentContentWidth();
                if (height > 0)
                    this.width = height;
            }
        } else {
            if (isTextHorizontal()) {
                height = getCurrentContentHeight();
                if (height > 0)
                    this.width = height;
            } else {
                height = getCurrentContentWidth();
                if (height > 0)
                    this.height = height;
            }
        }

    }

    public void changePaperType(int paperType) {
        // Paper type 1 turns wrapping off; any other value turns it on.
        int tmp = this.autoBreak;
        switch (paperType) {
            case 1: {
                this.autoBreak = 0;
                break;
            }
            default: {
                this.autoBreak = 1;
                break;
            }
        }

        // Turning wrapping off restores the unwrapped text; turning it on does not rewrap here, so
        // contentChanged or spliteText must follow.
        if (tmp == 1 && this.autoBreak == 0) {
            splitedContent = _content;
        }
    }

    public void changeWordSpace(float dTextCellSpace) {
        // An equal spacing, compared through BigDecimalUtils, changes nothing and returns.
        if (BigDecimalUtils.equalFloat(dTextCellSpace, textCellSpace))
            return;
        String[] paras = splitedContent.split("\r\n|\r|\n", -1);

        int maxCount = 0;

        for (String para : paras) {
            maxCount = Math.max(maxCount, para.length());
        }

        // The box changes by the spacing difference times the gaps in the longest line: from 0.5
        // to 1 mm with 6 characters gives 5 gaps of 0.5 mm in pixels. The text is not rewrapped.
        float tmp = getPixBymm(dTextCellSpace - this.textCellSpace) * (maxCount - 1);

        if (rate == 0 || rate == 180) {
            if (isTextHorizontal())
                width += tmp;
            else
                height += tmp;
        } else {
            if (isTextHorizontal())
                height += tmp;
            else
                width += tmp;
        }

        // Stored last because the delta above is computed from the old value.
        textCellSpace = dTextCellSpace;

    }

    private boolean isTextHorizontal() {
        // Directions 0 and 1 both form lines; only direction 2 forms columns.
        return textDirection == 0 || textDirection == 1;
    }

    public void ajustTextSizeByWidth() {
        reflashTextStyle();
        // When the content's line length exceeds the box's line dimension for this rotation, the
        // font shrinks 1 px at a time until it fits. fontIndex is not updated, so a later
        // setFontSize restores the indexed size.
        if (rate == 0 || rate == 180 ? getCurrentContentWidth() > width : getCurrentContentWidth() > height) {
            float contentWidth = 0f;
            do {
                fontSize = fontSize - 1;
                // The style must be reapplied on each step so the next measurement uses the
                // smaller size.
                reflashTextStyle();
                contentWidth = getCurrentContentWidth();
            } while (rate == 0 || rate == 180
                    ? !(contentWidth <= width)
                    : !(contentWidth <= height));
        }
    }

    protected float getItalicWidth(Paint textPaint) {
        // Non-italic text has no overhang; italic adds 25/180 of the text height, e.g. 36 px gives
        // 5 px.
        if (fontItalic == 0)
            return 0;
        return (textPaint.descent() - textPaint.ascent()) * 25 / 180;
    }

    protected void drawTextSpecialBackground(Paint paint, Canvas canvas, float left, float top, float width, float height) {
        // Reverse mode fills the area black and draws white text; foreground draws white text with
        // no fill; otherwise text is black. Every branch replaces the paint color set from
        // fontColor.
        if (isAntiWhite) {
            paint.setColor(Color.WHITE);
            Paint xsb = new Paint();
            xsb.setColor(Color.BLACK);
            xsb.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, left + width, top + height, xsb);
        } else if (foreground) {//白字
            paint.setColor(Color.WHITE);
        } else {
            paint.setColor(Color.BLACK);
        }
    }

    protected float getTextWidthVetical(Paint paint, String text) {
        // Column width is the widest single character in the text.
        float width = 0;
        for (int i = 0; i < text.length(); i++) {
            float tmp_width = getContentWhidth(paint, text.charAt(i) + "");
            width = Math.max(width, tmp_width);
        }
        return width;
    }

    public float getPixBymm(float cellSpaceTmp) {
        // Converts a spacing value to pixels with the same LabelViewConfig.getPx and label scale
        // that setFontSize uses for font sizes.
        return LabelViewConfig.getPx(cellSpaceTmp, lb.scale);
    }

    protected float getTextHeightVetical(Paint paint, String text) {
        // Column height is the sum of character heights, without cell spacing.
        float height = 0;
        for (int i = 0; i < text.length(); i++) {
            float tmp_height = getContentHeight(paint, text.charAt(i) + "");
            height += tmp_height;
        }
        return height;
    }
}
