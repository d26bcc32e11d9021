/*
 * A text element on a tube label that keeps its content, measures it with a shared paint and sizes
 * its own width and height to fit, then draws it. The constructor, contentChanged, zoom and the
 * font-size methods all end in resetSize, which sets the box from getCurrentContentWidth and
 * getCurrentContentHeight. Those two measure splitedContent, the text as it is shown, while
 * _content keeps the raw text; spliteText computes a wrapped version when autoBreak is 1. Drawing
 * first renders the unrotated text into a bitmap, then rotates it by rate about (left, top) onto
 * the canvas. At 90 and 270 degrees, width and height hold the swapped extents, so most methods
 * exchange the two axes for those angles.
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
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.listener.FontSizeChange;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.GlobalYY;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.io.Serializable;

public class TextTubeElement extends TubeElement implements Serializable {

    /**
     * Listener told about an accepted font step in zoom; it may be null, and zoom checks for that.
     */
    private FontSizeChange fontSizeChange;

    /**
     * One paint is used both to measure and to draw, so any temporary size change has to be undone
     * before measuring again, as zoom does.
     */
    public Paint textPaint;

    /**
     * Text that is measured and drawn. Every method splits it on \r\n, \r or \n with limit -1, so
     * a trailing newline produces an extra empty line that still counts.
     */
    public String splitedContent;

    public int fontColor = Color.BLACK;

    /**
     * When this is 1, spliteText wraps lines and draw shows the zoom icon; when it is 0,
     * spliteText returns _content unchanged. changePaperType sets it.
     */
    public int autoBreak = 1;

    public TextTubeElement(Context context, String content, float width, float height, TubeLabel lb) {
        super(context,lb);
        Title = "文本属性";
        this.type = 1;
        this._content = content;
        this.height = height;
        this.width = width;
        // The paint has to exist before setFontSize below, because the override writes the size
        // into it; resetSize also needs splitedContent to be set first.
        textPaint = new TextPaint();
        textPaint.setTypeface(typeface);
        // Empty content is replaced by a placeholder resource string so the new box gets a
        // measurable, non-zero size.
        if (TextUtils.isEmpty(this._content)) {
            this._content = _context.getString(R.string.double_click_edit);
        }

        splitedContent = _content;
        setFontSize();
        resetSize();
    }

    @Override
    public void setFontSize() {
        // The inherited call works out fontSize; copying it into the paint afterwards makes the
        // following measurements use the new size.
        super.setFontSize();
        textPaint.setTextSize(this.fontSize);
    }

    public void setFontSizeChange(FontSizeChange fontSizeChange) {
        this.fontSizeChange = fontSizeChange;
    }

    /**
     * Rounds num up to the next multiple of 8. For example, 13 gives mod 5, plus 3, result 16,
     * while 16 stays 16.
     */
    static float supplement8Number(int num) {
        float res = num;
        int mod = num % 8;
        if (mod != 0) {
            int plus = 8 - mod;
            res = num + plus;
        }
        return 0 + res;
    }

    @Override
    public void init() {
        super.init();
        // Restores the placeholder if init leaves the content empty.
        if (TextUtils.isEmpty(_content)) {
            _content = _context.getString(R.string.double_click_edit);
        }

        rate(rate);
    }

    /**
     * Call this after editing _content. Unlike the constructor, empty text becomes a single space
     * rather than the placeholder. splitedContent is reset to the unwrapped text and the box is
     * refitted.
     */
    public void contentChanged() {
        if (TextUtils.isEmpty(_content)) {
            _content = " ";
        }
        this.splitedContent = _content;
        resetSize();
    }

    public void tryResetWidth() {
        tryResetWidth(true);
    }

    /**
     * Refits only the axis along the text. For 0/180 degrees, horizontal text sets width from the
     * content width and vertical text sets height from the content height; at 90/270 the same
     * values go to the other axis. With smaller true the size is set exactly and can shrink; with
     * false it can only grow. A zero measurement leaves the size unchanged.
     */
    public void tryResetWidth(boolean smaller) {
        if (rate == 0 || rate == 180) {
            if (isTextHorizontal()) {
                float currentWidth = getCurrentContentWidth();
                if (currentWidth > 0)
                    if (smaller) {
                        width = currentWidth;
                    } else {
                        width = Math.max(width, currentWidth);
                    }
            } else {
                float currentHeight = getCurrentContentHeight();
                if (currentHeight > 0)
                    if (smaller) {
                        height = currentHeight;
                    } else {
                        height = Math.max(height, currentHeight);
                    }
            }
        } else {
            if (isTextHorizontal()) {
                float currentHeight = getCurrentContentWidth();
                if (currentHeight > 0) {
                    if (smaller) {
                        height = currentHeight;
                    } else {
                        height = Math.max(height, currentHeight);
                    }
                }
            } else {
                float currentWidth = getCurrentContentHeight();
                if (currentWidth > 0) {
                    if (smaller) {
                        width = currentWidth;
                    } else {
                        width = Math.max(width, currentWidth);
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the paint from the inherited style flags, where any non-zero flag means on. draw
     * calls it each time, so flag changes show on the next draw.
     */
    public void reflashTextStyle() {
        textPaint.setTypeface(typeface);// 设置字体
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(fontSize);
        textPaint.setFakeBoldText(this.fontBlod != 0 );  //黑体
        float fontInclineRate = 0;
        if (fontItalic != 0){
            // Italic is done as a horizontal skew of -0.25 instead of an italic typeface.
            fontInclineRate =-0.25f;
        }
        textPaint.setTextSkewX(fontInclineRate);  //斜体
        textPaint.setUnderlineText(this.fontUnderline != 0);  //下划线
        textPaint.setStrikeThruText(this.fontDelete != 0);  //删除线
        textPaint.setColor(fontColor);
        textPaint.setStrokeCap(Paint.Cap.ROUND);  //线头形状
        textPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Returns the highest index into GlobalYY.fontSize whose line height (descent minus ascent, at
     * size fontSize[i] * 8 * scale) fits an equal share of labelHeight. For example, 90 px split
     * over 3 lines allows 30 px per line. It returns 0 both when nothing fits and when labelHeight
     * is not positive. A fresh paint is used, so textPaint is not changed.
     */
    public int refitTextHorizontalHeight(String content, float labelHeight) {
        String[] contents = content.split("\r\n|\r|\n", -1);
        float perLineheight = labelHeight / contents.length;
        if (labelHeight > 0) {
            TextPaint textPaint = new TextPaint();
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }
            for (int i = GlobalYY.fontSize.length - 1; i > -1; i--) {
                textPaint.setTextSize(GlobalYY.fontSize[i] * 8 * lb.scale);
                float contentHeight = textPaint.descent() - textPaint.ascent();
                if (contentHeight <= perLineheight) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Same downward scan as refitTextHorizontalHeight, but it tests the widest line plus the
     * italic allowance against labelWidth.
     */
    public int refitTextHorizontalWidth(String content, float labelWidth) {
        if (labelWidth > 0) {
            TextPaint textPaint = new TextPaint();
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }

            for (int i = GlobalYY.fontSize.length - 1; i > -1; i--) {
                textPaint.setTextSize(GlobalYY.fontSize[i] * 8 * lb.scale);
                float contentWidth = getContentWidthHorizontal(content, textPaint);
                contentWidth += getItalicWidth(textPaint);
                if (contentWidth <= labelWidth) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Width of the widest line as measured by the given paint; an empty line measures 0.
     */
    public float getContentWidthHorizontal(String content, TextPaint textPaint) {
        String[] lines = content.split("\r\n|\r|\n", -1);
        float maxWidth = 0;
        for (int i = 0; i < lines.length; i++) {
            float width = textPaint.measureText(lines[i]);
            if (maxWidth < width) {
                maxWidth = width;
            }
        }
        return maxWidth;
    }

    /**
     * Sums, over the lines of splitedContent (not the content argument), the width of the widest
     * single character in each line. An empty line takes the width of content's first character,
     * or of a fixed CJK character when content is empty, so every column has some width.
     */
    public float getContentWidthVertical(String content, TextPaint textPaint) {
        String[] lines = splitedContent.split("\r\n|\r|\n", -1);
        float totalWidth = 0;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            float maxWidth = 0;
            for (int j = 0; j < line.length(); j++) {
                String key = String.valueOf(line.charAt(j));
                float width = textPaint.measureText(key);
                if (maxWidth < width) {
                    maxWidth = width;
                }
            }
            if (maxWidth == 0) {
                if (TextUtils.isEmpty(content)) {
                    maxWidth = textPaint.measureText("一");
                } else {
                    maxWidth = textPaint.measureText(String.valueOf(content.charAt(0)));
                }
            }

            totalWidth += maxWidth;

        }
        return totalWidth;
    }

    /**
     * Finds the line of splitedContent with the most characters (the first one wins a tie) and
     * multiplies its getContentHeight by its character count. The content argument is not read.
     */
    public float getContentHightVertical(String content, TextPaint textPaint) {
        String[] lines = splitedContent.split("\r\n|\r|\n", -1);
        String maxLine = "";
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (maxLine.length() < line.length()) {
                maxLine = line;
            }

        }
        float contentHeight = getContentHeight(textPaint, maxLine);
        return contentHeight * maxLine.length();
    }

    @Override
    public void rate(int rate) {
        // The box is swapped on any change of angle; passing the current angle does nothing.
        if (this.rate != rate) {
            this.rate = rate;
            exchangeWidthHeight();
        }

    }

    /**
     * lastTouchX and lastTouchY are treated as drag deltas and added into downMoveX and downMoveY.
     * The font index moves one step in the drag direction only after the accumulated box size
     * passes the content extent at the candidate size. For example, with width 100 and 30 px of
     * accumulated drag, a candidate measuring 120 is accepted because 130 >= 120. On acceptance
     * the accumulators are cleared, the box is refitted and the listener is told.
     */
    @Override
    public void zoom(float lastTouchX, float lastTouchY, float currentStartX, float currentStartY) {
        if (this.isLock == 1) {
            return;
        }
        int currentFontIndex = this.fontIndex;
        boolean canPlus = false;
        // At 0/180 degrees only horizontal drag counts; at other angles only vertical drag counts.
        // Both branches compare against getCurrentContentWidth.
        if (this.rate % 180 == 0) {  //横向
            float addWidth = lastTouchX;
            downMoveX += addWidth;
            if (addWidth > 0) {//宽

                // The upper bound comes from the length of PRINT_FONT_SIZE, while the size itself
                // is read from FONT_SIZE.
                if (this.fontIndex < FontSizeManager.PRINT_FONT_SIZE.length - 1) {  //最大
                    currentFontIndex = this.fontIndex + 1;
                    float fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[currentFontIndex], lb.scale);
                    textPaint.setTextSize(fontSize);
                    float currentContentWidth = getCurrentContentWidth();
                    // Put back the current size so the shared paint is not left at the candidate
                    // size if the step is rejected.
                    textPaint.setTextSize(this.fontSize);
                    if (this.width + downMoveX >= currentContentWidth) {
                        canPlus = true;
                    }
                }

            } else if (addWidth < 0) {
                if (this.fontIndex > 0) {
                    currentFontIndex = this.fontIndex - 1;
                    float fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[currentFontIndex], lb.scale);
                    textPaint.setTextSize(fontSize);
                    float currentContentWidth = getCurrentContentWidth();
                    textPaint.setTextSize(this.fontSize);
                    if (this.width + downMoveX <= currentContentWidth) {
                        canPlus = true;
                    }
                }
            }

        } else {
            float addHeight = lastTouchY;
            downMoveY += addHeight;
            if (addHeight > 0) {
                if (this.fontIndex < FontSizeManager.PRINT_FONT_SIZE.length - 1) {
                    currentFontIndex = this.fontIndex + 1;
                    float fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[currentFontIndex], lb.scale);
                    textPaint.setTextSize(fontSize);
                    float currentContentHeight = getCurrentContentWidth();
                    textPaint.setTextSize(this.fontSize);
                    if (this.height + downMoveY >= currentContentHeight) {
                        canPlus = true;
                    }

                }

            } else if (addHeight < 0) {
                if (this.fontIndex > 0) {
                    currentFontIndex = this.fontIndex - 1;
                    float fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[currentFontIndex], lb.scale);
                    textPaint.setTextSize(fontSize);
                    float currentContentHeight = getCurrentContentWidth();
                    textPaint.setTextSize(this.fontSize);
                    if (this.height + downMoveY <= currentContentHeight) {
                        canPlus = true;
                    }

                }

            }
        }

        if (canPlus) {
            this.fontIndex = currentFontIndex;
            setFontSize();
            downMoveX = 0;
            downMoveY = 0;
            resetSize();
            if (fontSizeChange != null) {
                this.fontSizeChange.onChanged(this);
            }
        }
    }

    /**
     * Largest single-character extent in splitedContent; when textDirection is 1 a character's
     * height is used in place of its width.
     */
    private float findMaxWidthChar() {
        float maxWidth = 0;
        for (int i = 0; i < splitedContent.length(); i++) {
            if (textDirection == 1){
                maxWidth = Math.max(maxWidth, getContentHeight(textPaint, splitedContent.charAt(i) + ""));
            }else {
                maxWidth = Math.max(maxWidth, getContentWhidth(textPaint, splitedContent.charAt(i) + ""));
            }
        }
        return maxWidth;
    }

    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
        // An empty or negative box draws nothing, including the border and icon.
        if (width <= 0 || height <= 0){
            return;
        }
        reflashTextStyle();
        // Anti-aliasing is on for screen drawing and off while printing.
        textPaint.setAntiAlias(!isPrinting);
        float textWidth = width;
        float textHeight = height;
        // drawText rotates the canvas itself, so at 90/270 degrees the unrotated text area has the
        // box's height as its width and its width as its height.
        if (rate == 90 || rate == 270) {
            textWidth = height;
            textHeight = width;
        }
        drawText(canvas, textWidth, textHeight);
        drawElementBorder(canvas);
        if (autoBreak == 1){
            drawZoomIcon(canvas);
        }
    }

    /**
     * Renders the lines into a bitmap the size of the unrotated text area, then rotates the canvas
     * by rate about (left, top) and draws the bitmap there. The translate for each angle moves the
     * rotated bitmap back inside the box; any other angle gets no translation.
     */
    private void drawText(Canvas canvas, float textWidth, float textHeight) {
        Canvas tempCanvas = new Canvas();
        // The (int) cast drops fractions, so a box 0.5 px tall gives a bitmap of height 0.
        Bitmap bitmap = Bitmap.createBitmap((int) textWidth, (int) textHeight, Bitmap.Config.ARGB_8888);
        tempCanvas.setBitmap(bitmap);
        String[] contents = splitedContent.split("\r\n|\r|\n", -1);
        if (isTextHorizontal()) {//水平
            drawTextHorizontal(tempCanvas, textPaint, contents);
        } else {
            drawTextVetical(tempCanvas, textPaint, contents);
        }
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.save();
        canvas.rotate(this.rate, left, top);

        float currentContentHeight = getCurrentContentHeight();
        float currentContentWidth = getCurrentContentWidth();
        // Centres the content across the box when it is thinner than the box. For example, at 0
        // degrees with height 60 and content height 40, gap is 10 and the bitmap moves down 10 px.
        // At 90/270 degrees the gap is negative because it is applied along the rotated axis.
        float gap = 0;
        if (this.rate % 180 == 0) {//水平
            if (currentContentHeight < height) {
                float min = height - currentContentHeight;
                gap = min / 2;
            }
        } else {
            // 垂直
            if (currentContentWidth < height) {
                float min = height - currentContentWidth;
                gap = -min / 2;
            }
        }

        switch (this.rate) {
            case 0:
                canvas.translate(0, gap);
                break;
            case 90:
                canvas.translate(-gap, -bitmap.getHeight());
                break;
            case 180:
                canvas.translate(-bitmap.getWidth(), -bitmap.getHeight() + gap);
                break;
            case 270:
                canvas.translate(-bitmap.getWidth() + gap, 0);
                break;
        }
        canvas.drawBitmap(bitmap, src, new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()), null);
        canvas.restore();
    }

    /**
     * Copies the line into a new char array, one char at a time.
     */
    protected char[] getKeyChar(String readLine) {
        int charLength = readLine.length();
        char[] charArray = new char[charLength];
        for (int i = 0; i < charLength; i++) {
            char key = readLine.charAt(i);
            charArray[i] = key;
        }
        return charArray;
    }

    /**
     * An empty string counts as one line. "ab\n" counts as two, because the split keeps the
     * trailing empty line.
     */
    public boolean isSingleLine() {
        if (TextUtils.isEmpty(splitedContent)) {
            return true;
        }
        String[] contents = splitedContent.split("\r\n|\r|\n", -1);
        if (contents.length == 1) {
            return true;
        }
        return false;
    }

    /**
     * True when no line has more than one character; empty lines pass.
     */
    protected boolean isSingleChar() {
        String[] contents = splitedContent.split("\r\n|\r|\n", -1);
        for (String content : contents) {
            if (content.length() > 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 水平
     * @param tempCanvas
     * @param textPaint
     * @param contents
     */
    protected void drawTextHorizontal(Canvas tempCanvas, Paint textPaint, String[] contents) {
        // Lays out lines top to bottom. Each line starts below the previous one by that line's
        // height plus textRowSpace * 8 * scale. The first line gets no spacing.
        float currentRowSpace = 0;
        float perHeight = 0;
        float contentWidth = width;
        if (rate == 90 || rate == 270) {
            contentWidth = height;
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                currentRowSpace += perHeight + textRowSpace * 8 * lb.scale;
            }

            String line = contents[i];
            // For textDirection 1 the line's height is the widest character width plus the italic
            // allowance; otherwise it is the font's descent minus ascent.
            if (textDirection == 1) {
                perHeight = 0;
                for (int j = 0; j < line.length(); j++) {
                    String content = String.valueOf(line.charAt(j));
                    float characterHeight = textPaint.measureText(content);
                    characterHeight += getItalicWidth(textPaint);
                    perHeight = Math.max(perHeight, characterHeight);
                }
            } else {
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                perHeight = fontMetrics.descent - fontMetrics.ascent;
            }
            // textMode 1 centres, 2 right-aligns, 3 spreads characters across the width, and 0 or
            // any other value aligns left.
            switch (textMode) {
                case 1:
                    textalignCenter(0, currentRowSpace, perHeight, line, textPaint, tempCanvas, isAntiWhite, foreground);
                    break;
                case 2:
                    textalignRight(0, currentRowSpace, perHeight, line, textPaint, tempCanvas, isAntiWhite, foreground);
                    break;
                case 3:
                    float leftMove = 0;

                    int italicAdd = 0;

                    // With italic on, the line starts 4 px further left and 8 px is held back from
                    // the free space to leave room for the skew.
                    if (fontItalic == 1) {
                        leftMove -= 4;
                        italicAdd = 8;

                    }

                    int length = line.length();
                    float lineWidth = getContentWhidth(textPaint, line);
                    lineWidth += getItalicWidth(textPaint);
                    float space = contentWidth - lineWidth;
                    space = space - (textCellSpace * 8 * lb.scale) * (length - 1);
                    space -= italicAdd;
                    // Free space is shared out over the gaps between characters. For example, a
                    // content width of 200, a line width of 140, 4 characters and cell spacing of
                    // 5 px each give (60 - 15) / 3 = 15 px extra per gap.
                    float perSpace = space / (length - 1);

                    textalignPP(leftMove, currentRowSpace, perHeight, line, textPaint, tempCanvas, perSpace, isAntiWhite, foreground);
                    break;
                case 0:
                default:
                    textalignLeft(0, currentRowSpace, perHeight, line, textPaint, tempCanvas, isAntiWhite);
                    break;
            }
        }

    }

    /**
     * Bottom-aligns one column. The usable length is height, or width at 90/270, divided by
     * compressionRatio. The first character starts at that length minus the column's text height
     * and its cell spacing. For example, a length of 100 and a column of 70 start at 70 px below
     * the top.
     */
    @Override
    protected void textAlignRightVetical(float left0, float currentColumnspace, float perWidth, String line, Paint paint, Canvas tempcanvas) {
        char[] charArray = line.toCharArray();
        float lineHight = height / compressionRatio;
        if (rate == 90 || rate == 270) {
            lineHight = width / compressionRatio;
        }
        float textLength = getTextHeightVetical(paint, line);
        textLength += textCellSpace * 8 * lb.scale * (charArray.length - 1);
        float margin = lineHight - textLength;
        float top0 = currentColumnspace + margin;
        // In a type 1 element, an Arabic or Khmer line is drawn as one string at about four fifths
        // of perWidth below the top, instead of character by character, so the script's letters
        // stay together.
        if ((isArab || StringUtils.textContainsKhmer(line)) && type == 1) {
            tempcanvas.drawText(line, left0, top0 + perWidth - perWidth / 5, paint);
            return;
        }
        for (int i = 0; i < charArray.length; i++) {
            // charLeft is set before each drawChar call, because drawChar takes no x coordinate.
            this.charLeft = left0;
            drawChar(String.valueOf(charArray[i]), tempcanvas, top0, perWidth, paint);
            top0 += getContentHeight(paint, String.valueOf(charArray[i])) + getPixBymm(textCellSpace);
        }
    }

    /**
     * Columns run right to left. The centre-aligned paint takes each column's centre x. The first
     * centre is half the column width in from the right edge; each later centre moves left by half
     * the previous width, half its own width and the row spacing. For example, on a 100 px area
     * with columns 20 and 30 wide and 4 px spacing, the centres are at 90 and 61.
     */
    protected void drawTextVetical(Canvas tempCanvas, Paint textPaint, String[] contents) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float perWidth = fontMetrics.descent - fontMetrics.ascent;
        float currentColumnSpce = 0;
        if (rate == 0 || rate == 180) {
            currentColumnSpce = width;
        } else {
            currentColumnSpce = height;
        }
        float  labelWidth = width, currentHeight = height;
        if (rate == 90 || rate == 270) {
            labelWidth = height;
            currentHeight = width;
        }
        // The special background covers the whole text area and is drawn before any column, so the
        // text lies on top of it.
        drawTextSpecialBackground(textPaint, tempCanvas, 0, 0, labelWidth, currentHeight);
        float lineWidth = 0;
        for (int i = 0; i < contents.length; i++) {
            float preLineWidth = lineWidth;
            String line = contents[i];
            // An empty line is treated as a space so it still takes up a column width.
            if (line.length() == 0) {
                line = " ";
            }
            lineWidth = getTextWidthVetical(textPaint, line);
            lineWidth += getItalicWidth(textPaint);
            if (i == 0) {
                currentColumnSpce -= lineWidth / 2;
            } else {
                currentColumnSpce -= preLineWidth / 2 + lineWidth / 2;
                currentColumnSpce -= getPixBymm(textRowSpace);
            }
            switch (textMode) {
                case 1:
                    textalignCenterVetical(currentColumnSpce, 0, perWidth, line, textPaint, tempCanvas);
                    break;
                case 2:
                    textAlignRightVetical(currentColumnSpce, 0, perWidth, line, textPaint, tempCanvas);
                    break;
                case 3:
                    float leftMove = 0;
                    int italicAdd = 0;
                    if (fontItalic == 1) {
                        leftMove -= 4;
                        italicAdd = 8;
                    }
                    int length = line.length();
                    float contentHight = getTextHeightVetical(textPaint, line);
                    // Same spreading as the horizontal mode 3, but along the column, using
                    // currentHeight as the available length.
                    float space = currentHeight - contentHight;
                    space = space - (textCellSpace * 8 * lb.scale) * (length - 1);
                    space -= italicAdd;
                    float perSpace = space / (length - 1);
                    textalignPPVetical(currentColumnSpce + leftMove, 0, perWidth, line, textPaint, tempCanvas, perSpace);
                    break;
                case 0:
                default:
                    textalignLeftVetical(currentColumnSpce, 0, perWidth, line, textPaint, tempCanvas);
                    break;
            }
        }

    }

    @Override
    protected void textalignPPVetical(float left0, float currentColumnspace, float perWidth, String line, Paint paint, Canvas tempcanvas, float perspace) {
        // Stacks characters downward from currentColumnspace with cell spacing. The extra perspace
        // is added after each character unless textDirection is 1. A line of one character (or
        // none) is drawn at the start position directly.
        char[] chars = line.toCharArray();
        int length = chars.length;
        if (length > 1) {
            float top0 = currentColumnspace;
            // When the app language is right-to-left or the line contains Khmer, a type 1 element
            // draws the line as one string, checked by locale here rather than by isArab.
            if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(line)) && type == 1) {
                tempcanvas.drawText(line, left0, top0 + perWidth - perWidth / 5, paint);
                return;
            }
            for (int i = 0; i < length; i++) {
                this.charLeft = left0;
                drawChar(String.valueOf(chars[i]), tempcanvas, top0, perWidth, paint);
                top0 += getContentHeight(paint, String.valueOf(chars[i])) + getPixBymm(textCellSpace);
                if (textDirection != 1){
                    top0 += perspace;
                }
            }
        } else {
            this.charLeft = left0;
            drawChar(line, tempcanvas, currentColumnspace, perWidth, paint);
        }
    }

    @Override
    protected void textalignLeftVetical(float left0, float currentColumnspace, float perWidth, String line, Paint paint, Canvas tempcanvas) {
        char[] chars = line.toCharArray();
        int length = chars.length;
        if (length > 1) {
            float top0 = currentColumnspace;
            if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(line)) && type == 1) {
                tempcanvas.drawText(line, left0, top0 + perWidth - perWidth / 5, paint);
                return;
            }
            for (int i = 0; i < length; i++) {
                this.charLeft = left0;
                drawChar(String.valueOf(chars[i]), tempcanvas, top0, perWidth, paint);
                top0 += getContentHeight(paint, String.valueOf(chars[i])) + getPixBymm(textCellSpace);
            }
        } else {
            this.charLeft = left0;
            drawChar(line, tempcanvas, currentColumnspace, perWidth, paint);
        }
    }

    /**
     * Greedy wrap that returns the wrapped text; it does not store it in splitedContent. Each
     * source line grows one character at a time until its extent along the line is larger than the
     * available length. The characters that fit are then emitted, and j steps back so the
     * overflowing character starts the next segment. A single character that is too long by itself
     * is emitted alone. For example, with a width of 50, 20 px characters and no spacing, "abcd"
     * becomes "ab\ncd".
     */
    public String spliteText() {
        if (autoBreak == 0) {
            return this._content;
        }
        String[] lines = _content.split("\r\n|\r|\n", -1);
        // The available length is whichever box axis lies along the text: width for horizontal
        // text at 0/180 degrees or vertical text at 90/270 degrees, and height in the other two
        // cases.
        float labelTextSize = width;
        if (isTextHorizontal()) {
            if (rate == 0 || rate == 180) {
                labelTextSize = width;
            } else {
                labelTextSize = height;
            }
        } else {
            if (rate == 0 || rate == 180) {
                labelTextSize = height;
            } else {
                labelTextSize = width;
            }
        }

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < line.length(); j++) {
                stringBuilder.append(line.charAt(j));
                float textMaxSize = 0;
                // For textDirection 2 the extent is the sum of character heights with no cell
                // spacing; otherwise it is the string width plus cell spacing between characters.
                if (textDirection == 2){
                    for (int k = 0; k < stringBuilder.length(); k++) {
                        textMaxSize += getContentHeight(textPaint, String.valueOf(stringBuilder.charAt(k)));
                    }
                }else {
                    textMaxSize = getContentWhidth(textPaint, stringBuilder.toString());
                    textMaxSize += getPixBymm(textCellSpace) * (stringBuilder.length() - 1);
                }

                if (BigDecimalUtils.compare(textMaxSize, labelTextSize) > 0) {
                    if (stringBuilder.length() > 1) {
                        String stri = stringBuilder.substring(0, stringBuilder.length() - 1);
                        text.append(stri);
                        j--;
                    } else {
                        text.append(stringBuilder);
                    }
                    // No break is added when the overflow happens on the line's last character, so
                    // the source line's own newline is not doubled.
                    if (j != line.length() - 1) {
                        text.append("\n");
                    }

                    stringBuilder.setLength(0);
                }
            }
            text.append(stringBuilder);
            if (i != lines.length - 1) {
                text.append("\n");
            }
        }

        return text.toString();
    }

    /**
     * Extent across the lines. For textDirection 0 and 1 it adds up the line heights plus row
     * spacing between lines; a textDirection 1 line is as tall as its widest character plus the
     * italic allowance. For textDirection 2 it is the longest column, where each character adds
     * its height plus one cell spacing, the last character included.
     */
    private float getCurrentContentHeight() {
        String[] lines = splitedContent.split("\r\n|\r|\n", -1);
        float totalHeight = 0;
        if (textDirection != 2) {
            for (String line : lines) {
                float lineHeight = 0;
                if (textDirection == 1) {
                    for (int j = 0; j < line.length(); j++) {
                        String key = String.valueOf(line.charAt(j));
                        float characterWidth = textPaint.measureText(key);
                        lineHeight = Math.max(lineHeight, characterWidth);
                    }
                    lineHeight += getItalicWidth(textPaint);
                } else {
                    lineHeight = getContentHeight(textPaint, line);
                }

                totalHeight += lineHeight;
            }
            totalHeight += getPixBymm(textRowSpace) * (lines.length - 1);
        } else {
            for (String line : lines) {
                float maxLineWidth = 0;
                for (int i = 0; i < line.length(); i++) {
                    char key = line.charAt(i);
                    float charHeight = getContentHeight(textPaint, String.valueOf(key));
                    charHeight += getPixBymm(textCellSpace);
                    maxLineWidth += charHeight;
                }
                if (maxLineWidth > totalHeight) {
                    totalHeight = maxLineWidth;
                }
            }
        }

        return totalHeight;

    }

    /**
     * Adjusts the box by an italic overhang of 0.22222222 times the measured height. It adds the
     * overhang when fontItalic is on and subtracts it when off, so call it once per toggle, after
     * fontItalic has changed. Horizontal text uses the largest value over all lines; vertical text
     * adds up each column's largest character value.
     */
    public void fontItalicChanged() {
        String[] lines = splitedContent.split("\r\n|\r|\n", -1);
        if (isTextHorizontal()) {
            float lineHeight = 0;
            for (String line : lines) {
                lineHeight = Math.max(lineHeight, getContentHeight(textPaint, line) * 0.22222222f);
            }

            if (fontItalic == 0) {
                lineHeight = -lineHeight;
            }
            if (rate == 0 || rate == 180) {
                if (textDirection != 1){
                    width += lineHeight;
                }else {
                    height += lineHeight;
                }
            } else {
                if (textDirection != 1){
                    height += lineHeight;
                }else {
                    width += lineHeight;
                }
            }
        } else {
            float totalWidth = 0;
            for (String line : lines) {
                float lineWidth = 0;
                for (int i = 0; i < line.length(); i++) {
                    lineWidth = Math.max(lineWidth, getContentHeight(textPaint, String.valueOf(line.charAt(i))) * 0.22222222f);
                }
                totalWidth += lineWidth;
            }

            if (fontItalic == 0) {
                totalWidth = -totalWidth;
            }

            if (rate == 0 || rate == 180) {
                width += totalWidth;
            } else {
                height += totalWidth;
            }
        }

    }

    /**
     * Extent along the lines. For textDirection 1 it adds character heights plus a cell spacing
     * for each, plus the italic allowance, and keeps the largest line. For textDirection 0 it adds
     * character widths, the italic allowance and the spacing between characters, and keeps the
     * largest line. For vertical text it adds up the column widths, each with the italic
     * allowance, plus row spacing between columns.
     */
    public float getCurrentContentWidth() {
        String[] lines = splitedContent.split("\r\n|\r|\n", -1);
        float totalWidth = 0;
        if (textDirection == 1) {
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                float sum = 0;
                for (int j = 0; j < line.length(); j++) {
                    String key = "" + line.charAt(j);
                    float lineHeight = getContentHeight(textPaint, key);
                    lineHeight += getPixBymm(textCellSpace);
                    sum += lineHeight;
                }

                totalWidth = Math.max(totalWidth, sum + getItalicWidth(textPaint));
            }
        } else if (textDirection == 0) {
            for (String line : lines) {
                float lineHeight = 0;
                for (int i = 0; i < line.length(); i++) {
                    String key = "" + line.charAt(i);
                    float characterWidth = getContentWhidth(textPaint, key);
                    lineHeight += characterWidth;
                }
                lineHeight += getItalicWidth(textPaint);
                lineHeight += (line.length() - 1) * getPixBymm(textCellSpace);
                if (totalWidth < lineHeight) {
                    totalWidth = lineHeight;
                }
            }
        } else {
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i];
                if (line.length() == 0) {
                    line = " ";
                }
                float lineHeight = getTextWidthVetical(textPaint, line);
                lineHeight += getItalicWidth(textPaint);
                totalWidth += lineHeight;
                if (i > 0) {
                    totalWidth += getPixBymm(textRowSpace);
                }
            }
        }

        return totalWidth;
    }

    /**
     * Fits the box to the content; at 90/270 degrees the along-line extent becomes height and the
     * across-line extent becomes width.
     */
    public void resetSize() {
        if (rate == 0 || rate == 180) {
            width = getCurrentContentWidth();
            height = getCurrentContentHeight();
        } else {
            height = getCurrentContentWidth();
            width = getCurrentContentHeight();
        }
    }

    /**
     * Applies whatever size the inherited setFontSize now gives and refits the box; the body is
     * the same as biggerTextSize.
     */
    public void reduceTextSize() {
        setFontSize();
        resetSize();
    }

    public void biggerTextSize() {
        setFontSize();
        resetSize();
    }

    /**
     * Refits only the axis across the text, the opposite of tryResetWidth. For example, horizontal
     * text at 0 degrees sets height from getCurrentContentHeight. A zero measurement leaves the
     * box unchanged.
     */
    public void resetHeight() {
        if (this.rate == 0 || this.rate == 180) {
            if (isTextHorizontal()) {
                float targetHeight = getCurrentContentHeight();
                if (targetHeight > 0) {
                    height = targetHeight;
                }
            } else {
                float targetHeight = getCurrentContentWidth();
                if (targetHeight > 0) {
                    width = targetHeight;
                }
            }

        } else {
            if (isTextHorizontal()) {
                float targetHeight = getCurrentContentHeight();
                if (targetHeight > 0) {
                    width = targetHeight;
                }
            } else {
                float targetHeight = getCurrentContentWidth();
                if (targetHeight > 0) {
                    height = targetHeight;
                }
            }
        }

    }

    /**
     * Paper type 1 turns wrapping off and any other type turns it on. Only the change from on to
     * off touches splitedContent, putting back the unwrapped text; turning wrapping on does not
     * re-wrap here.
     */
    public void changePaperType(int type) {
        int preTYpe = autoBreak;
        if (type != 1) {
            autoBreak = 1;
        } else {
            autoBreak = 0;
        }

        if (preTYpe == 1 && autoBreak == 0) {
            splitedContent = _content;
        }
    }

    /**
     * 改变字符间距
     *
     * @param cellspace 变化后的间距
     */
    public void changeWordSpace(float cellspace) {
        // The box grows or shrinks along the text by the spacing change times the gaps in the
        // longest line. For example, going from 1 mm to 2 mm with a 5-character line adds 4 gaps
        // of 1 mm in pixels. The delta uses the old textCellSpace, so the field is updated only at
        // the end.
        if (BigDecimalUtils.equalFloat(cellspace,textCellSpace)){
            return;
        }
        float addWidth = 0;
        int maxSize = 0;
        String[] lines = splitedContent.split("\r\n|\r|\n", -1);
        for (String line : lines) {
            maxSize = Math.max(maxSize, line.length());
        }

        float pixBymm = getPixBymm(cellspace - textCellSpace);

        addWidth = pixBymm * (maxSize - 1);
        if (rate == 0 || rate == 180) {
            if (isTextHorizontal()) {
                width += addWidth;
            } else {
                height += addWidth;
            }
        } else {
            if (isTextHorizontal()) {
                height += addWidth;
            } else {
                width += addWidth;
            }
        }

        textCellSpace = cellspace;
    }

    /**
     * textDirection 0 and 1 are laid out in rows; any other value, 2 in this code, is laid out in
     * columns.
     */
    private boolean isTextHorizontal() {
        return textDirection == 0 || textDirection == 1;
    }

    /**
     * Steps fontSize down by one, restyling the paint each time, until the content width fits
     * width (0/180 degrees) or height (90/270) or fontSize reaches 1. The local width shadows the
     * field, so the field is written through this.width. Only fontSize changes, not fontIndex. For
     * vertical text the other axis is then refitted from the new content height.
     */
    public void ajustTextSizeByWidth() {
        reflashTextStyle();
        float width = getCurrentContentWidth();
        if (this.rate == 0 || this.rate == 180 ? width > this.width : width > this.height) {
            do {
                this.fontSize--;
                reflashTextStyle();
                width = getCurrentContentWidth();
            } while (this.fontSize > 1 && (this.rate == 0 || this.rate == 180 ? width > this.width : width > this.height));

            if (!isTextHorizontal()) {
                if (rate % 180 == 0) {
                    height = getCurrentContentHeight();
                } else {
                    this.width = getCurrentContentHeight();
                }
            }

        }
    }

    /**
     * Used by rate so the box follows the rotation without measuring again.
     */
    protected void exchangeWidthHeight() {
        float temp = width;
        width = height;
        height = temp;
    }
}
