/*
 * Base element for tube labels, handling unit conversion, selection drawing and left-aligned text
 * drawing on top of Element. Millimetre and pixel values convert through LabelViewConfig at the
 * label's scale, and font size is taken from FontSizeManager at that same scale. When the element
 * is selected, draw outlines it and places a scale handle whose bitmap and position depend on type
 * and rotation. Subclasses draw text through textalignLeft, which either draws the whole string at
 * once or steps through it one character at a time.
 */
package com.telrovex.app.module.tubeprinter.label.element.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Element;

import java.io.Serializable;

public class TubeElement extends Element implements Serializable {

    // 1 = scale locked
    public int zoomType = 0;
    //放大图片
    public String tempBitmapUrl;
    //获取中心坐标及缩放滚轮坐标时，需要相减的值
    public float downMoveX = 0;
    public float downMoveY = 0;

    /**
     * Outline paint in the theme colour, built once per element in the constructor and reused on
     * every draw.
     */
    private final Paint mPaint;

    public TubeElement(Context context, TubeLabel lb) {
        super(context, lb);
        bformat = 0;
        datedeviation = "";
        timedeviation = "";
        dataSourceColIndex = 0;
        dataSourceRowIndex = 1;
        fontIndex = 0;
        // Starts at the first font size entry; setFontSize must be called again after fontIndex or
        // lb.scale changes.
        fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex], lb.scale);
        mPaint = initPatin(context);
    }

    private Paint initPatin(Context context) {
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(context.getResources().getColor(R.color.theme));
        bgPaint.setStrokeWidth(context.getResources().getDimension(R.dimen._1dp));
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        return bgPaint;
    }

    @Override
    protected RectF getScaleIconRectF() {
        float temp = scaleImageWidth / 2.0f;
        RectF rectF = new RectF();
        if (type == 1 || type == 9 || type == 15) {
            switch (rate % 360) {
                case 90:
                case 270:
                    rectF.set(left + width / 2.0f - temp, top + height - temp, left + width / 2.0f + temp, top + height + temp);
                    break;
                case 180:
                case 0:
                    rectF.set(left + width - temp, top + height / 2 - temp, left + width + temp, top + height / 2 + temp);
                    break;
            }
        } else if (type != 14) {
            rectF.set(left + width - temp, top + height - temp, left + width + temp, top + height + temp);
        }
        return rectF;
    }

    @Override
    public void setFontSize() {
        fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex], lb.scale);
    }

    @Override
    protected boolean isLockScale() {
        return zoomType == 1;
    }

    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
        drawElementBorder(canvas);
        drawZoomIcon(canvas);
    }

    protected void drawElementBorder(Canvas canvas) {
        if (!isselected) return;
        // Insets by half the stroke so the whole line stays inside the bounds; a 2 px stroke is
        // moved in by 1 px on each side.
        float stroke = mPaint.getStrokeWidth() / 2.0f;
        canvas.drawRect(left + stroke, top + stroke, left + width - stroke, top + height - stroke, mPaint);
    }

    protected void drawZoomIcon(Canvas canvas) {
        if (!isselected) return;
        // The handle is hidden when the element is locked (isLock not 0) as well as when it is not
        // selected.
        if (isLock != 0) return;
        Bitmap mapIcon = null;
        // The bitmap choice follows the same type and rotation rules as getScaleIconRectF, so the
        // two must be kept in step.
        if (type == 1 || type == 9 || type == 15) {
            switch (rate % 360) {
                case 0:
                    mapIcon = puhBitmap;
                    break;
                case 90:
                    mapIcon = puvBitmap;
                    break;
                case 180:
                    mapIcon = puhBitmap;
                    break;
                case 270:
                    mapIcon = puvBitmap;
                    break;
            }
        } else if (type != 14) {
            mapIcon = puBitmap;
        }
        if (mapIcon != null)
            canvas.drawBitmap(mapIcon, new Rect(0, 0, scaleImageWidth, scaleImageWidth), getScaleIconRectF(), null);

    }

    @Override
    public float getPixBymm(float mmValue) {
        return LabelViewConfig.getPx(mmValue, lb.scale);
    }

    @Override
    public float getMmByPix(float pixValue) {
        return LabelViewConfig.getMM(pixValue, lb.scale);
    }

    protected void textalignLeft(float left, float top, float textHeight, String content, Paint textPaint, Canvas canvas) {
        textalignLeft(left, top, textHeight, content, textPaint, canvas, false);
    }

    protected void textalignLeft(float left, float top, float textHeight, String content, Paint textPaint, Canvas canvas, boolean isAntiWhite) {
        char[] picArray = content.toCharArray();
        int c_length = picArray.length;
        float labelWidth = width;
        float labelHeight = height;
        // For a quarter-turn rotation the width and height are swapped, so the inverted background
        // covers the unrotated text box.
        if (rate == 90 || rate == 270) {
            labelWidth = height;
            labelHeight = width;
        }
        if (isAntiWhite) {
            textPaint.setColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, left + labelWidth, top + labelHeight, paint);
        } else {
            textPaint.setColor(Color.BLACK);
        }
        // For type 1, right-to-left locales and Khmer text are drawn as one string so the glyphs
        // stay joined, centred vertically in height.
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(content)) && type == 1) {
            canvas.drawText(content, left, (height + textHeight) / 2.0f, textPaint);
        } else {
            // charLeft is reset here because drawChar, used for types other than 2, goes through
            // it character by character.
            charLeft = left;
            for (int j = 0; j < c_length; j++) {
                String string = String.valueOf(picArray[j]);
                if (type == 2) {
                    float curretnwidth = getContentWhidth(textPaint, string);
                    // The baseline sits at four fifths of textHeight; e.g. with textHeight 50 it
                    // is drawn at top + 40.
                    canvas.drawText(string, left, top + textHeight - textHeight / 5.0f, textPaint);
                    // Each step adds the glyph width plus textCellSpace scaled by AppUtil.scaleYY
                    // and the label scale.
                    left += curretnwidth + textCellSpace * AppUtil.scaleYY * lb.scale;
                } else {
                    drawChar(string, canvas, top, textHeight, textPaint);
                }
            }
        }
    }

    @Override
    public float[] getMinSizes() {
        float mingeWidthH = getPixBymm(2);
        float mingeHeightH = getPixBymm(2);
        return new float[]{mingeWidthH, mingeHeightH};
    }

}
