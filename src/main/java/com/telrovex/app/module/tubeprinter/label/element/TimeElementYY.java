/*
 * Shows a date and/or time string as a label element, renders it into a bitmap and paints that
 * bitmap onto the label canvas. The constructor and init() settle _content, then initBitmap()
 * styles the paint of an inflated TextView and resizes the element to fit the text. The
 * font-fitting path runs adjustTextFontSize() → getFitFontIndex() → the refit* methods, which step
 * through GlobalYY.fontSize using the element's bounds or the limits on the static
 * DrawAreaYY.dragView. draw() then lays out horizontal rows or vertical columns. Shared mutable
 * state includes _content, width/height/left/top, fontIndex, rate and the static flags in AppConst
 * and StaticVariable.
 */
package com.telrovex.app.module.tubeprinter.label.element;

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
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.utils.GlobalYY;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

// 日期属性
public class TimeElementYY extends ElementYY {
    private final String TAG = "time";
    private final TextView tvElementSketchpad;
    public Bitmap img;
    public Bitmap tempImg;
    public int fontColor = Color.BLACK;
    public String automaticDate;
    public String automaticTime;
    public int textRowMode = 0;

    /**
     * Field initializers run right after the super(...) call returns, so these arrays rely on
     * _context already being set by ElementYY. Index 0 holds a string resource rather than a
     * pattern, and pattern building only uses indices above 0. Each date pattern ends with a
     * space, so date + time concatenation produces a separating space, and a lone date is trimmed.
     */
    public String[] date_choiceTW = new String[]{_context.getString(R.string.no_1199),
            "yyyy MM dd ",
            "yyyy MM ",
            "MM dd ",
            "yyyy-MM-dd ",
            "yyyy-MM ",
            "MM-dd ",
            "yyyy/MM/dd ",
            "yyyy/MM ",
            "MM/dd "};

    public String[] time_choice = new String[]{
            _context.getString(R.string.no_1199),
            "HH:mm:ss",
            "HH:mm",
            "mm:ss"};

    public String[] time_choiceTW = new String[]{
            _context.getString(R.string.no_1199),
            "HH:mm:ss",
            "HH:mm",
            "mm:ss"};
    public int autoBreak = 1;
	
	/**
	 * The w and h arguments become baseWidth and baseHeight. The height argument is not read here;
	 * height keeps whatever the superclass set.
	 */
	public TimeElementYY(Context context, String content, float width, float height, float w, float h, Label mlPrintBean) {
        super(context, mlPrintBean);
        Title = "日期属性";
        this.width = width;
        this.baseWidth = w;
        this.baseHeight = h;
        type = 9;
        this.orientation = mlPrintBean.printInfo.PrintDirect;
        // With no content supplied, the element defaults to date-only: time_format 0 and
        // date_format 7. On Taiwan locales that index gives "yyyy/MM/dd ". The formatted current
        // date is stored in datedeviation, and initBitmap later gives datedeviation priority over
        // live formatting.
        if (TextUtils.isEmpty(content)) {
            time_format = 0;
            date_format = 7;
            String s="";
            if (MultiLanguageUtils.isTaiwan(context)) {
                s = date_choiceTW[date_format];
            } else {
                s = DateUtils.GetDate_choice(_context)[date_format];
            }
            SimpleDateFormat formatter = new SimpleDateFormat(s);
            Date date = new Date();
            this.datedeviation = formatter.format(date);
            this.timedeviation = "";
            _content = this.datedeviation.trim();
        } else _content = content;
        setFontSize();

        // The inflated TextView is never attached to a window. It serves as the holder of the
        // TextPaint used for measuring and drawing, and as the view laid out by
        // BitmapUtils.layoutView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_textcontent_canvas, null);
        tvElementSketchpad = inflate.findViewById(R.id.tv_element_sketchpad_ttc_activity);
    }

    /**
     * 按当前日期/时间格式解析元素内容
     */
    public Date getDate() {
        // The pattern mirrors the one that produced _content: date pattern, time pattern, both
        // concatenated, or empty when both formats are 0. Non-Taiwan locales take date patterns
        // from DateUtils.GetDate_choice, while Taiwan locales use date_choiceTW.
        String pattern;
        if (!MultiLanguageUtils.isTaiwan(_context)) {
            if (date_format > 0 && time_format > 0) {
                pattern = DateUtils.GetDate_choice(_context)[date_format] + time_choice[time_format];
            } else if (date_format > 0) {
                pattern = DateUtils.GetDate_choice(_context)[date_format];
            } else if (time_format > 0) {
                pattern = time_choice[time_format];
            } else {
                pattern = "";
            }
        } else if (date_format > 0 && time_format > 0) {
            pattern = date_choiceTW[date_format] + time_choiceTW[time_format];
        } else if (date_format > 0) {
            pattern = date_choiceTW[date_format];
        } else if (time_format > 0) {
            pattern = time_choiceTW[time_format];
        } else {
            pattern = "";
        }
        LogUtils.i(TAG, "pattern:" + pattern);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // Parsing with a ParsePosition does not throw on a mismatch. SimpleDateFormat returns null
        // instead, so callers must handle a null Date when _content no longer matches the current
        // formats.
        ParsePosition position = new ParsePosition(0);
        LogUtils.i(TAG, "_content:" + _content);
        Date date = formatter.parse(_content, position);
        LogUtils.i(TAG, "===> date:" + date);
        return date;
    }

    @Override
    public void setFontSize() {
        super.setFontSize();
    }

    // 补充8的倍数
    static float supplement8Number(int width) {
        // Rounds width up to the next multiple of 8. For example, 13 gives 13 % 8 = 5 and then 8 -
        // 5 + 13 = 16, while 16 stays 16.
        int temp = width % 8;
        float supplement8Number = 0;
        // 如果不是8的倍数，补到最近的8的倍数
        if (temp != 0) {
            supplement8Number = 8 - temp + width;
        } else {
            supplement8Number = width;
        }
        return supplement8Number + 0;
    }

    /**
     * Fills _content with a string resource when empty and builds the bitmap. rate(rate) passes
     * the unchanged angle, so it only re-rotates and never swaps width and height here. rate()
     * returns immediately if tempImg is null.
     */
    @Override
    public void init() {
        super.init();
        if (TextUtils.isEmpty(_content))
            _content = _context.getString(R.string.print_chart_elemet);
        initBitmap();
        img = tempImg;
        rate(rate);
    }

    public void initBitmap() {

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // A formatter is only created for a nonzero format, so a format of 0 contributes an empty
        // string below. Both locale branches build formatters from the same pattern sources.
        SimpleDateFormat f1 = null;
        SimpleDateFormat f2 = null;

        Date date = new Date();
        if (MultiLanguageUtils.isChinese(_context)) {
            if (date_format != 0) {
                f1 = new SimpleDateFormat(DateUtils.GetDate_choice(_context)[date_format]);
            }
            if (time_format != 0) {
                f2 = new SimpleDateFormat(time_choice[time_format]);
            }
        } else {
            if (date_format != 0) {
                f1 = new SimpleDateFormat(
                        DateUtils.GetDate_choice(_context)[date_format]);
            }
            if (time_format != 0) {
                f2 = new SimpleDateFormat(
                        time_choice[time_format]);
            }
        }

        //判断，如果不为空，
        if(!TextUtils.isEmpty(datedeviation)&&datedeviation.length()>3&& !TextUtils.isEmpty(timedeviation)&&timedeviation.length()>3){
            _content = datedeviation + timedeviation;
        }else{
            if(!TextUtils.isEmpty(datedeviation)&&datedeviation.length()>3){
                _content = datedeviation.trim();
            }else if(!TextUtils.isEmpty(timedeviation)&&timedeviation.length()>3){
                _content = timedeviation;
            }else{
                // 格式化日期
                String strDate = "";
                // 格式化时间
                String strTime = "";
                String ad = "";
                String at = "";
                strDate = f1 == null ? "" : f1.format(date);
                strTime = f2 == null ? "" : f2.format(date);
                ad = TextUtils.isEmpty(strDate) ? "" : strDate;
                at = TextUtils.isEmpty(strTime) ? "" : strTime;
                automaticDate = ad;
                automaticTime = at;
                _content = automaticDate + automaticTime;
            }
        }


        if (typeface != null) {
            tvElementSketchpad.setTypeface(typeface);
        }
        tvElementSketchpad.getPaint().setAntiAlias(true);
        tvElementSketchpad.getPaint().setTextSize(fontSize);
        tvElementSketchpad.getPaint().setFakeBoldText(fontBlod != 0);
        // Italic is simulated with a skew of -0.25 on the paint, not by a font style, so the width
        // calculations below add an extra allowance for the slanted glyphs.
        tvElementSketchpad.getPaint().setTextSkewX(fontItalic == 0 ? 0 : (float) -0.25);
        tvElementSketchpad.getPaint().setUnderlineText(fontUnderline != 0);
        tvElementSketchpad.getPaint().setStrikeThruText(fontDelete != 0);
        tvElementSketchpad.getPaint().setColor(fontColor);
        tvElementSketchpad.getPaint().setStrokeCap(Paint.Cap.ROUND);
        tvElementSketchpad.getPaint().setStrokeJoin(Paint.Join.ROUND);
        tvElementSketchpad.getPaint().setLinearText(true);
        tvElementSketchpad.setIncludeFontPadding(false);
        tvElementSketchpad.setText(_content);


        // A limit of -1 keeps trailing empty strings, so a trailing line break still counts as a
        // line or column. This matches the split used by draw() and the measuring helpers.
        String[] arrays = _content.split("\r\n|\r|\n", -1);
        if (orientation == 0) {
            float contentWhidthHorizontal = 0;
            for (String array : arrays) {
                float contentWhidth = getContentWhidth(tvElementSketchpad.getPaint(), array);
                if (fontItalic == 1) {
                    // Italic allowance is line height × 25 / 180. For a line height of 40 that
                    // adds about 5.56 pixels to the line width.
                    float skewX = (tvElementSketchpad.getPaint().descent() - tvElementSketchpad.getPaint().ascent()) * (float) 25 / 180;
                    contentWhidth = contentWhidth + skewX;
                }
                if (contentWhidthHorizontal < contentWhidth) {
                    contentWhidthHorizontal = contentWhidth;
                }
            }
            // 如果是自定义标签大小，最大宽度不能超过标签的最大宽度
            float maxWidth = contentWhidthHorizontal;
            // On fixed-length labels the width is clamped to the drag view's maximum. The clamp
            // only applies when fontIndex is not 0, so at the smallest font the text may exceed
            // the label rather than be cut.
            if (lb.fixedLength == 1) {
                if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.maxWidthPixel > 0 && contentWhidthHorizontal > DrawAreaYY.dragView.maxWidthPixel) {
                    if (fontIndex != 0) {
                        maxWidth = DrawAreaYY.dragView.maxWidthPixel;
                    }
                }
            }
            // needRetainHeight lets a single rebuild keep a larger existing size instead of
            // shrinking to the text. The flag is cleared immediately, so the next call sizes to
            // the text again.
            if (needRetainHeight) {
                width = width > maxWidth ? width : maxWidth;
                needRetainHeight = false;
            } else {
                width = maxWidth;
            }
            // In horizontal mode the height is fixed exactly and only the width is fitted to the
            // text. The vertical branch below does the opposite.
            BitmapUtils.layoutView(tvElementSketchpad, (int) width, View.MeasureSpec.makeMeasureSpec((int) height, View.MeasureSpec.EXACTLY));
        } else {
            // In vertical mode each character stacks downward, so a column's height is the
            // character height times the line's character count. The tallest column sets
            // maxHeight.
            float maxHeight = 0;
            for (String array : arrays) {
                float contentHeight = getContentHeight(tvElementSketchpad.getPaint(), array);
                float contentWhidth = contentHeight * array.length();
                if (maxHeight < contentWhidth) {
                    maxHeight = contentWhidth;
                }
            }

            // 如果是自定义标签大小，最大高度不能超过标签的最大高度
            float maxHeightPixel = maxHeight;
            if (lb.fixedLength == 1) {
                if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.maxHeightPixel > 0 && maxHeight > DrawAreaYY.dragView.maxHeightPixel) {
                    if (fontIndex != 0) {
                        maxHeightPixel = DrawAreaYY.dragView.maxHeightPixel;
                    }
                }
            }

            if (needRetainHeight) {
                height = height > maxHeightPixel ? height : maxHeightPixel;
                needRetainHeight = false;
            } else {
                height = maxHeightPixel;
            }
            BitmapUtils.layoutView(tvElementSketchpad, View.MeasureSpec.makeMeasureSpec((int) width, View.MeasureSpec.EXACTLY), (int) height);
        }
    }

    /**
     * 根据元素文字内容和最大尺寸调整字号
     */
    public void adjustTextFontSize(int widthLength) {
        // The outcome depends on both widthLength and the static StaticVariable.createLevel. Level
        // 1 (unless widthLength is 2) refits and publishes the index to AppConst.maxIndex.
        // widthLength 2 always autofits against the drag view limits. Level 0, or level 2 without
        // widthLength 2, refits for widthLength 0 or for level 2 with widthLength 3, and otherwise
        // only flips AppConst.lastFlag. Level 4 refits only for widthLength 0. Any other
        // combination keeps the current fontIndex, and setFontSize() runs in every case.
        LogUtils.i("font", "========>:");
        LogUtils.i("font", "text level:" + (widthLength) + ":create level:" + StaticVariable.createLevel);
        if (StaticVariable.createLevel == 1 && widthLength != 2) {
            fontIndex = getFitFontIndex(false);
            AppConst.maxIndex = fontIndex;
        } else if (widthLength == 2) {
            fontIndex = getFitFontIndex(true);
        } else if (StaticVariable.createLevel == 0 || (StaticVariable.createLevel == 2 && widthLength != 2)) {
            if (StaticVariable.createLevel == 2 && widthLength == 3) {
                fontIndex = getFitFontIndex(false);
            } else {
                if (widthLength == 0) {
                    fontIndex = getFitFontIndex(false);
                } else {
                    if (AppConst.lastFlag) {
                        AppConst.lastFlag = false;
                    } else {
                        AppConst.lastFlag = true;
                    }
                }
            }
        } else if (StaticVariable.createLevel == 4 && widthLength == 0) {
            fontIndex = getFitFontIndex(false);
        }
        // 设置字号
        setFontSize();
    }

    /***
     * 获取容器边框内适配的字体大小
     *
     * @return 字体大小的下标
     */
    public int getFitFontIndex(boolean autoFit) {
        // Taking the minimum of the width and height indices makes the chosen size satisfy both
        // bounds. With autoFit, DrawAreaYY.dragView is dereferenced, so it must be non-null. Its
        // max pixel values replace the element's size only when they are positive.
        int indexWidth = -1;
        int indexHeight = -1;
        if (orientation == 0) {
            // 文字是横向
            if (autoFit) {
                if (lb.fixedLength == 1) {
                    indexWidth = refitTextHorizontalWidth(_content, DrawAreaYY.dragView.maxWidthPixel > 0 ? DrawAreaYY.dragView.maxWidthPixel : width);
                    indexHeight = refitTextHorizontalHeight(_content, DrawAreaYY.dragView.maxHeightPixel > 0 ? DrawAreaYY.dragView.maxHeightPixel : height);
                } else {
                    // Horizontal autofit on a non-fixed-length label only constrains height,
                    // because the label length can grow to fit the text.
                    return refitTextHorizontalHeight(_content, DrawAreaYY.dragView.maxHeightPixel > 0 ? DrawAreaYY.dragView.maxHeightPixel : height);
                }
            } else {
                indexWidth = refitTextHorizontalWidth(_content, (int) this.width);
                indexHeight = refitTextHorizontalHeight(_content, (int) this.height);
            }
        } else {
            // 文字是竖向
            if (autoFit) {
                if (lb.fixedLength == 1) {
                    indexWidth = refitTextVerticalWidth(_content, DrawAreaYY.dragView.maxWidthPixel > 0 ? DrawAreaYY.dragView.maxWidthPixel : width);
                    indexHeight = refitTextVerticalHeight(_content, DrawAreaYY.dragView.maxHeightPixel > 0 ? DrawAreaYY.dragView.maxHeightPixel : height);
                } else {
                    // Vertical autofit on a non-fixed-length label only constrains width, using
                    // the element's own width and not the drag view limits.
                    return refitTextVerticalWidth(_content, (int) this.width);
                }
            } else {
                indexWidth = refitTextVerticalWidth(_content, (int) this.width);
                indexHeight = refitTextVerticalHeight(_content, (int) this.height);
            }
        }
        return Math.min(indexWidth, indexHeight);
    }

    /**
     * 获取合适的字体大小（用于横向且已知高度，自适应宽度的情况）
     * return 字体大小的数组下标，用来标示对应SDK字体大小的数组值
     */
    public int refitTextHorizontalHeight(String resultStr, float maxHeightPixel) {
        // Starts from the last index so that if no size overflows, the last one is returned. Each
        // trial size is GlobalYY.fontSize[i] × 8 × lb.scale.
        int index = GlobalYY.fontSize.length - 1;
        float size = 0;
        //先算出文本行数，计算出默认的行高
        float defaultRowHeight = maxHeightPixel / _content.split("\r\n|\r|\n", -1).length;

        //如果容器小到文本无法显示，返回最小字体
        if (maxHeightPixel <= 0) return 0;

        TextPaint paint = new TextPaint();
        if (this.typeface != null) {
            paint.setTypeface(this.typeface);
        }

        for (int i = 0; i < GlobalYY.fontSize.length; i++) {
            size = GlobalYY.fontSize[i] * 8 * lb.scale;

            LogUtils.i("font", "trySize:" + size);
            // 尝试设置字体大小，并测量实际高度
            paint.setTextSize(size);
            // Row height is descent minus ascent. If index 3 gives 62 on a 60 budget, the loop
            // stops and index 2 is returned; an overflow at index 0 yields -1, which the final
            // clamp turns into 0.
            float actualRowHeight = paint.descent() - paint.ascent();
            // 如果当前字体的行高超过了容器高度，则返回上一个索引
            if (actualRowHeight > defaultRowHeight) {
                index = i - 1;
                break;
            }
        }
        // 返回最后一个未超出容器高度的字体索引
        return index >= 0 ? index : 0;
    }

    /**
     * 根据可用的最大宽度，获取合适的字体大小
     * return 字体大小的数组下标，用来标示对应SDK字体大小的数组值
     */
    public int refitTextHorizontalWidth(String resultStr, float maxWidthPixel) {
        // Scans sizes from index 0 and stops at the first whose widest line, plus the italic
        // allowance, exceeds maxWidthPixel. The result is the index just before it, or the last
        // index if none overflow, never below 0.
        int index = GlobalYY.fontSize.length - 1;
        //如果容器小到文本无法显示，返回最小字体
        if (maxWidthPixel <= 0) return 0;
        TextPaint paint = new TextPaint();
        if (this.typeface != null) {
            paint.setTypeface(this.typeface);
        }
        for (int i = 0; i < GlobalYY.fontSize.length; i++) {
            float size = GlobalYY.fontSize[i] * 8 * lb.scale;
            // 尝试设置字体大小，并测量实际宽度
            paint.setTextSize(size);
            float actualWidth = getContentWidthHorizontal(resultStr, paint);
            //如果是斜体，字符的实际宽度需要增宽，末尾字符的高度按照最大计算，倾斜角度按照25度计算，增宽距离为最大高度*tan(角度)
            if (fontItalic == 1) {
                float skewX = (paint.descent() - paint.ascent()) * (float) 25 / 180;
                actualWidth += skewX;
            }
            // 如果当前字体超过了容器宽度，则返回上一个索引
            if (actualWidth > maxWidthPixel) {
                // On labels that are not fixed length, the fallback index is replaced by
                // UtilYY.getBGIMGFontIndex given the overflowing width. This check reads
                // DrawAreaYY.dragView.lb, not this element's lb.
                index = i - 1;
                //校准标签长度：非固定长度、标签长度做自适应
                if (DrawAreaYY.dragView.lb.fixedLength != 1) {
                    //根据超出的百分比，匹配适合的字体等级
                    index = UtilYY.getBGIMGFontIndex(actualWidth, 0, index);
                }
                break;
            }

        }
        // 返回最后一个未超出容器宽度的字体索引
        return index >= 0 ? index : 0;
    }

    public float getContentWidthHorizontal(String resultStr, TextPaint paint) {
        float contentWhidth;

        // Measures the lines of _content; the resultStr argument does not affect the result.
        // Returns the width of the widest line at the paint's current size.
        String[] arrays = _content.split("\r\n|\r|\n", -1);
        float contentWhidthHorizontal = 0;
        for (int i = 0; i < arrays.length; i++) {
            contentWhidth = paint.measureText(arrays[i]);
            if (contentWhidthHorizontal < contentWhidth) {
                contentWhidthHorizontal = contentWhidth;
            }
        }
        return contentWhidthHorizontal;
    }

    /**
     * 获取合适的字体大小(用于竖向已知高度，自适应宽度的情况)
     * return 字体大小的数组下标，用来标示对应SDK字体大小的数组值
     */
    public int refitTextVerticalWidth(String text, float width) {
        // Same stepping and clamping as the horizontal width search, but measures the summed
        // column widths from getContentWidthVertical.
        int index = GlobalYY.fontSize.length - 1;
        float size = 0;

        //如果容器小到文本无法显示，返回最小字体
        if (width <= 0) return 0;

        TextPaint paint = new TextPaint();
        if (this.typeface != null) {
            paint.setTypeface(this.typeface);
        }

        for (int i = 0; i < GlobalYY.fontSize.length; i++) {
            size = GlobalYY.fontSize[i] * 8 * lb.scale;
            paint.setTextSize(size);
            // 尝试设置字体大小，并测量实际宽度
            float contentWhidthVertical = getContentWidthVertical(text, paint);
            //如果是斜体，字符的实际宽度需要增宽，末尾字符的高度按照最大计算，倾斜角度按照25度计算，增宽距离为最大高度*tan(角度)
            if (fontItalic == 1) {
                float skewX = (paint.descent() - paint.ascent()) * (float) 25 / 180;
                contentWhidthVertical += skewX;
            }

            if (contentWhidthVertical > width) {
                index = i - 1;
                //校准标签长度：非固定长度、标签长度做自适应
                if (DrawAreaYY.dragView.lb.fixedLength != 1) {
                    //根据超出的百分比，匹配适合的字体等级
                    index = UtilYY.getBGIMGFontIndex(contentWhidthVertical, 0, index);
                }
                break;
            }
        }
        // 返回最后一个未超出容器宽度的字体索引
        return index >= 0 ? index : 0;
    }

    public float getContentWidthVertical(String text, TextPaint paint) {
        // Each line becomes a column whose width is its widest single character. An empty line
        // still takes up a column, using the width of the first character of text, or of "一" when
        // text is empty. The sum of all column widths is returned.
        String[] arrays = _content.split("\r\n|\r|\n", -1);
        float contentWhidthVertical = 0f;
        for (int i = 0; i < arrays.length; i++) {
            String s = arrays[i];
            float maxWidthOfOneLine = 0f;
            for (int j = 0; j < s.length(); j++) {
                float measureTextWidth = paint.measureText(String.valueOf(s.charAt(j)));
                if (maxWidthOfOneLine < measureTextWidth) {
                    maxWidthOfOneLine = measureTextWidth;
                }
            }
            // The brace-less if covers the whole inner if/else, so the substitute width is only
            // used when the line measured 0.
            if (maxWidthOfOneLine == 0)
                if (TextUtils.isEmpty(text)) {
                    maxWidthOfOneLine = paint.measureText("一");
                } else {
                    maxWidthOfOneLine = paint.measureText(String.valueOf(text.charAt(0)));
                }
            contentWhidthVertical += maxWidthOfOneLine;
        }
        return contentWhidthVertical;
    }

    /**
     * 获取合适的字体大小(用于竖向已知宽度，自适应高度的情况)
     * return 字体大小的数组下标，用来标示对应SDK字体大小的数组值
     */
    public int refitTextVerticalHeight(String text, float height) {
        // Unlike the width searches, an overflow here takes the previous index with no
        // getBGIMGFontIndex adjustment.
        int index = GlobalYY.fontSize.length - 1;
        float size = 0;

        //如果容器小到文本无法显示，返回最小字体
        if (height <= 0) return 0;

        TextPaint paint = new TextPaint();
        if (this.typeface != null) {
            paint.setTypeface(this.typeface);
        }

        for (int i = 0; i < GlobalYY.fontSize.length; i++) {
            size = GlobalYY.fontSize[i] * 8 * lb.scale;
            paint.setTextSize(size);
            // 尝试设置字体大小，并测量实际高度
            float contentHightVertical = getContentHightVertical(text, paint);
            //如果是斜体，字符的实际宽度需要增宽，末尾字符的高度按照最大计算，倾斜角度按照25度计算，增宽距离为最大高度*tan(角度)
            if (fontItalic == 1) {
                float skewX = (paint.descent() - paint.ascent()) * (float) 25 / 180;
                contentHightVertical += skewX;
            }

            if (contentHightVertical > height) {
                index = i - 1;
                break;
            }
        }
        // 返回最后一个未超出容器高度的字体索引
        return index >= 0 ? index : 0;
    }

    public float getContentHightVertical(String text, TextPaint paint) {
        String[] arrays = _content.split("\r\n|\r|\n", -1);
        // Picks the line with the most characters; on ties the first one wins because the
        // comparison is strict. Its height is character height × character count, matching the
        // column height used by initBitmap.
        String longestStr = "";
        for (int i = 0; i < arrays.length; i++) {
            String s = arrays[i];
            if (longestStr.length() < s.length()) {
                longestStr = s;
            }
        }
        return getContentHeight(paint, longestStr) * longestStr.length();
    }

    @Override
    public void rate(int rate) {
        // The rotation always starts from the unrotated tempImg, so repeated calls do not compound
        // earlier rotations.
        if ((img = tempImg) == null) return;
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // Only a quarter-turn change swaps width and height, and it keeps the centre fixed. For
        // example, left 10, top 20, 100×40 has its centre at (60, 40); after the swap it is 40×100
        // with left 40 and top -10.
        int r = Math.abs(rate - this.rate);
        if (r == 90 || r == 270) {
            PointF point = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = point.x - width / 2;
            top = point.y - height / 2;
        }
        this.rate = rate;
    }

    @Override
    public void zoom(float dx, float dy, float maxW, float maxH) {
        super.zoom(dx, dy, maxW, maxH);
        // The zoom delta applies to the dimension that lies along the text for the current
        // rotation. A size of 50 is the minimum. When growing would pass maxW or maxH, the change
        // is undone and the method returns without rebuilding.
        switch (rate) {
            case 0:
                width += dx;
                if (width <= 50) width = 50;
                else if (left + width >= maxW) {
                    width -= dx;
                    return;
                }
                break;
            case 90:
                height += dy;
                if (height <= 50) height = 50;
                else if (top + height >= maxH) {
                    height -= dy;
                    return;
                }
                break;
            case 180:
                // At 180 the origin moves with dx so that the right edge stays put. When clamping
                // to 50, left is shifted by width - 50 so that right edge still does not move.
                width -= dx;
                left += dx;
                if (width <= 50) {
                    left += width - 50;
                    width = 50;
                } else if (left + width >= maxW) {
                    width += dx;
                    left -= dx;
                    return;
                }
                break;
            case 270:
                // At 270 the top moves with dy so that the bottom edge stays fixed, with the same
                // clamp adjustment as the 180 case.
                height -= dy;
                top += dy;
                if (height <= 50) {
                    top += height - 50;
                    height = 50;
                } else if (top + height >= maxH) {
                    height += dy;
                    top -= dy;
                    return;
                }
                break;
        }
        // Only after a successful resize are the rotation reapplied, linked selections zoomed and
        // the bitmap rebuilt from the new size.
        rate(rate);
        zoomOtherSelected(dx, dy);
        initBitmap();
    }

    @Override
    public void draw(Canvas canvas) {
        // A new ARGB bitmap sized width × height (truncated to int) is allocated on every draw. A
        // zero dimension skips drawing entirely, including super.draw.
        if (width != 0 && height != 0) {
            android.graphics.Canvas pCanvas = new android.graphics.Canvas();
            img = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            pCanvas.setBitmap(img);

            String[] arrays = _content.split("\r\n|\r|\n", -1);

            if (orientation == 0) { //文字为横向
                // 当前文本框高度除以总行数，平均分配高度，bitmap宽度100%显示
                float eachHeight = height / arrays.length;
                // The alignment is set on the shared TextView paint, so each branch must set its
                // own alignment before drawing.
                tvElementSketchpad.getPaint().setTextAlign(Paint.Align.LEFT);
                for (int i = 0; i < arrays.length; i++) {
                    pCanvas.drawText(arrays[i], 0, (float) (eachHeight * ((float) i + 0.5) - (tvElementSketchpad.getPaint().getFontMetrics().ascent + tvElementSketchpad.getPaint().getFontMetrics().descent) / 2.0f), tvElementSketchpad.getPaint());
                }
            } else {
                float x = 0;
                tvElementSketchpad.getPaint().setTextAlign(Paint.Align.CENTER);

                //计算每一列文本要占用的宽度
                float maxWidthOfOneLineTotal = 0;
                //计算每列的宽度（列的数量与换行符的数量有关）
                ArrayList<Float> pageCharList = new ArrayList<>();
                // Column widths are computed the same way as in getContentWidthVertical, but with
                // the live paint and _content. They are kept per column for positioning.
                for (int i = 0; i < arrays.length; i++) {
                    String s = arrays[i];
                    float maxWidthOfOneLine = 0f;
                    for (int j = 0; j < s.length(); j++) {
                        float measureTextWidth = tvElementSketchpad.getPaint().measureText(String.valueOf(s.charAt(j)));
                        if (maxWidthOfOneLine < measureTextWidth) {
                            maxWidthOfOneLine = measureTextWidth;
                        }
                    }
                    if (maxWidthOfOneLine == 0)
                        if (TextUtils.isEmpty(_content)) {
                            maxWidthOfOneLine = tvElementSketchpad.getPaint().measureText("一");
                        } else {
                            maxWidthOfOneLine = tvElementSketchpad.getPaint().measureText(String.valueOf(_content.charAt(0)));
                        }
                    maxWidthOfOneLineTotal += maxWidthOfOneLine;
                    pageCharList.add(maxWidthOfOneLine);
                }

                float textHeight = tvElementSketchpad.getPaint().descent() - tvElementSketchpad.getPaint().ascent();

                for (int i = 0; i < arrays.length; i++) {
                    if (i == 0) {
                        // Columns run from right to left, and the block is centred in the bitmap.
                        // With width 200 and columns 30 and 20 (total 50), the first centre is 125
                        // - 15 = 110, and the second is 110 - (20 + 30) / 2 = 85.
                        x = (width + maxWidthOfOneLineTotal) / 2;
                        x = x - pageCharList.get(i) / 2;
                    } else {
                        // 从上一列中心左移半个上一列宽度加半个当前列宽度
                        x = x - (pageCharList.get(i) + pageCharList.get(i - 1)) / 2;
                    }

                    // 对字符串里面的每个字符进行换行
                    String resultSeparate = arrays[i];
                    char[] textViewKe = getKeyChar(resultSeparate);
                    if (resultSeparate.toCharArray().length > 0) {
                        Paint.FontMetrics fontMetrics = tvElementSketchpad.getPaint().getFontMetrics();
                        for (int j = 0; j < resultSeparate.toCharArray().length; j++) {
                            // 计算每一列文本的纵坐标
                            float y = (float) (textHeight * ((float) j + 0.5) - (fontMetrics.ascent + fontMetrics.descent) / 2.0f);
                            pCanvas.drawText(String.valueOf(textViewKe[j]), x, y, tvElementSketchpad.getPaint());
                        }
                    }
                }
            }
            Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
            // The destination has the bitmap's own size, placed at left and top, so the bitmap is
            // drawn without scaling.
            RectF dst = new RectF(left, top, left + img.getWidth(),  top + img.getHeight());
            canvas.drawBitmap(img, src, dst, null);
            super.draw(canvas);
        }
    }

    protected char[] getKeyChar(String str) {
        // Copies the characters into a new array of the same length, index for index. An empty
        // string gives an empty array.
        int jsonLength = str.length();
        char[] jsonCharArray = new char[jsonLength];
        for (int i = 0; i < jsonLength; i++) {
            jsonCharArray[i] = str.charAt(i);
        }
        return jsonCharArray;
    }
}
