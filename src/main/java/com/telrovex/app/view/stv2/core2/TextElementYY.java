/*
 * Renders a block of possibly multi-line text as one label element, either in horizontal rows or
 * as vertical columns of stacked characters, depending on the label's print direction. The
 * constructor estimates the box from the character count and derives a pixel font size from the
 * font table index. initBitmap styles the paint of an off-screen TextView and resizes the box
 * along the text direction. adjustTextFontSize can refit the index to the box's other side before
 * recomputing the size. draw renders into a fresh bitmap on every call using that same paint, so
 * style changes only take effect after initBitmap runs again.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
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
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

public class TextElementYY extends ElementYY {
    private static final String TAG = "text";

    /**
     * Never attached to a window; its paint carries every style setting used for measuring in
     * initBitmap and for drawing in draw.
     */
    private final TextView tvElementSketchpad;
    /**
     * rate() rebuilds img by rotating tempImg, and draw replaces img with the bitmap it has just
     * rendered.
     */
    public Bitmap img,tempImg;
    public int fontColor = 0xff000000;
    public int autoBreak = 0;
    public int textRowMode = 0;


    public TextElementYY(Context context, String content, float x, float y, Label lb) {
        super(context,lb);
        Title = "文本属性";
        type= 1;

        this._content = content;

        orientation = lb.printInfo.PrintDirect;
        // Print direction 0 lays text horizontally, so the estimate goes into width; otherwise it
        // goes into height. For example, "AB" with table value f and scale s gives 2.5 * f * 8 *
        // s.
        if (orientation == 0) {
            width = (content.length() + 0.5f) * GlobalYY.fontSize[fontIndex] * 8 * lb.scale;
        } else {
            height = (content.length() + 0.5f) * GlobalYY.fontSize[fontIndex] * 8 * lb.scale;
        }

        setFontSize();

        View view = LayoutInflater.from(context).inflate(R.layout.editor_element, null);
        tvElementSketchpad = view.findViewById(R.id.tvElementSketchpad);
    }

    @Override
    public void setFontSize() {
        LogUtils.i("font", "TextElement fontIndex:" + fontIndex);
        // The table value times 8 times the label scale is the size in pixels; Math.abs keeps a
        // negative index inside the table.
        float size = GlobalYY.fontSize[Math.abs(fontIndex)] * 8f * lb.scale;

        // Snapping is applied only while a drag view exists; otherwise the raw size is kept.
        if (DrawAreaYY.dragView!=null) {
            float labelHeight = lb.labelHeight;
            float factor;

            int theme = SharePreUtil.getTheme();
            if (theme == R.string.option_resume) {
                if (labelHeight < 9f) {//8mm
                    // Labels under 9 mm high use a base of 42, which rounds up to 48, so the
                    // factor is 48 / (72 * scale).
                    factor = supplement8Number(42) / (72 * lb.scale);
                }else if (labelHeight != 9f){
                    factor = supplement8Number(63) / (56 * lb.scale);
                }else {
                    factor = supplement8Number(63) / (72 * lb.scale);
                }
            }else {
                factor = supplement8Number(63) / (72 * lb.scale);
            }
            //按像素网格取整字号
            size = (float) (Math.floor(size * factor) / factor);
        }

        fontSize = size;
    }

    //补齐到8的倍数
    static float supplement8Number(int number){
        int i = number % 8;
        if (i == 0){
            return number+0f;
        }
        return 8-i+number+0f;
    }

    @Override
    public void init() {
        super.init();

        // initBitmap must run before the rotation so the box matches the current content and
        // style.
        initBitmap();

        img = tempImg;

        rate(rate);
    }

    public void initBitmap() {

        tvElementSketchpad.setTypeface(typeface);
        tvElementSketchpad.getPaint().setAntiAlias(true);//消除锯齿
        tvElementSketchpad.getPaint().setTextSize(fontSize);//fontSize
        tvElementSketchpad.getPaint().setFakeBoldText(fontBlod != 0);//粗体
        tvElementSketchpad.getPaint().setTextSkewX(fontItalic == 0 ? 0 : -0.25f);//斜体
        tvElementSketchpad.getPaint().setUnderlineText(fontUnderline != 0);//下划线
        tvElementSketchpad.getPaint().setStrikeThruText(fontDelete != 0);//删除线

        tvElementSketchpad.getPaint().setColor(fontColor);

        tvElementSketchpad.getPaint().setStrokeCap(Paint.Cap.ROUND);//设置线帽
        tvElementSketchpad.getPaint().setStrokeJoin(Paint.Join.ROUND);//设置风格

        tvElementSketchpad.getPaint().setLinearText(true);

        tvElementSketchpad.setIncludeFontPadding(false);

        tvElementSketchpad.setText(_content);

        float textWhidth = 0;//记录字符串长度的变量
        float contentWidth = 0;//最长字符串的长度

        // The pattern tries \r\n first so that pair counts as one break, and the limit -1 keeps
        // trailing empty lines, so "a\n" yields two rows.
        String[] contents = _content.split("\r\n|\r|\n", -1);

        if (orientation == 0) {
            for (String str : contents) {
                textWhidth = getContentWhidth(tvElementSketchpad.getPaint(), str);
                // Italic text is skewed by -0.25, so 25/180 of the line height is added to keep
                // the slanted tail inside the box.
                if (fontItalic == 1) {
                    textWhidth = textWhidth + (tvElementSketchpad.getPaint().descent() - tvElementSketchpad.getPaint().ascent()) * 25 / 180;
                }
                if (contentWidth < textWhidth) {
                    contentWidth = textWhidth;
                }
            }
            width = contentWidth;
            // Only the text-direction side is replaced by the measurement; the other side is
            // passed as EXACTLY and keeps its current value.
            BitmapUtils.layoutView(tvElementSketchpad, (int) width, View.MeasureSpec.makeMeasureSpec((int) height, View.MeasureSpec.EXACTLY));

        } else {
            for (String str : contents) {
                // In vertical mode each character takes a cell one line-height tall, so a column's
                // length is the line height times its character count.
                textWhidth = (tvElementSketchpad.getPaint().descent() - tvElementSketchpad.getPaint().ascent()) *str.length();

                if (contentWidth < textWhidth) {
                    contentWidth = textWhidth;
                }

            }
            height = contentWidth;
            BitmapUtils.layoutView(tvElementSketchpad, View.MeasureSpec.makeMeasureSpec((int) width, View.MeasureSpec.EXACTLY), (int) height);
        }
    }

    /**
     * In this chain, a level of 1 with any flag other than 2 refits and records the index in
     * AppConst.maxIndex. Flag 2 always refits. Levels other than 0 and 2 refit only for level 4
     * with flag 0. Level 2 with flag 3 refits. Levels 0 or 2 with flag 0 refit. Every other case
     * toggles AppConst.lastFlag and keeps the index.
     */
    public void adjustTextFontSize(int flag) {
        LogUtils.i("font", "========>:");
        LogUtils.i("font", "text level:" + flag + ":create level:" + StaticVariable.createLevel);

        if (StaticVariable.createLevel == 1 && flag != 2) {
            fontIndex = getFitFontIndex();
            AppConst.maxIndex = fontIndex;
        } else if (flag == 2) {
            fontIndex = getFitFontIndex();
        } else if (StaticVariable.createLevel != 0 && (StaticVariable.createLevel != 2 || flag == 2)) {
            if (StaticVariable.createLevel == 4 && flag == 0) {
                fontIndex = getFitFontIndex();
            }
        } else if (StaticVariable.createLevel == 2 && flag == 3) {
            fontIndex = getFitFontIndex();
        } else if (flag == 0) {
            fontIndex = getFitFontIndex();

        } else {

            if (AppConst.lastFlag) {
                AppConst.lastFlag = false;
            } else {
                AppConst.lastFlag = true;
            }
        }

        // Runs in every branch, so fontSize follows whichever index is now current.
        setFontSize();
    }


    public int getFitFontIndex() {
        // Fitting is done against the side across the text: height for horizontal rows, width for
        // vertical columns.
        return orientation == 0 ? refitTextHorizontal(_content, (int) height) : refitTextVertical(_content, (int) width);
    }

    /**
     * 水平方式
     */
    private int refitTextHorizontal(String str, int height) {
        // A non-positive height returns index 0 without measuring anything.
        int fontIndex = 0;
        int strCount = _content.split("\r\n|\r|\n", -1).length;
        // The integer share of the height for each row; for example, 100 px over 3 lines gives 33.
        int hei = height / strCount;

        if (height > 0) {
            fontIndex = GlobalYY.fontSize.length - 1;
            TextPaint textPaint = new TextPaint();
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }

            LogUtils.i(TAG,"===============================================>");
            LogUtils.i(TAG,"DrawAreaYY.dragView.lb.labelHeight:"+DrawAreaYY.dragView.lb.labelHeight);
            LogUtils.i(TAG,"top:"+top);
            LogUtils.i(TAG,"blankArea:"+UtilYY.getBlankAreaF(lb.printInfo.blankArea) * 2);
            LogUtils.i(TAG,"height:"+height+":availableHeight:"+hei);
            LogUtils.i(TAG,"DrawAreaYY.h:"+DrawAreaYY.dragView.h);


            // Scanning stops at the first entry whose line height exceeds 1.1172 times the row
            // share, and the entry before it is chosen. If no entry exceeds it, the last index
            // stays. If entry 0 already exceeds it, the result clamps to 0.
            for (int i = 0; i < GlobalYY.fontSize.length; i++) {
                float fontSizeFactor = GlobalYY.fontSize[i] * 8 * lb.scale;
                LogUtils.i("font","trySize:"+fontSizeFactor);
                textPaint.setTextSize(fontSizeFactor);
                float contentHeight = textPaint.descent() - textPaint.ascent();
                if (contentHeight > (hei*1.1172f)) {
                    int midFontIndex = i - 1;
                    if (DrawAreaYY.dragView.lb.fixedLength != 1) {
                        // Unless the label has a fixed length, UtilYY may adjust the candidate;
                        // the result is still clamped to 0 or above.
                        midFontIndex = UtilYY.getBGIMGFontIndex((float) hei, height, midFontIndex);
                    }
                    fontIndex = midFontIndex<0?0:midFontIndex;

                    break;
                }
            }
        }
        return fontIndex;
    }

    /**
     * 垂直方式
     */
    private int refitTextVertical(String str, int width) {
        int fontIndex = 0;
        // The same scan as the horizontal case, but it compares the summed column widths with the
        // box width.
        if (width > 0) {
            fontIndex = GlobalYY.fontSize.length - 1;
            TextPaint textPaint = new TextPaint();
            if (typeface != null) {
                textPaint.setTypeface(typeface);
            }
            for (int i = 0; i < GlobalYY.fontSize.length; i++) {
                float fontSizeFactor = GlobalYY.fontSize[i] * 8 * lb.scale;
                textPaint.setTextSize(fontSizeFactor);

                float contentWidth = getContentWidthVertical(str, textPaint);
                if (fontItalic == 1) {
                    contentWidth = contentWidth + (textPaint.descent() - textPaint.ascent()) * 25 / 180;
                }
                if (contentWidth > width) {
                    int midFontIndex = i - 1;
                    if (DrawAreaYY.dragView.lb.fixedLength != 1) {
                        midFontIndex = UtilYY.getBGIMGFontIndex(contentWidth, 0, midFontIndex);
                    }
                    fontIndex = midFontIndex<0?0:midFontIndex;

                    break;
                }
            }
        }
        return fontIndex;
    }

    /**
     * Each line becomes a column as wide as its widest character, and the column widths are
     * summed. An empty line falls back to the width of str's first character, or of "一" when str
     * is empty. For example, lines "ab" and "" with a = 10 and b = 12 give 12 plus the fallback
     * width.
     */
    private float getContentWidthVertical(String str, TextPaint textPaint) {
        String[] split = _content.split("\r\n|\r|\n", -1);
        float width = 0;
        for (int i = 0; i < split.length; i++) {

            float widthTemp = 0.0f;
            float widthContent = 0.0f;
            String s = split[i];
            for (int j = 0; j < s.length(); j++) {
                widthContent = textPaint.measureText(String.valueOf(s.charAt(j)));
                if (widthTemp < widthContent) {
                    widthTemp = widthContent;
                }
            }
            if (widthTemp == 0.0f) {
                if (TextUtils.isEmpty(str)) {
                    widthTemp = textPaint.measureText("一");
                } else {
                    widthTemp = textPaint.measureText(String.valueOf(str.charAt(0)));
                }
            }
            width += widthTemp;
        }
        return width;
    }

    @Override
    public void rate(int value) {
        // img is reset to tempImg before rotating, so repeated calls rotate from the source bitmap
        // instead of compounding. When tempImg is null, the method returns and rate keeps its old
        // value.
        if ((img = tempImg) == null) {
            return;
        }
        Matrix mat = new Matrix();
        // Rotation is about the bitmap's centre; createBitmap with the matrix sizes the result to
        // the rotated bounds.
        mat.setRotate(value, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), mat, true);
        this.rate = value;
    }

    @Override
    public void zoom(float addWidth, float addHeight, float r, float b) {
        super.zoom(addWidth, addHeight, r, b);

        // The rotation decides which side the drag resizes: 0 and 180 change width, 90 and 270
        // change height. Each side has a 50 px minimum. A move that would come within 10 px of the
        // right or bottom bound is undone, and the method returns early without re-rendering.
        switch (rate) {
            case 0:
                width += addWidth;

                if (width <= 50) {
                    width = 50;
                } else if (left + width + 10 >= r) {
                    width -= addWidth;
                    return;
                }
                break;
            case 90:
                height += addHeight;
                if (height <= 50) {
                    height = 50;
                } else if (top + height + 10 >= b) {
                    height -= addHeight;
                    return;
                }
                break;
            case 180:
                // At 180 degrees the left edge moves so the right edge stays fixed: width 100,
                // left 20 and addWidth 10 give width 90 and left 30, so the right edge stays at
                // 120.
                width -= addWidth;
                left += addWidth;
                if (width <= 50) {
                    // Clamping keeps the right edge fixed: width 40 and left 80 become left 70 and
                    // width 50, so the right edge stays at 120.
                    left += width - 50;
                    width = 50;
                } else if (left + width + 10 >= r) {
                    width += addWidth;
                    left -= addWidth;
                    return;
                }
                break;
            case 270:
                height -= addHeight;
                top += addHeight;
                if (height <= 50) {
                    top += height - 50;
                    height = 50;
                } else if (top + height + 10 >= b) {
                    height += addHeight;
                    top -= addHeight;
                    return;
                }
                break;
        }

        // Rotation is refreshed, other selected elements are resized, and initBitmap then
        // re-measures, which can overwrite the side along the text direction.
        rate(rate);

        zoomOtherSelected(addWidth, addHeight);

        initBitmap();
    }

    @Override
    public void draw(Canvas canvas) {
        if (width == 0 || height == 0) {
            return;
        }
        Canvas cvs = new Canvas();
        // Each draw allocates a new bitmap at least 1 px on each side, so a fractional size below
        // 1 still renders.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, (int) width), Math.max(1, (int) height), Bitmap.Config.ARGB_8888);
        cvs.setBitmap(bmp);

        String[] split = _content.split("\r\n|\r|\n", -1);
        if (orientation == 0) {
            float y = height / split.length;

            tvElementSketchpad.getPaint().setTextAlign(Paint.Align.LEFT);//左对齐
            float textY;
            for (int i = 0; i < split.length; i++) {
                // Each row gets an equal slice of the height, and the baseline is shifted to
                // centre the glyphs in it. With a slice of 40, ascent -30 and descent 10, row 0
                // has its baseline at 20 + 10 = 30.
                textY = (float) ((i + 0.5) * y - (tvElementSketchpad.getPaint().getFontMetrics().ascent + tvElementSketchpad.getPaint().getFontMetrics().descent) / 2);
                cvs.drawText(split[i], 0, textY, tvElementSketchpad.getPaint());
            }

        } else {
            tvElementSketchpad.getPaint().setTextAlign(Paint.Align.CENTER);//居中
            float x = 0f;
            float allWidth = 0f;
            float widthTemp = 0.0f;
            float widthVer = 0;
            ArrayList<Float> widthVerList = new ArrayList<>();

            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                widthVer = 0;
                for (int j = 0; j < s.length(); j++) {
                    String str = String.valueOf(s.charAt(j));
                    widthTemp = tvElementSketchpad.getPaint().measureText(str);
                    if (widthVer < widthTemp) {
                        widthVer = widthTemp;
                    }
                }
                // Empty lines get a placeholder width, as in getContentWidthVertical, so they
                // still leave a blank column.
                if (widthVer == 0) {
                    if (TextUtils.isEmpty(_content)) {
                        widthVer = tvElementSketchpad.getPaint().measureText("一");
                    } else {
                        widthVer = tvElementSketchpad.getPaint().measureText(String.valueOf(_content.charAt(0)));
                    }
                }
                allWidth += widthVer;
                widthVerList.add(widthVer);
            }

            float eachContentWidth = tvElementSketchpad.getPaint().descent() - tvElementSketchpad.getPaint().ascent();
            for (int i = 0; i < split.length; i++) {
                // Columns run right to left and are centred as a block: a box 100 wide with
                // columns of 20 and 30 gives x0 = (100 + 50) / 2 - 10 = 65 and x1 = 65 - 25 = 40.
                if (i == 0) {
                    x = (width + allWidth) / 2;
                    x -= widthVerList.get(i) / 2;
                } else {
                    x -= (widthVerList.get(i) + widthVerList.get(i - 1)) / 2;
                }
                String s = split[i];
                char[] charArray = s.toCharArray();
                int length = charArray.length;
                if (length > 0) {
                    char[] c = getKeyChar(s);
                    Paint.FontMetrics fontMetrics = tvElementSketchpad.getPaint().getFontMetrics();
                    for (int j = 0; j < length; j++) {
                        // With CENTER alignment, x is the column's centre line, and each character
                        // is centred vertically in its own line-height cell.
                        cvs.drawText(String.valueOf(c[j]), x, (float) ((j + 0.5) * eachContentWidth - (fontMetrics.ascent + fontMetrics.descent) / 2), tvElementSketchpad.getPaint());
                    }
                }
            }
        }

        // The freshly rendered bitmap replaces any rotated img and is drawn unscaled at left and
        // top; super then draws on top of it.
        this.img = bmp;

        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF dst = new RectF(left, top, left + img.getWidth(), top + img.getHeight());
        canvas.drawBitmap(img, src, dst, null);

        super.draw(canvas);
    }


    /**
     * Copies the characters one by one into a new array of the same length; draw indexes it in
     * parallel with the string.
     */
    protected char[] getKeyChar(String str) {
        int count = str.length();
        char[] resultData = new char[count];

        for (int i = 0; i < count; i++) {
            resultData[i] = str.charAt(i);
        }

        return resultData;
    }

}
