/*
 * Draws the `TextView` text either normally or stacked vertically. In vertical mode each line of
 * text becomes a column of centred characters, the first line rightmost and later lines stepping
 * left, with the whole block centred horizontally in the view.
 */
package com.telrovex.app.view.stv2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

public class VerticalTextView extends TextView {
    private String textString;
    private char[] indexs;

    private int textCount;
    public int orientation;

    //这个构造函数可以让Android的界面编辑中呈现效果
    public VerticalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onDraw(Canvas canvas) {
//        orientation 为 0 时横排绘制，否则每行竖排、逐列自右向左绘制
        if (orientation == 0) {
            // Alignment is reset because vertical mode leaves the shared paint centre-aligned.
            getPaint().setTextAlign(Paint.Align.LEFT);
            super.onDraw(canvas);
        } else {
            textString = getText().toString();
            // The `-1` limit keeps trailing empty lines, so each line break, in any of the three
            // styles, still produces a column.
            String[] strings = textString.split("\r\n|\r|\n", -1);
            float widths = 0.0f;
            ArrayList<Float> list = new ArrayList<Float>();
            for (int j = 0; j < strings.length; j++) {
                String str = strings[j];
                // A column is as wide as its widest character. An empty line borrows the width of
                // the text's first character, or of "一" when the text is empty.
                float wid = 0.0f;
                for (int i = 0; i < str.length(); i++) {
                    String temp = String.valueOf(str.charAt(i));
                    float width = getPaint().measureText(temp);
                    if (wid < width) {
                        wid = width;
                    }
                }
                if (wid == 0.0f) {
                    if (TextUtils.isEmpty(textString)) {
                        wid = getPaint().measureText("一");
                    } else {
                        wid = getPaint().measureText(String.valueOf(textString.charAt(0)));
                    }
                }
                widths += wid;
                list.add(wid);
            }
            // Each character occupies one cell of this height, stacked from the top.
            float textHeight = getPaint().descent() - getPaint().ascent();

            float startLeft = 0.0f;
            for (int j = 0; j < strings.length; j++) {
                if (j == 0) {
                    // For example, in a 200 px view with columns 20 and 30 wide, `widths` is 50,
                    // so the first column's centre is 125 − 10 = 115 and the second's is 115 − 25
                    // = 90.
                    startLeft = (getWidth() + widths) / 2;
                    startLeft -= list.get(j) / 2;
                } else {
                    startLeft -= (list.get(j) + list.get(j - 1)) / 2;
                }
                String str = strings[j];
                indexs = getKeyChar(str);
                textCount = str.toCharArray().length;
                if (textCount > 0) {
                    getPaint().setTextAlign(Paint.Align.CENTER);
                    Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
                    for (int i = 0; i < textCount; i++) {
                        // The baseline sits at the middle of cell `i`, shifted by half of ascent
                        // plus descent so the glyph is centred vertically in the cell.
                        canvas.drawText(String.valueOf(indexs[i]), startLeft, (float) ((i + 0.5) * textHeight - (fontMetrics.ascent + fontMetrics.descent) / 2), getPaint());
                    }
                }
            }
        }
    }
    /**
     * 转换字符串为数组
     */
    protected char[] getKeyChar(String SIndex) {
        int k = SIndex.length();
        char[] rtnString = new char[k];
        for (int i = 0; i < k; i++) {
            rtnString[i] = SIndex.charAt(i);
        }
        return rtnString;
    }
}
