/*
 * Builds and draws a label element that shows a date and/or time, chosen by the indexes
 * date_format and time_format into pattern tables. The constructor seeds the content from the
 * current date when no value is given and estimates a size from the content length. init() and
 * initBitmap() rebuild the content string, configure the paint of one inflated TextView and
 * measure width or height from it. draw() reuses that same paint to render a fresh bitmap, as rows
 * when orientation is 0 and as stacked columns otherwise. adjustTextFontSize() picks fontIndex
 * through the refit methods and then setFontSize(), while zoom() and rate() resize or rotate and
 * swap width and height.
 */
package com.telrovex.app.view.stv2.core2;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 时间属性元素 [日期/时间]
 */
public class TimeElementYY extends ElementYY {
    /**
     * Filled only by initBitmap's last branch, from the current date formatted with date_format;
     * it is empty when date_format is 0.
     */
    public String automaticDate;
    public String automaticTime;
    private final String TAG = "time";
    /**
     * Holds the paint shared by initBitmap() for measuring and draw() for rendering, so paint
     * settings made in initBitmap() carry into every later draw.
     */
    private final TextView tvElementSketchpad;
    public Bitmap img;
    public Bitmap tempImg;
    public int fontColor = Color.BLACK;
    public int textRowMode = 0;
    public int autoBreak = 1;
    /**
     * Index 0 is a localized "not used" label and is never used as a pattern by the callers below.
     * Each date pattern ends in a space so that date + time joins into one readable string.
     */
    public String[] date_choiceTW = {_context.getString(R.string.no_use), "yyyy MM dd ", "yyyy MM ", "MM dd ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "yyyy/MM ", "MM/dd "};
    /**
     * Index 0 is the "not used" label; getDate() and initBitmap() read only indexes above 0.
     */
    public String[] time_choice = {_context.getString(R.string.no_use), "HH:mm:ss", "HH:mm", "mm:ss"};
    public String[] time_choiceTW = {_context.getString(R.string.no_use), "HH:mm:ss", "HH:mm", "mm:ss"};

    public TimeElementYY(Context c, String value, float w, float h, Label lb) {
        super(c, lb);
        Title = "日期属性";
        // With no value, the element defaults to date index 7 and no time; the formatted date is
        // trimmed to drop the pattern's trailing space.
        if (TextUtils.isEmpty(value)) {
            time_format = 0;
            date_format = 7;
            String dateFormat;
            if (MultiLanguageUtils.isTaiwan(c)){
                dateFormat = date_choiceTW[date_format];
            }else {
                dateFormat = DateUtils.GetDate_choice(_context)[date_format];
            }
            SimpleDateFormat dateFormat2 = new SimpleDateFormat(dateFormat);
            datedeviation = dateFormat2.format(new Date());
            timedeviation = "";
            // Stored both as datedeviation and as content, so initBitmap() later keeps this text
            // rather than reformatting the current time.
            _content = datedeviation.trim();
        } else {
            // 从创建者传参 而已存在值的情况下
            _content = value;
        }
        width = w;
        type = 9;
        orientation = lb.printInfo.PrintDirect;
        if (orientation == 0) {
            // Estimate is content length plus half a character, times the scaled font size. For 10
            // characters, a table size of 3 and scale 1: 10.5 × 3 × 8 = 252.
            width = (_content.length() + 0.5f) * GlobalYY.fontSize[fontIndex] * 8 * lb.scale;
        } else {
            height = (_content.length() + 0.5f) * GlobalYY.fontSize[fontIndex] * 8 * lb.scale;
        }

        setFontSize();
        // Inflated without a parent; only the TextView is kept, and its paint is the one used
        // throughout this class.
        tvElementSketchpad = (TextView) LayoutInflater.from(c).inflate(R.layout.view_element_sketchpad, null).findViewById(R.id.tv_element_sketchpad);
    }

    // 按当前日期/时间格式解析内容
    public Date getDate() {
        // The pattern is built from the same tables initBitmap() formats with, so content that was
        // produced here can be read back. parse(String, ParsePosition) returns null instead of
        // throwing when the text does not match, and any text after the match is ignored.
        SimpleDateFormat dateFormat2;
        String format="";
        if (!MultiLanguageUtils.isTaiwan(_context)){
            if (date_format > 0 && time_format > 0) {
                format = DateUtils.GetDate_choice(_context)[date_format] + time_choice[time_format];
            } else if (date_format > 0) {
                format = DateUtils.GetDate_choice(_context)[date_format];
            } else if (time_format > 0) {
                format = time_choice[time_format];
            }
        }else {
            if (date_format > 0 && time_format > 0) {
                format = date_choiceTW[date_format] + time_choiceTW[time_format];
            } else if (date_format > 0) {
                format = date_choiceTW[date_format];
            } else if (time_format > 0) {
                format = time_choiceTW[time_format];
            }
        }

        LogUtils.i(TAG, "pattern:" + format);
        dateFormat2 = new SimpleDateFormat(format);
        LogUtils.i(TAG, "_content:" + _content);
        Date date = dateFormat2.parse(_content, new ParsePosition(0));
        LogUtils.i(TAG, "===> date:" + date);
        return date;
    }

    @Override
    public void setFontSize() {

        if (StaticVariable.createLevel != 0) {
            if (StaticVariable.createLevel == 1) {
            } else if (StaticVariable.createLevel == 2) {
            } else if (StaticVariable.createLevel == 4) {
            }
        }
        // abs() keeps a negative fontIndex inside the table. The size is the table value × 8 ×
        // label scale.
        float size = GlobalYY.fontSize[Math.abs(fontIndex)] * 8 * lb.scale;
        float divide = 72F;
        if (DrawAreaYY.dragView != null) {
            if (SharePreUtil.getTheme() == R.string.option_resume) {
                if (lb.labelHeight < 9) {
                    divide = supplement8Number(42) / (72F * lb.scale);
                } else {
                    if (lb.labelHeight != 9) {
                        divide = supplement8Number(63) / (56F * lb.scale);
                    } else {
                        divide = supplement8Number(63) / (72F * lb.scale);
                    }
                }
            } else {
                divide = supplement8Number(63) / (72F * lb.scale);
            }
            // Only while a drag view exists, the size is floored to a multiple of 1/divide.
            // Example with the default theme and scale 1: divide = 64/72 ≈ 0.889; 24 × 0.889 =
            // 21.33, floored to 21, and 21 / 0.889 = 23.625.
            size = (float) (Math.floor(size * divide) / divide);
        }
        fontSize = size;
    }

    //补全8的倍数 ,向上
    static float supplement8Number(int size) {
        float num = 0;
        // Rounds up to the next multiple of 8: 42 gives 48, 63 gives 64, and 64 stays 64.
        if (size % 8 == 0) {
            num = size;
        } else {
            num = size + 8 - (size % 8);
        }
        return num + 0F;
    }

    @Override
    public void init() {
        super.init();

        // The string resource is a fallback only; initBitmap() then overwrites the content from
        // the deviation strings or the current time.
        if (TextUtils.isEmpty(_content)) {
            _content = _context.getString(R.string.time);
        }
        initBitmap();
        // rate() rotates from tempImg, so img is reset to it before the current angle is applied
        // again.
        this.img = this.tempImg;
        //角度
        rate(rate);
    }

    public void initBitmap() {
        SimpleDateFormat dateFormat2 = null;
        SimpleDateFormat timeFormat2 = null;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Date date = new Date();
        if (MultiLanguageUtils.isChinese(_context)){
            // A formatter is built only for a nonzero index, and a null formatter yields an empty
            // part in the last branch below.
            if (date_format != 0) {
                dateFormat2 = new SimpleDateFormat(DateUtils.GetDate_choice(_context)[date_format]);
            }
            if (time_format != 0) {
                timeFormat2 = new SimpleDateFormat(time_choice[time_format]);
            }

        }else {
            if (date_format != 0) {
                dateFormat2 = new SimpleDateFormat(DateUtils.GetDate_choice(_context)[date_format]);
            }
            if (time_format != 0) {
                timeFormat2 = new SimpleDateFormat(time_choice[time_format]);
            }
        }
        // Stored deviation text longer than 3 characters wins over the current clock. When both
        // are present they are joined untrimmed, relying on the date pattern's trailing space as
        // separator. When only the date is present, it is trimmed.
        if (!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3 && !TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3) {
            _content = datedeviation + timedeviation;
        } else if (!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3) {
            _content = datedeviation.trim();
        } else if (!TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3) {
            _content = timedeviation;
        } else {
            String dateStr = dateFormat2 == null ? "" : dateFormat2.format(date);
            String timeStr = timeFormat2 == null ? "" : timeFormat2.format(date);
            automaticDate = TextUtils.isEmpty(dateStr) ? "" : dateStr;
            automaticTime = TextUtils.isEmpty(timeStr) ? "" : timeStr;
            // Both parts can be empty when both indexes are 0, leaving empty content.
            _content = automaticDate + automaticTime;
        }
        if (typeface != null) {
            tvElementSketchpad.setTypeface(typeface);
        }
        tvElementSketchpad.getPaint().setAntiAlias(true);
        tvElementSketchpad.getPaint().setTextSize(fontSize);
        //emBold
        tvElementSketchpad.getPaint().setFakeBoldText(fontBlod != 0);
        //italic
        tvElementSketchpad.getPaint().setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        //下划线
        tvElementSketchpad.getPaint().setUnderlineText(fontUnderline != 0);
        //中划线
        tvElementSketchpad.getPaint().setStrikeThruText(fontDelete != 0);
        tvElementSketchpad.getPaint().setColor(fontColor);
        tvElementSketchpad.getPaint().setStrokeCap(Paint.Cap.ROUND);
        tvElementSketchpad.getPaint().setStrokeJoin(Paint.Join.ROUND);
        tvElementSketchpad.getPaint().setLinearText(true);
        tvElementSketchpad.setIncludeFontPadding(false);
        tvElementSketchpad.setText(_content);

        float textWidth = 0.000f;
        // Splits on CRLF, CR or LF. Limit -1 keeps trailing empty lines, so the line count matches
        // what draw() splits.
        String[] strings = _content.split("\r\n|\r|\n", -1);

        if (orientation == 0) {
            //横向
            for (String slabTxt : strings) {
                float f = getContentWhidth(tvElementSketchpad.getPaint(), slabTxt);
                if (this.fontItalic == 1) {
                    float textHeight = tvElementSketchpad.getPaint().descent() - tvElementSketchpad.getPaint().ascent();
                    // Italic text is skewed, so each line gets extra width of 25/180 of the line
                    // height. For a 36 px line height that adds 5 px.
                    float intervalWidth = textHeight * 25F / 180F;
                    f = f + intervalWidth;
                }
                if (textWidth < f) {
                    textWidth = f;
                }
            }
            // Width becomes the widest line while height is kept, and the view is laid out with
            // that height as an exact spec.
            width = textWidth;
            //高度固定
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) height, View.MeasureSpec.EXACTLY);
            BitmapUtils.layoutView(tvElementSketchpad, (int) width, heightMeasureSpec);
        } else {
            //竖向
            float textHeight = 0.000f;
            for (String slab : strings) {
                // In vertical mode each character is stacked, so a column's height is the line
                // height times its character count. The tallest column sets the element height.
                float f = (tvElementSketchpad.getPaint().descent() - tvElementSketchpad.getPaint().ascent()) * slab.length();
                if (textHeight < f) {
                    textHeight = f;
                }
            }
            height = textHeight;
            //宽度固定
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) width, View.MeasureSpec.EXACTLY);
            BitmapUtils.layoutView(tvElementSketchpad, widthMeasureSpec, (int) height);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero-sized element draws nothing, including the super.draw() overlay.
        if (width == 0 || height == 0) {
            return;
        }
        Canvas canvas2;
        canvas2 = new Canvas();
        // A new bitmap is allocated on every draw, sized by the truncated width and height.
        Bitmap charBitmap2 = Bitmap.createBitmap((int) width, (int) (height), Bitmap.Config.ARGB_8888);
        canvas2.setBitmap(charBitmap2);
        String[] strings = _content.split("\r\n|\r|\n", -1);
        if (orientation == 0) {
            //横向
            //每行有多高
            float singleLineHeight = height / strings.length;
            tvElementSketchpad.getPaint().setTextAlign(Paint.Align.LEFT);
            for (int _index = 0; _index < strings.length; _index++) {
                //获取每行所在单行高度
                double singleLine = (_index + 0.5) * singleLineHeight;
                //获取坐标,相对于xy坐标
                float baseLineY = (float) (singleLine - (tvElementSketchpad.getPaint().getFontMetrics().ascent + tvElementSketchpad.getPaint().getFontMetrics().descent) / 2);
                canvas2.drawText(strings[_index], 0, baseLineY, tvElementSketchpad.getPaint());
            }
        } else {
            //竖向
            tvElementSketchpad.getPaint().setTextAlign(Paint.Align.CENTER);
            List<Float> floatList = new ArrayList<>();
            //获取每行最大宽度
            float totalWidth = 0;
            for (int i = 0; i < strings.length; i++) {
                String string = strings[i];
                float maxWidth = 0;
                for (int j = 0; j < string.length(); j++) {
                    String string1 = String.valueOf(string.charAt(j));
                    float singleLength = tvElementSketchpad.getPaint().measureText(string1);
                    if (maxWidth < singleLength) {
                        maxWidth = singleLength;
                    }
                }
                // An empty column would have width 0, so it borrows the width of the content's
                // first character, or of "一" when the content is empty. This keeps blank lines as
                // visible gaps.
                if (maxWidth == 0) {
                    //如果最大长度是0 有可能当前这行没有内容,默认按照第一个数据的宽度来计算
                    if (TextUtils.isEmpty(_content)) {
                        maxWidth = tvElementSketchpad.getPaint().measureText("一");
                    } else {
                        maxWidth = tvElementSketchpad.getPaint().measureText(String.valueOf(_content.charAt(0)));
                    }
                }
                totalWidth = totalWidth + maxWidth;
                floatList.add(maxWidth);
            }
            float singleLineHeight = tvElementSketchpad.getPaint().descent() - tvElementSketchpad.getPaint().ascent();
            // 各列从右向左依次排布
            float x = 0;
            for (int i = 0; i < strings.length; i++) {
                if (i == 0) {
                    // The columns are centered as a block and placed right to left, with x as each
                    // column's center because of CENTER alignment. With width 100 and columns of
                    // 20 and 30 (total 50), x is 65 and then 65 − 25 = 40.
                    x = (width + totalWidth) / 2 - floatList.get(i) / 2;
                } else {
                    x = x - (floatList.get(i) + floatList.get(i - 1)) / 2;
                }
                String string = strings[i];
                // Characters are taken one char at a time, so a character made of a surrogate pair
                // would be drawn as two separate halves.
                char[] chars = getKeyChar(string);
                if (chars.length > 0) {
                    Paint.FontMetrics fontMetrics = tvElementSketchpad.getPaint().getFontMetrics();
                    for (int j = 0; j < chars.length; j++) {
                        //获取每行所在单行高度
                        double singleLine = (j + 0.5) * singleLineHeight;
                        //获取坐标,相对于xy坐标
                        float baseLineY = (float) (singleLine - (fontMetrics.ascent + fontMetrics.descent) / 2);
                        canvas2.drawText(String.valueOf(chars[j]), x, baseLineY, tvElementSketchpad.getPaint());
                    }
                }
            }
        }
        // img becomes the unrotated text bitmap and is drawn unscaled at left/top; the source and
        // destination rects are the same size.
        img = charBitmap2;
        Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF rectF = new RectF(left, top,
                left + img.getWidth(), top + img.getHeight());
        canvas.drawBitmap(img, rect, rectF, null);
        super.draw(canvas);
    }

    /**
     * 获取当前行的 char 数组
     *
     * @param line 当前行的 string
     * @return 返回字符集合
     */
    protected char[] getKeyChar(String line) {
        char[] keyChar;
        int length = line.length();
        keyChar = new char[length];
        for (int i = 0; i < length; i++) {
            keyChar[i] = line.charAt(i);
        }
        return keyChar;
    }

    public void adjustTextFontSize(int flag) {
        LogUtils.i("font", "time level:" + flag + ":create level:" + StaticVariable.createLevel);
        // At create level 1, the refit index is also saved globally in AppConst.maxIndex. In the
        // branch below, flags other than 0 (and 3 at level 2) change no index and only flip
        // AppConst.lastFlag.
        if (StaticVariable.createLevel == 1 && flag != 2) {
            fontIndex = getFitFontIndex();
            AppConst.maxIndex = fontIndex;
        } else if (flag == 2) {
            fontIndex = getFitFontIndex();//设置fontSize
        } else if (StaticVariable.createLevel == 0 || (StaticVariable.createLevel == 2 && flag != 2)) {
            if (StaticVariable.createLevel == 2 && flag == 3) {
                fontIndex = getFitFontIndex();//设置fontSize
            } else if (flag == 0) {
                fontIndex = getFitFontIndex();//设置fontSize
            }else {
                if (AppConst.lastFlag){
                    AppConst.lastFlag = false;
                }else {
                    AppConst.lastFlag = true;
                }
            }
        } else if (StaticVariable.createLevel == 4 && flag == 0) {
            fontIndex = getFitFontIndex();//设置fontSize
        }
        // Runs on every path, so fontSize is recomputed even when fontIndex was left unchanged.
        setFontSize();
    }

    public int getFitFontIndex() {
        if (orientation == 0) {
            // Horizontal text is fitted to the element height and vertical text to its width,
            // which are the dimensions initBitmap() keeps fixed.
            return refitTextHorizontal(_content, (int) (height));
        } else {
            return refitTextVertical(_content, (int) (width));
        }
    }

    private int refitTextHorizontal(String text, int textHViewHeight) {

        // Integer division splits the height evenly between lines. For example, 90 px over 3 lines
        // gives 30 px per line and an overflow threshold of about 33.5 px.
        int singleHeight = textHViewHeight / (_content.split("\r\n|\r|\n", -1).length);
        // A non-positive height returns index 0 without measuring.
        int index = textHViewHeight > 0 ? GlobalYY.fontSize.length - 1 : 0;
        if (textHViewHeight > 0) {
            TextPaint textPaintH = new TextPaint();
            if (this.typeface != null) {
                textPaintH.setTypeface(this.typeface);
            }
            for (int i = 0; i < GlobalYY.fontSize.length; i++) {
                textPaintH.setTextSize(GlobalYY.fontSize[i] * 8 * lb.scale);
                float textHeight = textPaintH.descent() - textPaintH.ascent();
                // The first size that overflows picks the one before it, clamped to 0. If no size
                // in the table overflows, index stays at the largest size.
                if (textHeight > 1.1172F * singleHeight) {
                    index = i - 1;
                    // DrawAreaYY.dragView is dereferenced here without a check, so this method
                    // must only run while a drag view exists. Unless the label has fixedLength 1,
                    // the picked index is passed through UtilYY.getBGIMGFontIndex.
                    if (DrawAreaYY.dragView.lb.fixedLength != 1) {
                        index = UtilYY.getBGIMGFontIndex(singleHeight, textHViewHeight, index);
                    }
                    if (index < 0) {
                        index = 0;
                    }
                    break;
                }
            }
        }
        return index;

    }

    private int refitTextVertical(String text, int textVViewWidth) {
        int index = textVViewWidth > 0 ? GlobalYY.fontSize.length - 1 : 0;
        if (textVViewWidth > 0) {
            TextPaint textPaintV = new TextPaint();
            if (this.typeface != null) {
                textPaintV.setTypeface(this.typeface);
            }
            for (int i = 0; i < GlobalYY.fontSize.length; i++) {
                textPaintV.setTextSize(GlobalYY.fontSize[i] * 8 * lb.scale);
                // Width is the sum of column widths, with each column as wide as its widest
                // character, matching the layout in draw().
                float textWidth = getContentWidthVertical(text, textPaintV);
                if (fontItalic == 1) {
                    float textHeight = textPaintV.descent() - textPaintV.ascent();
                    float intervalWidth = textHeight * 25F / 180F;
                    textWidth = textWidth + intervalWidth;
                }

                // The first table size whose total width exceeds the element width selects the
                // previous index, clamped to 0. If no size overflows, the largest index is kept.
                if (textWidth > textVViewWidth) {
                    index = i - 1;

                    if (DrawAreaYY.dragView.lb.fixedLength != 1) {
                        index = UtilYY.getBGIMGFontIndex(textWidth, 0, index);
                    }
                    if (index < 0) {
                        index = 0;
                    }
                    break;
                }
            }
        }

        return index;
    }

    private float getContentWidthVertical(String text, TextPaint paint) {

        // Splits _content rather than the text argument; text is used only for the empty-column
        // fallback character. Callers pass _content, so both refer to the same string.
        String[] strings = _content.split("\r\n|\r|\n", -1);
        float maxWidth;
        float totalWidth = 0;
        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            maxWidth = 0;
            for (int j = 0; j < string.length(); j++) {
                String string1 = String.valueOf(string.charAt(j));
                float singleLength = paint.measureText(string1);
                if (maxWidth < singleLength) {
                    maxWidth = singleLength;
                }
            }
            if (maxWidth == 0) {
                //如果最大长度是0 有可能当前这行没有内容,默认按照第一个数据的宽度来计算
                if (TextUtils.isEmpty(text)) {
                    maxWidth = paint.measureText("一");
                } else {
                    maxWidth = paint.measureText(String.valueOf(text.charAt(0)));
                }
            }
            totalWidth = totalWidth + maxWidth;
        }
        return totalWidth;
    }


    @Override
    public void zoom(float dx, float dy, float rightLimit, float bottomLimit) {
        super.zoom(dx, dy, rightLimit, bottomLimit);
        switch (this.rate) {
            case 0:
                // For each angle, only the dimension along the text direction changes, with a
                // minimum of 50. A change that would reach the limit is undone, and the method
                // returns without rebuilding.
                width += dx;
                if (width <= 50) {
                    width = 50;
                } else if (left + width >= rightLimit) {
                    width -= dx;
                    return;
                }
                break;
            case 90:
                height += dy;
                if (height <= 50) {
                    height = 50;
                } else if (top + height >= bottomLimit) {
                    height -= dy;
                    return;
                }
                break;
            case 180:
                width -= dx;
                // At 180 the left edge moves while the right edge stays put. The clamp keeps the
                // right edge too: left 100, width 60, dx 20 gives width 40 and left 120; clamping
                // adds −10 to left (110) and sets width 50, so the right edge stays at 160.
                left += dx;
                if (width <= 50) {
                    left += width - 50;
                    width = 50;
                } else if (left + width >= rightLimit) {
                    width += dx;
                    left -= dx;
                    return;
                }
                break;
            case 270:
                height -= dy;
                top += dy;
                if (height <= 50) {
                    top += height - 50;
                    height = 50;
                } else if (top + height >= bottomLimit) {
                    height += dy;
                    top -= dy;
                    return;
                }
                break;
        }
        // Called with the current angle, so no width/height swap happens; it only re-rotates
        // tempImg before the other selected elements are zoomed and the text is re-measured.
        rate(this.rate);
        zoomOtherSelected(dx, dy);
        initBitmap();
    }

    @Override
    public void rate(int rate) {
        this.img = this.tempImg;
        // Without a tempImg this returns before any swap, and this.rate keeps its old value.
        if (this.img == null) return;
        // 创建操作图片用的 Matrix 对象
        Matrix matrix = new Matrix();
        // 旋转图片 动作
        matrix.setRotate(rate, (float) (this.img.getWidth() / 2), (float) (this.img.getHeight() / 2));
        // 创建新图片
        img = Bitmap.createBitmap(
                this.img, 0, 0, this.img.getWidth(), this.img.getHeight(), matrix, true);
        // A quarter-turn change swaps width and height around the same center. For left 0, top 0,
        // width 100, height 40 (center 50, 20), the result is width 40, height 100, left 30, top
        // −30.
        int rateSub = Math.abs(rate - this.rate);
        if (rateSub == 90 || rateSub == 270) {
            PointF center = new PointF(this.left + this.width / 2, this.top + this.height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        this.rate = rate;

    }


}
