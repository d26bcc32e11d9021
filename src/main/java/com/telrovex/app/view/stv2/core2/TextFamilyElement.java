/*
 * Lays out and renders one text element of a label: it keeps the raw text in _content and a
 * wrapped copy in splitedContent, sizes the element box from measurements of that wrapped text,
 * and draws it into an offscreen bitmap that is then rotated onto the target canvas. A typical
 * change runs setFontSize, then spliteText, which breaks each line to fit the box along its line
 * axis when autoBreak is 1, then resetHeight, resetSize or tryResetWidth, which refit width and
 * height from getCurrentContentWidth and getCurrentContentHeight. All measuring and drawing share
 * textPaint, so its size and style must be updated before measuring. width and height are kept in
 * the rotated, printed frame, so the code swaps their roles whenever rate is 90 or 270.
 * textDirection 0 and 1 lay lines out horizontally; any other value lays them out as vertical
 * columns.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

public class TextFamilyElement extends FamilyElement {
    /**
     * Shared by every measurement and every draw call, so its text size must match fontSize before
     * any width or height is computed.
     */
    public Paint textPaint;
    public int fontColor = Color.BLACK;
    private boolean drawLegacy = false;
    /**
     * The text that is actually measured and drawn: _content with line breaks added by spliteText,
     * or _content itself when autoBreak is 0.
     */
    public String splitedContent;
    /**
     * 1 wraps the text to the box, and the box then grows only across lines; 0 keeps _content's
     * own lines and fits both box dimensions to the text.
     */
    public int autoBreak = 1;



    /**
     * A null content becomes a single space so that later splitting and measuring always have at
     * least one line. setFontSize runs before resetSize because resetSize measures with
     * textPaint's size.
     */
    public TextFamilyElement(Context context, String content, float width, float height, Label lb) {
        super(context, lb);
        Title = "文本属性";
        type = 1;
        this._content = content;
        this.height = height;
        this.width = width;
        typeface = FontUtil.createTypeface(familyName);
        textPaint = new TextPaint();
        textPaint.setTypeface(typeface);
        this.orientation = lb.printInfo.PrintDirect;
        if(this._content == null){
            this._content = " ";
        }
        // drawLegacy is true only when templateVersion, converted to int, is below 1; the first
        // draw then runs drawTextLegacy once, which rebuilds splitedContent and clears the flag.
        drawLegacy = NumberUtil.convertInt(lb.templateVersion) >= 1 ? false:true;
        splitedContent = this._content;
        setFontSize();
        resetSize();
    }
    
    @Override
    public void setFontSize() {
        // Math.abs makes a negative fontIndex read the same table entry as its positive value;
        // fontSize is stored as well so that reflashTextStyle can reapply it.
        fontSize = GlobalYY.fontSize[Math.abs(fontIndex)] *8* lb.scale;
        textPaint.setTextSize(fontSize);
    }

    /**
     * Rounds value up to the next multiple of 8: 13 has remainder 5, giving 8 - 5 + 13 = 16, while
     * 16 stays 16. Java's remainder keeps the sign, so -3 gives 8 - (-3) + (-3) = 8.
     */
    static float supplement8Number(int value) {
        int remainder = value%8;
        int supplementValue = 0;
        if(remainder!=0){
            supplementValue = 8-remainder+value;
        }else{
            supplementValue = value;
        }
        return supplementValue+0f;
    }

    @Override
    public void init() {
        super.init();
        if(_content == null){
            _content = " ";
        }
        rate(rate);
    }

    
    /**
     * With wrapping on, the text is rewrapped at the current line length, and only the cross-axis
     * dimension is refit, and only when the wrapped result differs; the line-axis dimension stays
     * as the wrap limit. With wrapping off, both dimensions follow the raw text.
     */
    public void contentChanged() {
        //兼容性处理
        if (TextUtils.isEmpty(_content)) {
            _content = " ";
        }

        if (autoBreak == 1) { //autoBreak=1长度跟字体有关 自动换行
            if (!TextUtils.equals(spliteText(), splitedContent)) {
                splitedContent = spliteText();
                resetHeight();
            }
        } else { //不自动换行
            splitedContent = _content;
            resetSize();
        }
    }
    
    
    public void tryResetWidth(){
        tryResetWidth(true);
    }

    /**
     * Fits the dimension along the text's line axis to the content. With horizontal text at rate 0
     * or 180 that is width; with vertical text it is height, and the two swap at 90 or 270.
     * isZoomOut true sets the dimension to the measured size even when that shrinks it, false only
     * lets it grow, and a measurement of 0 or less leaves it unchanged.
     */
    public void tryResetWidth(boolean isZoomOut) {
        if (rate == 0 || rate == 180) {
            if (isTextHorizontal()) {
                float newWidth = getCurrentContentWidth();
                if (newWidth > 0) {
                    if (isZoomOut) {    //缩回时以实际宽度为准，放大时以会最小要设置的宽度为准
                        width = newWidth;
                    } else {
                        width = Math.max(newWidth, width);
                    }
                }

            } else {
                float newWidth = getCurrentContentHeight();
                if (newWidth > 0) {
                    if (isZoomOut) {
                        height = newWidth;
                    } else {
                        height = Math.max(height, newWidth);
                    }
                }
            }
        } else {
            if (isTextHorizontal()) {
                float newWidth = getCurrentContentWidth();
                if (newWidth > 0) {
                    if (isZoomOut) {
                        height = newWidth;
                    } else {
                        height = Math.max(newWidth, height);
                    }
                }
            } else {
                float newWidth = getCurrentContentHeight();
                if (newWidth > 0) {
                    if (isZoomOut) {
                        width = newWidth;
                    } else {
                        width = Math.max(width, newWidth);
                    }
                }
            }
        }
    }

    /**
     * 根据当前属性刷新画笔样式
     */
    public void reflashTextStyle() {
        textPaint.setTypeface(typeface);
        textPaint.setAntiAlias(false);
        textPaint.setTextSize(fontSize);
        textPaint.setFakeBoldText(fontBlod != 0);
        textPaint.setTextSkewX(fontItalic != 0 ? -0.25f : 0);
        textPaint.setUnderlineText(fontUnderline != 0);
        textPaint.setStrikeThruText(fontDelete != 0);
        textPaint.setColor(fontColor);

        textPaint.setStrokeCap(Paint.Cap.ROUND);// 笔刷图形样式
        textPaint.setStrokeJoin(Paint.Join.ROUND);//设置连接处的样子(Miter（尖头的，默认），Bevel(平削的)，Round（圆滑的）)
        textPaint.setLinearText(true);//获取字体宽度更精准
    }

    /**
     * Picks a new fontIndex from the change of StaticVariable.createLevel. Moving to level 1 from
     * any level but 2, or leaving level 2, fits to the drag view's maximum area. Moving from level
     * 0 to level 0, 2 or 4, or from 3 to 2, fits to the current box. Any other change keeps
     * fontIndex. setFontSize is applied in every case.
     */
    public void adjustTextFontSize(int oldCreateLevle) {
        if (StaticVariable.createLevel == 1 && oldCreateLevle != 2) {
            fontIndex = getFitFontIndex(true);
        } else if (oldCreateLevle == 2) {
            fontIndex = getFitFontIndex(true);
        } else {
            if (StaticVariable.createLevel == 0 || StaticVariable.createLevel == 2) {
                if (StaticVariable.createLevel == 2 && oldCreateLevle == 3) {
                    fontIndex = getFitFontIndex(false);
                } else if (oldCreateLevle == 0) {
                    fontIndex = getFitFontIndex(false);
                }
            } else {
                if (StaticVariable.createLevel == 4 && oldCreateLevle == 0) {
                    fontIndex = getFitFontIndex(false);
                }
            }
        }
        setFontSize();
    }
    
    
    /**
     * When maxSize is set, the limits are the drag view's maximum pixels, swapped when its
     * orientation is not 0. The element's own width or height is used instead when a limit is 0 or
     * there is no drag view.
     */
    public int getFitFontIndex(boolean maxSize){
        float maxwidthPixel = 0;
        float maxHeightPixel = 0;
        if(DrawAreaYY.dragView != null){
            if(DrawAreaYY.dragView.orientation == 0){
                maxwidthPixel = DrawAreaYY.dragView.maxWidthPixel;
                maxHeightPixel = DrawAreaYY.dragView.maxHeightPixel;
            }else{
                maxwidthPixel = DrawAreaYY.dragView.maxHeightPixel;
                maxHeightPixel = DrawAreaYY.dragView.maxWidthPixel;
            }
        }
        // With wrapping, both fits are computed, and the smaller index is returned because the
        // font must satisfy both limits. Without wrapping and with maxSize, only the height fit is
        // returned.
        int fitIndexWidth = 0;;int fitIndexHight = 0;
        String str = splitedContent;

        if (maxSize) {
            if(autoBreak == 1){
                fitIndexWidth = refitTextHorizontalWidth(str, (maxwidthPixel > 0)?maxwidthPixel:width);
                fitIndexHight = refitTextHorizontalHeight(str, (maxHeightPixel > 0)?maxHeightPixel:height);
            }else {
                return refitTextHorizontalHeight(str, (maxHeightPixel > 0)?maxHeightPixel:height);
            }

        }else {
            fitIndexWidth = refitTextHorizontalWidth(str, width);
            fitIndexHight = refitTextHorizontalHeight(str, height);
        }

        return Math.min(fitIndexWidth, fitIndexHight);

    }

    /**
     * Splits the available height evenly over the lines; the -1 limit keeps trailing empty lines,
     * so "a\n" counts as two. For example, 90 px over 3 lines gives 30 px per line. It scans from
     * the last table index down and returns the first index whose ascent-to-descent height fits,
     * or 0 when none fits or the height is 0 or less. A local TextPaint keeps the shared
     * textPaint's size unchanged.
     */
    public int refitTextHorizontalHeight(String str, float actualHeight) {
        String[] strings = str.split("\r\n|\r|\n", -1);
        float actualHeightPerline = actualHeight/strings.length;
        if (actualHeight > 0) {
            TextPaint textPaint = new TextPaint();
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }

            int result = 0;

            for (int i = GlobalYY.fontSize.length - 1; i > -1; i--) {
                float fontsize = GlobalYY.fontSize[i] * 8 * lb.scale;
                textPaint.setTextSize(fontsize);

                float contentHeight = textPaint.descent() - textPaint.ascent();
                if (contentHeight <= actualHeightPerline) {
                    result = i;
                    break;
                }
            }
            return result;
        } else {
            return 0;
        }
    }

    /**
     * Same scan as the height fit, but tests the widest line plus the italic width against
     * actualWidth, and returns 0 when nothing fits or the width is 0 or less.
     */
    public int refitTextHorizontalWidth(String str, float actualWidth) {
        if (actualWidth > 0) {
            TextPaint textPaint = new TextPaint();
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }
            int result = 0;

            for (int i = GlobalYY.fontSize.length - 1; i > -1; i -= 1) {
                float fontsize = GlobalYY.fontSize[i] * 8 * lb.scale;
                textPaint.setTextSize(fontsize);
                float contentWidth = getContentWidthHorizontal(str, textPaint) + getItalicWidth(textPaint);
                if (contentWidth <= actualWidth) {
                    result = i;
                    break;
                }
            }
            return result;
        } else {
            return 0;
        }
    }


    public float getContentWidthHorizontal(String str, TextPaint textPaint) {
        String[] strings = str.split("\r\n|\r|\n", -1);
        float max = 0;
        for (int i = 0; i < strings.length; i++) {
            float measureText = textPaint.measureText(strings[i]);
            if (max < measureText) {
                max = measureText;
            }
        }
        return max;
    }

    /**
     * Splits splitedContent rather than str. Each column is as wide as its widest single
     * character, and the columns are summed. An empty column borrows the width of str's first
     * character, or of a fixed glyph when str is empty.
     */
    public float getContentWidthVertical(String str, TextPaint textPaint) {
        String[] strings = splitedContent.split("\r\n|\r|\n", -1);

        float contentWidth = 0f;
        for (int i = 0; i < strings.length; i++) {
            String s = strings[i];
            float max = 0;
            for (int j = 0; j < s.length(); j++) {
                float measureText = textPaint.measureText(String.valueOf(s.charAt(j)));
                if (max < measureText) {
                    max = measureText;
                }
            }
            if(max == 0){
                if (TextUtils.isEmpty(str)) {
                    max = textPaint.measureText("一");
                } else {
                    max = textPaint.measureText(String.valueOf(str.charAt(0)));
                }
            }
            contentWidth += max;
        }
        return contentWidth;
    }

    /**
     * Takes the line with the most characters (the first one on a tie) and multiplies its
     * getContentHeight by its character count.
     */
    public float getContentHightVertical(String str, TextPaint textPaint) {
        String[] strings = splitedContent.split("\r\n|\r|\n", -1);
        String max = "";
        for (int i = 0; i < strings.length; i++) {
            String s = strings[i];
            if (max.length() < s.length()) {
                max = s;
            }
        }
        return getContentHeight(textPaint, max) * max.length();
    }

    /**
     * 旋转
     */
    @Override
    public void rate(int value) {
        // Only a real change swaps width and height, so a call with the current rate leaves the
        // box unchanged.
        if (rate == value) {
            return;
        }

        rate = value;

        //设置为真正投入打印的高宽
        exchangeWidthHeight();
    }


    /**
     * 放大缩小旋转 点是否在被点击区域中
     */
    @Override
    public boolean isClickScaleIconRectF(float x, float y) {
        // With wrapping off, the box is sized from the content, and the scale handle is never
        // reported as hit.
        if (autoBreak == 0) {
            return false;
        }
        return getScaleIconRectF().contains(x, y);
    }

    /**
     * 计算当前文字内容宽度
     */
    public float getCurrentContentWidth() {
        String[] strings = splitedContent.split("\r\n|\r|\n", -1);

        float conWidth = 0f;
        // textDirection 1: each character adds its getContentHeight plus one cell spacing,
        // including after the last character. Each line then adds the italic width, and the
        // longest line wins.
        if (textDirection == 1) {
            float currentLineWidth = 0f;
            for (int i = 0; i < strings.length; i++) {
                for (int j = 0; j < strings[i].length(); j++) {
                    currentLineWidth += (getContentHeight(textPaint, "" + strings[i].charAt(j)) + getPixBymm(textCellSpace));
                }
                currentLineWidth += getItalicWidth(textPaint);
                conWidth = Math.max(conWidth, currentLineWidth);
                currentLineWidth = 0;
            }
        } else if(textDirection == 0){
            float maxWidth = 0f;
            for (int i = 0; i < strings.length; i++) {
                float currentLineWidth = 0;
                for (int j = 0; j < strings[i].length(); j++) {
                    float contentWidth = getContentWhidth(textPaint, "" + strings[i].charAt(j));
                    currentLineWidth += contentWidth;
                }
                currentLineWidth +=getItalicWidth(textPaint) +(strings[i].length()-1)*getPixBymm(textCellSpace);
                if (maxWidth < currentLineWidth) {
                    maxWidth = currentLineWidth;
                }
                currentLineWidth = 0;
            }
            conWidth = maxWidth;
        }else {
            // Vertical text: the columns' widths, with empty columns measured as a space, are
            // summed along with the italic width of each column, plus one row spacing between
            // neighbouring columns; 3 columns add 2 row spacings.
            for (int i = 0; i < strings.length; i++) {
                String str = strings[i];
                if(str.length()==0){
                    str = " ";
                }
                float spaceNum = getPixBymm(textRowSpace);
                conWidth += (getTextWidthVetical(textPaint, str) + getItalicWidth(textPaint));
                if (i > 0) {
                    conWidth += spaceNum;
                }
            }
        }
        return conWidth;
    }

    /**
     * @param wordWidth  文字内容container宽度
     * @param wordHeight 文字内容container高度
     */
    @Override
    public void zoom(float disX, float disY, final float wordWidth, final float wordHeight) {
        // A locked element ignores the drag. At 180 or 270 the drag deltas are negated because the
        // box's axes point the other way on screen.
        if (isLock == 1) {
            return;
        }
        float moveOffseY = 0f;
        float moveOffsex = 0f;
        if (rate == 270 || rate == 180) {
            moveOffseY = -disY;
            moveOffsex = -disX;
            height += moveOffseY;
            width += moveOffsex;
        } else {
            moveOffseY = disY;
            moveOffsex = disX;
            height += moveOffseY;
            width += moveOffsex;
        }
        String splitedStr = "一";
        if (!TextUtils.isEmpty(_content)) {
            splitedStr = _content.substring(0, 1);     //选取对象内容第一个字符
        }
        float allChartworkWidth = getCurrentContentWidth();
        float allChartworkHeight = getContentHeight(textPaint, splitedStr);
        // When no line has more than one character, both dimensions are kept at least as large as
        // the content width and the first character's height. Otherwise the line axis is kept at
        // least as long as the widest single character, so wrapping can always place one character
        // per line.
        if (isSingleChar()) {
            if (rate == 0 || rate == 180) {
                width = Math.max(allChartworkWidth, width);
                height = Math.max(height, allChartworkHeight);
            } else {
                height = Math.max(allChartworkWidth, height);
                width = Math.max(width, allChartworkHeight);
            }
        } else {
            float findmMaxwidthChar = findMaxWidthChar();
            if (rate == 0 || rate == 180) {
                width = Math.max(findmMaxwidthChar, width);
            } else {
                height = Math.max(findmMaxwidthChar, height);
            }
        }

        // After the minimums are applied, the text is rewrapped to the new line length, and the
        // cross-axis dimension is set to fit the wrapped content, overriding that part of the
        // drag.
        String str = spliteText();
        if (!TextUtils.equals(str, splitedContent)) {
            splitedContent = str;
        }
        if (isTextHorizontal()) {
            if (rate == 0 || rate == 180) {
                height = getCurrentContentHeight();
            } else {
                width = getCurrentContentHeight();
            }
        } else {
            if (rate == 0 || rate == 180) {
                width = getCurrentContentWidth();
            } else {
                height = getCurrentContentWidth();
            }
        }
    }

    /**
     * Scans every character of splitedContent, line breaks included, and returns the largest
     * per-character size: getContentHeight for textDirection 1, getContentWhidth for any other
     * direction.
     */
    private float findMaxWidthChar(){
        float value = 0;
        for (int j = 0; j < splitedContent.length(); j++) {
            if(textDirection==1){
                value = Math.max(getContentHeight(textPaint, "" + splitedContent.charAt(j)), value);
            }else {
                value = Math.max(getContentWhidth(textPaint, "" + splitedContent.charAt(j)), value);
            }
        }
        return value;
    }

    /**
     * 根据各项属性绘制
     */
    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
        // Draws text first, then super.draw on top of it, then the expansion handle, which appears
        // only when wrapping is on, matching isClickScaleIconRectF. Anti-aliasing is off while
        // printing.
        if (width <= 0 || height <= 0) {
            return;
        }

        //根据最新设置各项属性重新绘制
        reflashTextStyle();
        textPaint.setAntiAlias(!isPrinting);

        if (drawLegacy) {
            drawTextLegacy();
        }
        //绘制画布
        float drawHeight = width;
        float drawwidth = height;
        if (rate == 90 || rate == 270) {
            drawHeight = height;
            drawwidth = width;
        }
        drawText(canvas, drawHeight, drawwidth);
        super.draw(canvas, isPrinting);
        if (autoBreak == 1) {
            drawExpansionBitmap(canvas);
        }
    }

    private void drawText(Canvas canvas, float drawHeight, float drawwidth) {
        Canvas canvasThis = new Canvas();
        // A new bitmap is allocated on every draw; the (int) casts drop any fraction of a pixel.
        Bitmap textBitmap = Bitmap.createBitmap((int) (drawHeight), (int) (drawwidth), Bitmap.Config.ARGB_8888);
        canvasThis.setBitmap(textBitmap);

        String[] strings = splitedContent.split("\r\n|\r|\n", -1);
        if (isTextHorizontal()) {
            drawTextHorizontal(canvasThis, textPaint, strings);
        } else {
            drawTextVetical(canvasThis, textPaint, strings);
        }

        Rect src = new Rect(0, 0, textBitmap.getWidth(), textBitmap.getHeight());
        canvas.save();
        // Rotates about (left, top), then shifts the bitmap back inside the box. At 90, local x
        // runs down the screen and local y runs left, so translating by minus the bitmap height in
        // local y moves the image right to occupy left..left+width and top..top+height.
        canvas.rotate(rate, left, top);
        switch (rate) {
            case 90:
                canvas.translate(0, -textBitmap.getHeight());
                break;
            case 180:
                canvas.translate(-textBitmap.getWidth(), -textBitmap.getHeight());
                break;
            case 270:
                canvas.translate(-textBitmap.getWidth(), 0);
                break;
        }
        canvas.drawBitmap(textBitmap, src, new RectF(left, top, left + textBitmap.getWidth(), top + textBitmap.getHeight()), null);
        canvas.restore();
    }


    /**
     * Copies the string's characters into a new array, one by one, in order.
     */
    protected char[] getKeyChar(String strh) {
        int len = strh.length();
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = strh.charAt(i);
        }
        return chars;
    }

    /**
     * 是否只含有一行文字
     */
    public boolean isSingleLine() {
        // An empty text counts as a single line; any line break in splitedContent makes it
        // multi-line.
        if (TextUtils.isEmpty(splitedContent)) {
            return true;
        }

        String[] split = splitedContent.split("\r\n|\r|\n", -1);
        if (split.length != 1) {
            return false;
        }
        return true;
    }

    /**
     * True when no line has more than one character, which includes empty text and
     * one-character-per-line text.
     */
    protected boolean isSingleChar() {
        boolean onlyOneChar = true;
        String[] split = splitedContent.split("\r\n|\r|\n", -1);
        for (String string : split) {
            if (string.length() > 1) {
                onlyOneChar = false;
                break;
            }
        }
        return onlyOneChar;
    }

    /**
     * Rows are stacked top-down: each row starts below the previous row's height plus textRowSpace
     * * 8 * lb.scale. A textDirection 1 row is as tall as its widest character plus the italic
     * width; other rows use the font's ascent-to-descent height.
     */
    protected void drawTextHorizontal(Canvas canvas, Paint textPaint, String[] strings) {
        textPaint.setTextAlign(Paint.Align.LEFT);

        float widthPixel = width;
        if(rate == 90||rate == 270){
            widthPixel = height;
        }

        float textContainerTop = 0;
        float drawTop = 0;
        float textHeight = 0;
        for (int i = 0; i < strings.length; i++) {
            if (i > 0) {
                textContainerTop = textContainerTop + textHeight + textRowSpace * 8 * lb.scale;
            }

            String str = strings[i];
            if (textDirection == 1) {
                float max = 0;
                for (int j = 0; j < str.length(); j++) {
                    max = Math.max(max, textPaint.measureText("" + str.charAt(j)) + getItalicWidth(textPaint));
                }
                textHeight = max;
            } else {
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                textHeight = fm.descent - fm.ascent;
            }

            int _textMode = textMode;
            drawTop = textContainerTop;
            // textMode 1 centres, 2 right-aligns, 3 justifies, and any other value left-aligns.
            switch (_textMode) {
                case 1:
                    textalignCenter(0, drawTop, textHeight, str, textPaint, canvas, isAntiWhite, foreground);
                    break;
                case 2:
                    textalignRight(0, drawTop, textHeight, str, textPaint, canvas, isAntiWhite, foreground);
                    break;
                case 3:
                    //两端对齐 字与字之间的距离相同
                    float justifyCellSpace = 0;
                    int extra = fontItalic==1?8:0;
                    float cellSpace = textCellSpace * 8 * lb.scale;
                    justifyCellSpace = (widthPixel - (getContentWhidth(textPaint, str) + getItalicWidth(textPaint)) - cellSpace * (str.length() - 1) - extra) / (str.length() - 1);
                    float drawLeft = 0 - (fontItalic==1?4:0);
                    textalignPP(drawLeft, drawTop, textHeight, str, textPaint, canvas, justifyCellSpace, isAntiWhite, foreground);
                    break;
                default:
                    textalignLeft(0, drawTop, textHeight, str, textPaint, canvas, isAntiWhite);
                    break;
            }
        }
    }


    /**
     * Columns are placed right to left. Each centre is the previous centre minus half of each
     * neighbour's width, minus the row spacing. For a 100 px box with columns 20 and 30 wide and 4
     * px spacing, the centres are 90 and 90 - (15 + 10) - 4 = 61.
     */
    protected void drawTextVetical(Canvas canvas, Paint textPaint, String[] strings) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;

        float widthPixel = rate == 0 || rate == 180 ? width : height;
        float paintWidth = width;
        float paintHeight = height;
        if (rate == 90 || rate == 270) {
            paintWidth = height;
            paintHeight = width;
        }
        float heightPixel = paintHeight;
        float backPaintWidth = paintWidth;
        float backPaintHeight = paintHeight;
        // The background is painted once across the whole unrotated area before any column is
        // drawn.
        drawTextSpecialBackground(textPaint, canvas, 0, 0, backPaintWidth, backPaintHeight);
        float lastLangti = 0;
        for (int i = 0; i < strings.length; i++) {
            String s = strings[i];
            if(s.length() ==0){
                s = " ";
            }
            float heigthofLine = getTextWidthVetical(textPaint, s)+ getItalicWidth(textPaint);
            float rowSpaceVetical = 0;
            if (i == 0) {
                widthPixel = widthPixel - heigthofLine*1f / 2;
            } else {
                widthPixel = widthPixel - (heigthofLine*1f / 2 + lastLangti *1f/ 2);
                rowSpaceVetical = getPixBymm(textRowSpace);
            }
            widthPixel = widthPixel - rowSpaceVetical;

            int _textMode = textMode;
            switch (_textMode) {
                case 1:
                    textalignCenterVetical(widthPixel, 0, textHeight, s, textPaint, canvas);
                    break;
                case 2:
                    textAlignRightVetical(widthPixel, 0, textHeight, s, textPaint, canvas);
                    break;
                case 3:
                    //字和字之间的距离float cellSpace,字符串中字与字之间的距离都一样,不像LEFT/RIGHT的模式字和字之间的距离不一样
                    float justifyCellSpace = 0;
                    int extra = fontItalic==1?8:0;
                    float textWholeMargin = textCellSpace * 8 * lb.scale;
                    // heightPixel is the column length. The gap is the leftover length after the
                    // column's text height, its cell spacings and the italic margin, divided by
                    // the number of gaps.
                    justifyCellSpace = (heightPixel - getTextHeightVetical(textPaint, s) - (s.length() - 1) * textWholeMargin - extra) / (s.length() - 1);
                    textalignPPVetical(widthPixel - (fontItalic==1?4:0), 0, textHeight, s, textPaint, canvas, justifyCellSpace);
                    break;
                default:
                    textalignLeftVetical(widthPixel, 0, textHeight, s, textPaint, canvas);
                    break;
            }
            lastLangti = heigthofLine;
        }
    }
    
    
    /**
     * Wraps each explicit line greedily to onelineWidth, which is the box extent along the line
     * axis. For textDirection 2 the characters' heights are summed without cell spacing; for other
     * directions the running line width plus the cell spacings is used.
     */
    public String spliteText() {
        if (autoBreak == 0) {
            return _content;
        }
        String[] strings = _content.split("\r\n|\r|\n", -1);
        float onelineWidth = isTextHorizontal() ?
                 (rate == 0 || rate == 180 ? width : height)
                : (rate == 0 || rate == 180 ? height : width);
        StringBuilder sbText = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            StringBuilder oneLine = new StringBuilder();
            for (int j = 0; j < string.length(); j++) {
                oneLine.append(string.charAt(j));
                float compareSize = 0f;
                if(textDirection == 2) {
                    for (int k = 0; k < oneLine.length(); k++) {
                        compareSize += getContentHeight(textPaint, String.valueOf(oneLine.charAt(k)));
                    }
                }else {
                    float oneLineWidth = getContentWhidth(textPaint, oneLine.toString());
                    oneLineWidth += getPixBymm(textCellSpace) * (oneLine.length() - 1);
                    compareSize = oneLineWidth;
                }

                // When adding a character overflows, the line is emitted without it and j--
                // reprocesses it on a new line; a lone character that overflows is emitted by
                // itself. With a 25 px limit and 10 px characters, "abcd" gives "ab\ncd".
                if (BigDecimalUtils.compare(compareSize, onelineWidth) > 0) {
                    if (oneLine.length() > 1) {
                        sbText.append(oneLine.substring(0, oneLine.length() - 1));
                        j--;
                    } else {
                        sbText.append(oneLine);
                    }
                    // Uses j after the possible j-- step, so no break is added after an overflow
                    // at the line's last character. The final partial line is appended after the
                    // loop.
                    if (j != string.length() - 1) {
                        sbText.append("\n");
                    }

                    oneLine.setLength(0);
                }
            }
            sbText.append(oneLine);
            if (i != strings.length - 1) {
                sbText.append("\n");
            }
        }
        return sbText.toString();
    }

    /**
     * 计算当前文字内容高度
     */
    private float getCurrentContentHeight() {
        String[] strings = splitedContent.split("\r\n|\r|\n", -1);

        float textContentHeight = 0;
        // Horizontal text: the line heights are summed, plus one row spacing between lines. A
        // textDirection 1 line is as tall as its widest character plus the italic width.
        if (textDirection != 2) {
            //文字从左到右 高度根据行高确定
            float oneLineHeight = 0;
            for (int i = 0; i < strings.length; i++) {
                if (textDirection == 1) {
                    float max = 0;
                    for (int j = 0; j < strings[i].length(); j++) {
                        max = Math.max(max, textPaint.measureText("" + strings[i].charAt(j)));
                    }
                    oneLineHeight = max + getItalicWidth(textPaint);
                } else {
                    oneLineHeight = getContentHeight(textPaint, strings[i]);
                }
                textContentHeight += oneLineHeight;
            }
            textContentHeight += (strings.length - 1) * getPixBymm(textRowSpace);
        } else {
            // Vertical text: each column's height sums its character heights plus one cell spacing
            // per character, and the tallest column wins.
            for (int i = 0; i < strings.length; i++) {
                float currentHeight = 0;
                for (int j = 0; j < strings[i].length(); j++) {
                    currentHeight += getContentHeight(textPaint, "" + strings[i].charAt(j)) + getPixBymm(textCellSpace);
                }
                if(currentHeight > textContentHeight){
                    textContentHeight = currentHeight;
                }
            }
        }
        return textContentHeight;
    }

    /**
     * Must run after fontItalic has been set, because the sign follows the new value: the box
     * grows by zoom_r times the tallest line's height when italic is on and shrinks by the same
     * amount when it is off. For vertical text, the largest scaled character height of each column
     * is summed.
     */
    public void fontItalicChanged() {
        String[] strings = splitedContent.split("\r\n|\r|\n", -1);
        float zoom_r = 0.22222222f;
        if (isTextHorizontal()) {
            //文字从左到右 高度根据行高确定
            float addHight = 0;
            for (String s : strings) {
                addHight = Math.max(addHight, getContentHeight(textPaint, s) * zoom_r);
            }
            if (fontItalic == 0) {
                addHight = -addHight;
            }
            if (this.rate == 0 || this.rate == 180) {
                if (textDirection == 1) {
                    height += addHight;
                } else {
                    width += addHight;
                }
            } else {
                if (textDirection == 1) {
                    width += addHight;
                } else {
                    height += addHight;
                }
            }
        } else {
            float increase = 0;
            for (String s : strings) {
                float maxChar = 0;
                for (int j = 0; j < s.length(); j++) {
                    float measureText = getContentHeight(textPaint, s.charAt(j) + "") * zoom_r;
                    maxChar = Math.max(maxChar, measureText);
                }
                increase += maxChar;
            }
            if (fontItalic == 0) {
                increase = -increase;
            }
            if (this.rate == 0 || this.rate == 180) {
                width += increase;
            } else {
                height += increase;
            }
        }
    }
    
    /**
     * setFontSize runs first so that the rewrap and refit measure at the new size. A single line
     * is not rewrapped before the height is refit.
     */
    public void reduceTextSize() {
        setFontSize();
        if (autoBreak == 0) {
            resetSize();
        } else {
            if (!isSingleLine()) {
                splitedContent = spliteText();
            }
            resetHeight();
        }
    }


    /**
     * Rewraps unless every line already holds at most one character. tryResetWidth(false) then
     * only lets the line axis grow.
     */
    public void biggerTextSize() {
        setFontSize();
        if (autoBreak == 0) {
            resetSize();
        } else {
            if (!isSingleChar()) {
                splitedContent = spliteText();
            }
            resetHeight();
            tryResetWidth(false);
        }
    }

    /**
     * @Description 对宽或者高重新赋值
     */
    public void resetSize() {
        // Both dimensions come from the content; at 90 or 270 the content width goes into height
        // and the content height into width.
        if (this.rate == 0 || this.rate == 180) {
            width = getCurrentContentWidth();
            height = getCurrentContentHeight();
        } else {
            height = getCurrentContentWidth();
            width = getCurrentContentHeight();
        }
    }

    /**
     * Refits only the cross-axis dimension: height for horizontal text and width for vertical text
     * at 0 or 180, swapped at 90 or 270. A measurement of 0 or less is ignored.
     */
    public void resetHeight() {
        if (this.rate == 0 || this.rate == 180) {
            if (isTextHorizontal()) {
                float currentContentHeight = getCurrentContentHeight();
                if (currentContentHeight > 0) {
                    height = currentContentHeight;
                }
            } else {
                float currentContentWidth = getCurrentContentWidth();
                if (currentContentWidth > 0) {
                    width = currentContentWidth;
                }
            }

        } else {
            if (isTextHorizontal()) {
                float currentContentHeight = getCurrentContentHeight();
                if (currentContentHeight > 0) {
                    width = currentContentHeight;
                }
            } else {
                float currentContentWidth = getCurrentContentWidth();
                if (currentContentWidth > 0) {
                    height = currentContentWidth;
                }
            }
        }
    }


    /**
     * self 2 turns wrapping off and any other value turns it on. Turning it off restores the raw
     * text; turning it on does not rewrap here.
     */
    public void changePaperType(int self) {
        int oldAutoBreak = this.autoBreak;
        if (self != 2) {
            this.autoBreak = 1;
        } else {
            this.autoBreak = 0;
        }

        if (oldAutoBreak == 1 && this.autoBreak == 0) {
            splitedContent = _content;
        }
    }

    /**
     * An equal spacing returns early. Otherwise the box grows along the line axis by the spacing
     * change times the gaps in the longest line, which is computed before textCellSpace is
     * overwritten. For a 5-character longest line and a change of 0.5, that is 4 ×
     * getPixBymm(0.5).
     */
    public void changeWordSpace(float wordSpace) {
        if (BigDecimalUtils.equalFloat(wordSpace, textCellSpace)) {
            return;
        }
        String[] strings = splitedContent.split("\r\n|\r|\n", -1);
        float maxCount = 0;
        for (String word : strings) {
            maxCount = Math.max(maxCount, word.length());
        }

        float heightPlus = getPixBymm(wordSpace - textCellSpace) * (maxCount - 1);
        if (this.rate == 0 || this.rate == 180) {
            if (isTextHorizontal()) {
                width += heightPlus;
            } else {
                height += heightPlus;
            }
        } else {
            if (isTextHorizontal()) {
                height += heightPlus;
            } else {
                width += heightPlus;
            }
        }

        textCellSpace = wordSpace;
    }

    /**
     * textDirection 0 and 1 are horizontal layouts; every other value is treated as vertical.
     */
    private boolean isTextHorizontal() {
        return textDirection == 0 || textDirection == 1;
    }

    public void ajustTextSizeByWidth() {
        // The style is refreshed first so that textPaint measures at the current fontSize; the
        // loop also stops once fontSize reaches 1.
        reflashTextStyle();
        float allWidth = getCurrentContentWidth();
        // The entry check and the loop condition use width or height depending on rate.
        // fontSize drops 1 px per step and fontIndex is left untouched.
        if (this.rate == 0 || this.rate == 180 ? allWidth > width : allWidth > height) {
            do {
                fontSize -= 1;
                reflashTextStyle();
                allWidth = getCurrentContentWidth();
            } while (fontSize > 1 && !(this.rate == 0 || this.rate == 180 ? allWidth <= width : allWidth <= height));
        }
    }

    protected void exchangeWidthHeight(){
        float tempWidth = width;
        width = height;
        height = tempWidth;
    }

    /**
     * The old-template layout is rebuilt from _content into splitedContent. The bitmap is at least
     * 1 by 1 so that a fractional size never yields a zero dimension.
     */
    public void drawTextLegacy() {
        if (width == 0 || height == 0) {
            return;
        }
        Canvas canvas = new Canvas();
        int drawTextWith = (int) width;
        int drawTextHeight = (int) height;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawTextWith), Math.max(1, drawTextHeight), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);

        String[] strings = _content.split("\r\n|\r|\n", -1);
        splitedContent = "";
        if (orientation == 0) {
            // Each line gets an equal slot of the height, with its glyphs centred vertically: for
            // a 60 px box and 3 lines, the slots are 20 px and the second line is centred at 30.
            float itemHeight = height / strings.length;
            for (int i = 0; i < strings.length; i++) {
                String str0 = strings[i];
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(str0, 0, (float) (itemHeight * (i + 0.5) - (textPaint.getFontMetrics().ascent + textPaint.getFontMetrics().descent) / 2), textPaint);
            }
            splitedContent = _content;
        } else {
            // Columns are measured by their widest character, and an empty column borrows the
            // first character's width. The group is then centred in the box: for a 100 px box with
            // columns 20 and 30 wide, the centres are (100 + 50) / 2 - 10 = 65 and 65 - 25 = 40.
            float allWidth = 0f;
            float drawTextwidth = width;
            textPaint.setTextAlign(Paint.Align.CENTER);
            ArrayList widthList = new ArrayList();
            for (int i = 0; i < strings.length; i++) {
                String str = strings[i];
                float maxWidth = 0f;
                for (int j = 0; j < str.length(); j++) {
                    String str0 = String.valueOf(str.charAt(j));
                    float widthText = textPaint.measureText(str0);
                    if (maxWidth < widthText) {
                        maxWidth = widthText;
                    }
                }
                if (maxWidth == 0) {
                    if (TextUtils.isEmpty(_content)) {
                        maxWidth = textPaint.measureText("一");
                    } else {
                        maxWidth = textPaint.measureText(String.valueOf(_content.charAt(0)));
                    }
                }
                allWidth += maxWidth;
                widthList.add(maxWidth);
            }
            float textHeight = textPaint.descent() - textPaint.ascent();
            for (int i = 0; i < strings.length; i++) {
                if (i == 0) {
                    drawTextwidth = width;
                    drawTextwidth = drawTextwidth + allWidth;
                    drawTextwidth = drawTextwidth / 2;
                    drawTextwidth = drawTextwidth - (float) widthList.get(i) / 2;
                } else {
                    drawTextwidth = drawTextwidth - ((float) widthList.get(i) + (float) widthList.get(i - 1)) / 2;
                }
                String str = strings[i];
                char[] keyChar = getKeyChar(str);
                int len = str.toCharArray().length;
                if (len > 0) {
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    float itemHeight = textHeight;
                    for (int j = 0; j < len; j++) {
                        // Each character becomes its own line in splitedContent, with a break
                        // between characters and another between columns, so the new layout reads
                        // the text one character per line.
                        splitedContent = splitedContent + keyChar[j];
                        if (j != len - 1) {
                            splitedContent = splitedContent + "\n";
                        }
                        canvas.drawText(String.valueOf(keyChar[j]), drawTextwidth, (float) (itemHeight * (j + 0.5) - (fm.ascent + fm.descent) / 2), textPaint);
                    }
                }
                if (i != strings.length - 1) {
                    splitedContent = splitedContent + "\n";
                }
            }
        }
        // The flag is cleared so the rebuild runs once, and resetSize fits the box to the rebuilt
        // splitedContent.
        drawLegacy = false;
        resetSize();
        LogUtils.i("splitedContent:" + splitedContent);
    }
}
