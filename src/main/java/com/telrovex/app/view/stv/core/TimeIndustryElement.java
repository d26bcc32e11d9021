/*
 * Builds, measures and renders a date/time label element. initContent formats the current date and
 * time (or cached deviation strings), adds an optional prefix and stores the result in _content.
 * getTextReelHeight wraps that text into drawTextList to fit the element, and initBitmap paints
 * those lines into the unrotated tempImg. rate() turns tempImg into the rotated img that draw()
 * copies onto the label canvas. initBitmap always re-runs initContent and reflashTextStyle first,
 * so every redraw refreshes both the text and the paint. zoom and zoomFontSize resize the element
 * or pick a new fontIndex, then redraw through initBitmap.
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
import android.text.TextPaint;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 行业属性元素---日期和时间元素
 */
public class TimeIndustryElement extends IndustryElement {


    /**
     * Indexed by date_format for the Taiwan locale. Entry 0 is the no2 resource string, which
     * initContent strips to leave an empty pattern. The trailing spaces separate the date from the
     * time that follows it.
     */
    public String date_choiceTW[] = {_context.getString(R.string.no2), "yyyy MM dd ", "yyyy MM ", "MM dd ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ",
            "yyyy/MM ", "MM/dd "};
    /**
     * Indexed by time_format outside the Taiwan locale. These patterns have no trailing padding.
     */
    public String time_choice[] = {_context.getString(R.string.no2), "HH:mm:ss", "HH:mm", "mm:ss"};

    /**
     * Taiwan variant of time_choice, indexed the same way but with trailing spaces kept in the
     * output.
     */
    public String time_choiceTW[] = {_context.getString(R.string.no2), "HH:mm:ss ", "HH:mm  ", "mm:ss  "};
    /**
     * Filled by initContent with datedeviation when a cached value wins, otherwise with the
     * formatted date or an empty string.
     */
    public String automaticDate;//缓存自动时间
    public String automaticTime;//缓存自动时间
    /**
     * Wrapped lines written by getTextReelHeight. initBitmap, getDrawTextHeight, getDrawTextWidth
     * and measureTextContextWidth all iterate it, so it must be filled before any of them runs.
     */
    public String[] drawTextList;//绘制文字集合
    public int fontColor = Color.BLACK;
    /**
     * Added unscaled in initBitmap and getTextReelHeight, but multiplied by 8 * lb.scale in
     * getDrawTextHeight.
     */
    public float textRowSpace = 0;//文字行间距
    public int autoBreak = 1;//是否启用元素自动换行 1:启用(默认)
    public boolean autoFontSize = false;//元素自动换字号 true启用
    public int textRowMode = 0;
    /**
     * tempImg is the unrotated bitmap from initBitmap; img is the rotated copy produced by rate()
     * and shown by draw.
     */
    public Bitmap img, tempImg;
    public TextPaint textPaint;//字体绘制
    /**
     * Scratch paint for trial text sizes, so measuring in zoom and zoomFontSize leaves textPaint's
     * size untouched.
     */
    private Paint clonedPaint = new Paint();
    /**
     * True only inside adjustTextSizeByWidth; it makes initBitmap keep the current drawTextList
     * and sum its heights instead of rewrapping.
     */
    private boolean asjustFontSize = false;


    /**
     * 初始化
     */
    public TimeIndustryElement(Context context, Label lb, float canvasHeight) {
        // Content comes from the current time, then the largest font whose line height fits
        // canvasHeight is chosen and the element is sized to the content.
        super(context, lb);
        Title = "日期属性";
        type = 9;
        textPaint = new TextPaint();
        initContent();
        calcElementSizeByContent(canvasHeight);
    }

    /**
     * 根据指定内容和尺寸初始化
     */
    public TimeIndustryElement(Context context, String content, float w, float h, Label lb) {
        super(context, lb);
        Title = "日期属性";
        _content = content;
        width = w;
        height = h;
        type = 9;
        fontIndex = 20;
        textPaint = new TextPaint();
        // The 20 assigned above is replaced at once; the index here depends on the label's size,
        // not on the content.
        fontIndex = getFontIndex(2, lb.Width, lb.Height);
        setFontSize();
    }

    /**
     * 根据文字高度计算字号和内容尺寸
     */
    private void calcElementSizeByContent(float height) {
        LogUtils.i("content:" + _content);
        reflashTextStyle();
        // Scans sizes upward and keeps the one before the first whose line height (bottom minus
        // top) exceeds height, clamped at 0. If no size is too tall, the last index is kept.
        // Example: if index 3 is the first too tall, fontIndex becomes 2.
        int fontSizeIndex = Global.fontSize.length - 1;
        for (int i = 0; i < Global.fontSize.length; i++) {
            // Uses the same 8 * lb.scale factor as setFontSize, so the size tested here equals the
            // size applied later.
            textPaint.setTextSize(Global.fontSize[i] * 8 * lb.scale);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float mTxtHeight = fm.bottom - fm.top;
            if (mTxtHeight > height) {
                fontSizeIndex = i - 1;
                fontSizeIndex = Math.max(0, fontSizeIndex);
                break;
            }
        }
        fontIndex = fontSizeIndex;
        setFontSize();
        textPaint.setTextSize(fontSize);
        this.height = getContentHeight(textPaint, _content);
        this.width = getContentWhidth(textPaint, _content);
        LogUtils.i("width:" + width + "," + _content);
    }

    /**
     * Copies the element's style flags onto textPaint; any nonzero flag turns the feature on. It
     * must run after fontSize changes, as adjustTextSizeByWidth does on each step.
     */
    public void reflashTextStyle() {
        textPaint.setAntiAlias(false);//是否抗锯齿
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(fontSize);
        textPaint.setFakeBoldText(fontBlod == 0 ? false : true);//是否粗体
        textPaint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);    // 设置倾斜度
        textPaint.setUnderlineText(fontUnderline == 0 ? false : true);//是否下划线
        textPaint.setStrikeThruText(fontDelete == 0 ? false : true);//是否删除线
        textPaint.setColor(fontColor);//字体颜色
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setLinearText(true);
    }

    /**
     * 根据内容刷新元素宽度
     */
    public void refreshElementContentWidth() {
        // At 90 or 270 degrees the text runs along the height, so the measured line width goes
        // there. Resetting lockedTextWidth makes getTextReelHeight wrap on the element size again.
        if (rate != 0 && rate != 180) {
            height = measureTextContextWidth(textPaint);
        } else {
            width = measureTextContextWidth(textPaint);
        }
        lockedTextWidth = 0;
    }

    /**
     * 设置字体大小
     */
    @Override
    public void setFontSize() {
        // Math.abs tolerates a negative fontIndex. The table value is scaled by 8 * lb.scale.
        fontSize = Global.fontSize[Math.abs(fontIndex)] * 8 * lb.scale;
    }

    /**
     * 获取字号索引
     *
     * @param iMaxLength 最大长度
     * @param width      宽度
     * @param height     高度
     */
    int getFontIndex(int iMaxLength, float width, float height) {
        // The reference is 30% of the label's shorter side, compared against each font size times
        // iMaxLength. Example: a 100x40 label gives 12. ArrayUtls.find does the lookup over the
        // whole index range.
        float refrenceHeight = Math.min(width, height) * 0.3f;
        float tempFontArray[] = new float[Global.fontSize.length];
        for (int i = 0; i < tempFontArray.length; i++) {
            tempFontArray[i] = iMaxLength * Global.fontSize[i];
        }
        return ArrayUtls.find(tempFontArray, 0, Global.fontSize.length - 1, refrenceHeight);
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // Empty content falls back to R.string.text. rate(rate) is called with the unchanged
        // angle, so it only rotates the new bitmap into img and swaps no sizes.
        super.init();
        if (TextUtils.isEmpty(_content)) {
            _content = _context.getString(R.string.text);
        }
        LogUtils.i("content:" + _content);
        initBitmap();
        img = tempImg;
        rate(rate);
    }

    private void initContent() {
        Date date = new Date();
        SimpleDateFormat sdata;
        SimpleDateFormat time;
        boolean taiwan = MultiLanguageUtils.isTaiwan(_context);
        String prefix = "";
        if (!taiwan) {
            // Date patterns come from DateUtils outside Taiwan. Removing the no2 string turns
            // entry 0 into an empty pattern, which formats to an empty string.
            sdata = new SimpleDateFormat(DateUtils.GetDate_choice(_context)[date_format].replaceAll(_context.getString(R.string.no2), ""));
            time = new SimpleDateFormat(time_choice[time_format].replaceAll(_context.getString(R.string.no2), ""));
        } else {
            sdata = new SimpleDateFormat(date_choiceTW[date_format].replaceAll(_context.getString(R.string.no2), ""));
            time = new SimpleDateFormat(time_choiceTW[time_format].replaceAll(_context.getString(R.string.no2), ""));
        }
        //有缓存的日期或时间时使用缓存值
        if (!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3 || !TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3) {
            // A cached date or time longer than 3 characters takes priority. Both cached values
            // are then used as they are, joined by two spaces, even if one of them is empty.
            automaticDate = datedeviation;
            automaticTime = timedeviation;
            _content = datedeviation + "  " + timedeviation;
        } else {
            // Otherwise the current moment is formatted. Any trailing space in the date pattern
            // separates it from the time.
            String timestr = sdata.format(date);
            String timest = time.format(date);
            automaticDate = TextUtils.isEmpty(timestr) ? "" : timestr;
            automaticTime = TextUtils.isEmpty(timest) ? "" : timest;
            _content = sdata.format(date) + time.format(date);
        }
        // A null timePrefix means it has not been taken from the label yet, so it is copied from
        // lb. A non-null empty value means no prefix. Example: a prefix "Lot" gives "Lot:" before
        // the date.
        if (timePrefix == null) {
            if (!TextUtils.isEmpty(lb.timePrefix)) {
                prefix = lb.timePrefix + ":";
            }
            timePrefix = lb.timePrefix;
        } else {
            if (!TextUtils.isEmpty(timePrefix)) {
                prefix = timePrefix + ":";
            }
        }
        _content = prefix + _content;
    }

    /***
     * 绘制元素
     */
    public void initBitmap() {
        initContent();
        reflashTextStyle();
        float maxHeight;
        // During font adjustment the existing lines are measured as they are; otherwise the
        // content is rewrapped and drawTextList is rebuilt.
        if (asjustFontSize) {
            maxHeight = getDrawTextHeight(textPaint);
        } else {
            maxHeight = getTextReelHeight(textPaint);
        }

        // The stacked text height goes to width when the element is turned 90 or 270 degrees.
        if (rate != 0 && rate != 180) {
            width = maxHeight;
        } else {
            height = maxHeight;
        }
        float tmpWidth = this.width;
        float tmpHeight = this.height;
        // The bitmap is painted unrotated, so at 90 or 270 degrees its sides are the element's
        // height and width swapped; rate() turns it afterwards.
        if (rate == 90 || rate == 270) {
            tmpWidth = height;
            tmpHeight = width;
        }
        // Bitmap.createBitmap rejects sizes of zero or less, so each side is raised to at least 1.
        if (tmpWidth <= 0) {
            tmpWidth = 1;
        }
        if (tmpHeight <= 0) {
            tmpHeight = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) tmpWidth, (int) tmpHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float th = fontMetrics.descent - fontMetrics.ascent;//获取文字高度
        float y = 0;
        for (int i = 0; i < drawTextList.length; i++) {//分行绘制文字
            // Lines move down by th + textRowSpace only when autoBreak is 1; otherwise every line
            // is drawn at y 0.
            if (autoBreak == 1 && i > 0) {
                y += th + textRowSpace;
            }
            // textMode 1 centres, 2 right-aligns, 3 justifies, and any other value left-aligns.
            switch (textMode) { //根据不同的字符【排列方式】绘制排序
                default:
                    textalignLeft(0, y, th, drawTextList[i], textPaint, canvas);
                    break;
                case 3:
                    int iPPOffset = 0;
                    if (fontItalic == 1) {//斜体
                        iPPOffset += 8;
                    }
                    int tmpPos = i;
                    // The last line reuses the previous line's spacing, so a short final line is
                    // not stretched to the full width.
                    if (drawTextList.length > 1 && i == drawTextList.length - 1) {//最后一行按前一行的间距排列
                        tmpPos = drawTextList.length - 2;
                    }
                    //两端对齐
                    float mPPContentLength = tmpWidth - getContentWhidth(textPaint, drawTextList[tmpPos]);
                    // Gap = (bitmap width − line width − cell spaces − italic allowance) /
                    // (characters − 1). Example: width 200, text 120, 5 characters, no cell space,
                    // upright → 80 / 4 = 20.
                    mPPContentLength -= this.textCellSpace * (drawTextList[tmpPos].length() - 1);
                    mPPContentLength -= iPPOffset;
                    float mPPSpacing = mPPContentLength / (drawTextList[tmpPos].length() - 1);
                    float posPPX = 0;
                    // Italic text starts 4 px to the left, within the 8 px subtracted above.
                    posPPX -= fontItalic == 1 ? 4 : 0;//斜体
                    textalignPP(posPPX, y, th, drawTextList[i], textPaint, canvas, mPPSpacing);
                    break;
                case 1:
                    textalignCenter(0, y, th, drawTextList[i], textPaint, canvas);
                    break;
                case 2:
                    textalignRight(0, y, th, drawTextList[i], textPaint, canvas);
                    break;
            }
            tempImg = bitmap;
        }
    }

    /**
     * Sums the heights of the current lines and adds a scaled textRowSpace between lines; it does
     * not rewrap.
     */
    private float getDrawTextHeight(Paint textPaint) {
        float tempHeight = 0;
        for (int i = 0; i < drawTextList.length; i++) {
            tempHeight += getContentHeight(textPaint, drawTextList[i]);
            if (i > 0) {
                tempHeight += textRowSpace * 8 * lb.scale;
            }
        }
        return tempHeight;
    }

    /**
     * 计算延长后的文字高度  并将文字分行
     */
    float getTextReelHeight(Paint textPaint) {
        // Wraps at the element width, at the height when turned 90 or 270 degrees, or at
        // lockedTextWidth when autoFontSize has set one.
        float tempWidth = this.width;
        float tempHeight = this.height;
        if (rate == 90 || rate == 270) {
            tempWidth = tempHeight;
        }

        if (autoFontSize && lockedTextWidth > 0) {
            tempWidth = lockedTextWidth;
        }

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float th = fontMetrics.descent - fontMetrics.ascent;
        String newStr = "";//组装后的新字符串
        float y = 0;

        String mText[] = _content.split("\n");//根据段落换行
        for (int j = 0; j < mText.length; j++) {
            // Explicit paragraphs are rejoined with newlines only when autoBreak is 1 and text
            // already precedes them.
            if (autoBreak == 1 && j > 0) {//自动换行
                if (!TextUtils.isEmpty(newStr)) {//忽略空字符串 防止空白段落刷新
                    newStr = newStr + "\n";
                    y += th + textRowSpace;
                }
            }
            char[] mChars = mText[j].toCharArray();//每个字符
            //阿拉伯或者高棉文
            if (isArab || StringUtils.textContainsKhmer(_content)) {//组装字符
                newStr += mChars[0];
                int lineStart = 0;
                for (int i = 1; i < mText[j].length(); i++) {//每个字符
                    float lineWidth = getContentWhidth(textPaint, mText[j].substring(lineStart, i));
                    if (lineWidth > tempWidth - getContentWhidth(textPaint, "ش") && !TextUtils.isEmpty(newStr)) {
                        y += th + textRowSpace;
                        newStr += "\n";
                        lineStart = i;
                    }
                    newStr += mChars[i];
                }
            } else {
                float width = 0;//当前行文字宽度
                char[] chars = mText[j].toCharArray();
                for (char aChar : chars) {
                    String str = String.valueOf(aChar);
                    float w = getContentWhidth(textPaint, str);
                    // Per-character widths plus textCellSpace accumulate; the first character is
                    // never pushed to a new line. Example: wrap width 100, 30 px characters, no
                    // cell space: the fourth character makes 120 and starts a new line.
                    if (autoBreak == 1 && width + w + textCellSpace > tempWidth && !TextUtils.isEmpty(newStr)) {
                        width = 0;
                        y += th + textRowSpace;
                        newStr += "\n";
                    }
                    newStr += str;
                    width += w + textCellSpace;
                }
            }
        }
        // At 180 degrees, top shifts by th + textRowSpace for each line lost, or back by the same
        // amount for each line gained.
        if (rate == 180) {
            String[] newTextList = newStr.split("\n");
            if (drawTextList != null) {
                int surplusCount = drawTextList.length - newTextList.length;
                top += surplusCount * th;
                top += textRowSpace * surplusCount;
            }
            drawTextList = newTextList;
        } else {
            drawTextList = newStr.split("\n");
        }
        // The result is lines × th plus the row spaces between them. Example: 3 lines → 3·th +
        // 2·textRowSpace.
        y += th;
        return y;
    }


    /**
     * 绘制元素
     *
     * @param isPrinting 是否打印
     */
    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
        LogUtils.i("width:" + width + "," + _content);
        // Draws img at left/top at its pixel size. Nothing is drawn, not even super.draw, when img
        // is null or recycled.
        if (img != null && !img.isRecycled()) {
            Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
            canvas.drawBitmap(img, src, new RectF(left, top, left + img.getWidth(), top + img.getHeight()), null);
            super.draw(canvas, isPrinting);
        }
    }

    /**
     * Returns the width of the widest current line as a single measured string.
     */
    private float getDrawTextWidth() {
        float tempWidth = 0;
        for (String text : drawTextList) {
            tempWidth = Math.max(tempWidth, getContentWhidth(textPaint, text));
        }
        return tempWidth;
    }

    /**
     * 文字超出元素宽度时，从现字号逐步缩小
     */
    public void adjustTextSizeByWidth() {
        // Lowers fontSize by 1 until the widest existing line fits the width, or the height when
        // rotated. The lines are not rewrapped during the loop, and fontIndex is left as it was.
        asjustFontSize = true;
        LogUtils.i("font size 0 :" + fontSize);
        reflashTextStyle();
        float fontWidth = getDrawTextWidth();
        float maxTxtWidth = width;
        if (rate != 0 && rate != 180) {
            maxTxtWidth = height;
        }
        if (fontWidth > maxTxtWidth) {
            do {
                LogUtils.d("TimeElement", "打印时间元素字号计算");
                fontSize = fontSize - 1;
                reflashTextStyle();
                fontWidth = getDrawTextWidth();
            } while (!(fontWidth <= maxTxtWidth));
        }
        // init redraws at the reduced fontSize, because reflashTextStyle applies fontSize, with
        // the line heights summed from the kept lines.
        init();
        asjustFontSize = false;
        // With ddStep or inputMode set, a second init runs after the flag is cleared, so the text
        // is rewrapped at the new size.
        if (ddStep > 0) {
            init();
            return;
        }
        if (inputMode > 0) {
            init();
            return;
        }
    }

    /**
     * 缩放
     */
    @Override
    public void zoom(float diffX, float diffY, float canvasWidth, float canvasHeight) {

        // Sets the smallest allowed side length: 50 for empty content; with autoFontSize, the line
        // width at the smallest font; otherwise the widest single character.
        float limitedWidth = 0;
        if (TextUtils.isEmpty(_content)) {
            limitedWidth = 50;
        } else {
            if (autoFontSize) {
                clonedPaint.set(textPaint);
                clonedPaint.setTextSize(Global.fontSize[Math.abs(0)] * 8 * lb.scale);
                limitedWidth = measureTextContextWidth(clonedPaint);
            } else {
                char[] chars = _content.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    limitedWidth = Math.max(limitedWidth, textPaint.measureText(String.valueOf(chars[i])));
                }
            }
        }

        // Each angle moves a different edge. At 180 and 270 degrees the left or top edge follows
        // the drag. A change past the canvas edge is undone and returns without a redraw. Example
        // at 0: left 10, width 80, diffX 30, canvas 100 → 120 ≥ 100, so width returns to 80.
        switch (rate) {
            case 0:
                width += diffX;
                if (width <= limitedWidth) {
                    width = limitedWidth;
                } else if (left + width >= canvasWidth) {
                    width -= diffX;
                    return;
                }
                break;
            case 90:
                height += diffY;
                if (height <= limitedWidth) {
                    height = limitedWidth;
                } else if (top + height >= canvasHeight) {
                    height -= diffY;
                    return;
                }
                break;
            case 180:
                width -= diffX;
                left += diffX;
                if (width <= limitedWidth) {
                    // When clamping, left moves back by the shortfall so the right edge stays
                    // where it was.
                    left += width - limitedWidth;
                    width = limitedWidth;
                } else if (left + width >= canvasWidth) {
                    width += diffX;
                    left -= diffX;
                    return;
                }
                break;
            case 270:
                height -= diffY;
                top += diffY;
                if (height <= limitedWidth) {
                    top += height - limitedWidth;
                    height = limitedWidth;
                } else if (top + height >= canvasHeight) {
                    height += diffY;
                    top -= diffY;
                    return;
                }
                break;
        }
        // Re-rotates, optionally refits the font, then repaints at the new size.
        rate(rate);
        if (autoFontSize) {//自动换字号
            zoomFontSize();
        }
        initBitmap();
    }

    /**
     * 旋转：将元素从当前角度转动指定角度
     *
     * @param rate 角度
     */
    @Override
    public void rate(int rate) {
        // Always rotates the unrotated tempImg by the absolute angle around its centre. A change
        // of 90 or 270 degrees swaps width and height about the same centre. Example: 0,0,100×40
        // turned 0→90 becomes 40×100 at left 30, top −30.
        img = tempImg;
        if (img != null && !img.isRecycled()) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rate, (img.getWidth() / 2), (img.getHeight() / 2));
            img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
            int diffRate = Math.abs(rate - this.rate);
            if (diffRate == 90 || diffRate == 270) {
                PointF point = new PointF(left + width / 2f, top + height / 2f);
                float swap = width;
                width = height;
                height = swap;
                left = point.x - width / 2;
                top = point.y - height / 2;
            }
            this.rate = rate;
        }
    }

    /**
     * For each line, adds the character widths, the italic extra and textCellSpace × 8 × lb.scale
     * per character, and returns the widest total. Example: 5 characters of 10 px with space 0.5
     * at scale 1 → 50 + 20 + italic.
     */
    public float measureTextContextWidth(Paint textPaint) {
        float width = 0;
        for (String str : drawTextList) {
            float temp = 0;
            for (int i = 0; i < str.length(); i++) {
                temp += getContentWhidth(textPaint, "" + str.charAt(i));
            }
            temp += getItalicWidth(textPaint);
            temp += str.length() * this.textCellSpace * 8 * lb.scale;
            if (width < temp) {
                width = temp;
            }
        }
        return width;
    }

    public void zoomFontSize() {
        float textAreaWidth = rate != 0 && rate != 180 ? height : width;
        // lockedTextWidth stores the current text width, which getTextReelHeight then uses as its
        // wrap width.
        float orignalWidth = lockedTextWidth = measureTextContextWidth(textPaint);
        if (textAreaWidth == orignalWidth) {
            return;
        }
        clonedPaint.set(textPaint);
        if (textAreaWidth > orignalWidth) {//放大
            boolean oversize = false;
            // Tries larger indices up to maxFontSizeIndex. At the first one that is too wide, it
            // steps back one if a larger size fitted, or keeps the current index if none did.
            for (int i = fontIndex + 1; i <= DrawArea.labelView.maxFontSizeIndex; i++) {
                clonedPaint.setTextSize(Global.fontSize[Math.abs(i)] * 8 * lb.scale);
                float currentWidth = measureTextContextWidth(clonedPaint);
                if (currentWidth > textAreaWidth) {
                    if (oversize) {
                        fontIndex = i - 1;
                        setFontSize();
                        textPaint.setTextSize(fontSize);
                        lockedTextWidth = measureTextContextWidth(textPaint);
                    }
                    return;
                }
                oversize = true;
            }
            // When no larger size was too wide, the maximum index is used.
            if (DrawArea.labelView.maxFontSizeIndex > fontIndex) {
                fontIndex = DrawArea.labelView.maxFontSizeIndex;
                setFontSize();
                textPaint.setTextSize(fontSize);
                lockedTextWidth = measureTextContextWidth(textPaint);
            }
        } else {//缩小
            // Takes the first smaller index whose width fits. If none fits, the font stays
            // unchanged.
            for (int i = fontIndex - 1; i >= 0; i--) {
                clonedPaint.setTextSize(Global.fontSize[Math.abs(i)] * 8 * lb.scale);
                float currentWidth = measureTextContextWidth(clonedPaint);
                if (currentWidth <= textAreaWidth) {
                    fontIndex = i;
                    setFontSize();
                    textPaint.setTextSize(fontSize);
                    lockedTextWidth = currentWidth;
                    return;
                }
            }
        }
    }

}
