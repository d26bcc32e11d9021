/*
 * Defines a label element that draws its own selection frame and resize handle, converts between
 * millimetres and pixels with the owning label's scale, and draws a text string left-aligned. The
 * constructor sets default field values and derives the pixel font size from the FONT_SIZE table
 * at fontIndex 0. draw paints only the border and the handle, and both appear only while the
 * element is selected. textalignLeft is a protected helper that draws a string either in one call
 * or character by character, depending on type.
 */
package com.telrovex.app.module.tubeprinter.label.element.base;

import android.content.Context;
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
import com.telrovex.app.view.stv.core.BaseElement;

import java.io.Serializable;

public class ElementTube extends BaseElement implements Serializable {

    private final Paint mPaint;

    /**
     * Only the value 1 makes isLockScale return true; any other value leaves scaling unlocked.
     */
    public int zoomType = 0;//缩放类型，1 时锁定缩放比例

    public String tempBitmapUrl ;

    public ElementTube(Context context, TubeLabel label) {
        super(context, label);
        bformat=0;
        datedeviation="";
        timedeviation="";
        dataSourceColIndex = 0;
        dataSourceRowIndex = 1;
        fontIndex=0;
        // Converts the table entry at fontIndex to pixels with the label's scale, the same formula
        // setFontSize uses later.
        fontSize = LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex], label.scale);

        // The paint is built once here and reused by every drawElementBorder call.
        mPaint = initPatin(context);
    }

    /**
     * Builds a stroke-only, anti-aliased paint in the theme colour, 1dp wide, used only for the
     * selection outline.
     */
    private Paint initPatin(Context context) {
        // 初始化选中时边框画笔
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.theme));
        mPaint.setStrokeWidth(context.getResources().getDimension(R.dimen._1dp));//轮廓线粗细
        mPaint.setAntiAlias(true);                //抗锯齿功能
        mPaint.setStyle(Paint.Style.STROKE);  //样式设置为STROKE
        return mPaint;
    }

    /**
     * 字体大小单位像素
     */
    @Override
    public void setFontSize(){
        // Recomputes from the current fontIndex; an index outside FONT_SIZE throws
        // ArrayIndexOutOfBoundsException.
        fontSize= LabelViewConfig.getPx(FontSizeManager.FONT_SIZE[fontIndex],lb.scale);
    }

    @Override
    protected RectF getScaleImageRectF() {
        // Centres a square of side scaleImageWidth on the bottom-right corner; e.g. left 10, width
        // 100, top 20, height 40 and scaleImageWidth 30 give RectF(95, 45, 125, 75).
        float halfScaleImage = scaleImageWidth / 2.0f;
        return new RectF(left + width - halfScaleImage, top + height - halfScaleImage, left + width + halfScaleImage, top + height + halfScaleImage);
    }
    @Override
    protected boolean isLockScale(){
        return zoomType==1;
    }

    @Override
    public void draw(Canvas canvas) {
        //绘制元素边框
        drawElementBorder(canvas);
        //绘制缩放、移动按钮
        drawZoomIcon(canvas);
    }
    protected void drawElementBorder(Canvas canvas) {
        if (isselected) {
            //轮廓边线
            float strokeWidth = mPaint.getStrokeWidth();
            // The stroke is centred on the path, so insetting by half its width keeps it inside
            // the bounds; a 3px stroke insets by 1.5px.
            float halfStrokeWidth = strokeWidth / 2;
            canvas.drawRect(left + halfStrokeWidth, top + halfStrokeWidth, left+width - halfStrokeWidth, top + height - halfStrokeWidth, mPaint);
        }
    }
    protected void drawZoomIcon(Canvas canvas){
        // The handle is drawn only if the element is selected, isLock is 0 and type is not 14; the
        // top-left scaleImageWidth square of puBitmap is scaled into the handle rectangle.
        if (isselected && isLock == 0&&type != 14) {
            Rect src = new Rect(0, 0, scaleImageWidth, scaleImageWidth);
             // 绘制缩放按钮
             RectF dst = getScaleImageRectF();
              canvas.drawBitmap(puBitmap, src, dst, null);
        }
    }

    @Override
    public float getPixBymm(float mm) {
        // getMmByPix below is the inverse conversion with the same label scale.
        return LabelViewConfig.getPx(mm,lb.scale);
    }

    @Override
    public float getMmByPix(float pix) {
        return LabelViewConfig.getMM(pix,lb.scale);
    }

    /**
     * 绘制文字
     * @param charLeft
     * @param top
     * @param fontSize
     * @param tx
     * @param textPaint
     * @param canvas
     */
    protected void textalignLeft(float charLeft,float top,float fontSize,String tx,Paint textPaint,Canvas canvas){

        // Same as the full overload, with no background box.
        textalignLeft( charLeft, top, fontSize, tx, textPaint, canvas,false);
    }
    /**
     * 绘制文字
     * @param charLeft
     * @param top
     * @param fontSize
     * @param tx
     * @param textPaint
     * @param canvas
     * @param drawBgFlag
     */
    protected void textalignLeft(float charLeft, float top, float fontSize, String tx, Paint textPaint, Canvas canvas, boolean drawBgFlag) {
        char[] txChars = tx.toCharArray();
        int charLength = txChars.length;
        // The background box spans width by height, or height by width when rate is 90 or 270.
        float txH = width;
        float txV = height;
        if (rate==90||rate==270){
            txH = height;
            txV = width;
        }
        // This changes textPaint's colour for the caller: white on a filled black box when
        // drawBgFlag is set, black otherwise.
        if (drawBgFlag) {
            textPaint.setColor(Color.WHITE);
            Paint bgPaint=new Paint();
            bgPaint.setColor(Color.BLACK);
            bgPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(charLeft,top,charLeft+txH,top+txV,bgPaint);
        } else {
            textPaint.setColor(Color.BLACK);
        }
        // For an RTL locale or Khmer text with type 1, the whole string is drawn at once with its
        // baseline at (height + fontSize) / 2, and the per-character loop is skipped; other types
        // continue to the loop.
        if (MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(tx)) {//阿拉伯语RTL从右开始
            if ((type == 1)) {
                canvas.drawText(tx, charLeft, (height+fontSize)/2.0f, textPaint);
                return;
            }
        }
        // Stores the starting x in the field before the local copy is advanced by the loop.
        this.charLeft=charLeft;
        for (int i = 0; i < charLength; i++) {
            String tempC = String.valueOf(txChars[i]);
            // Type 2 draws each character at baseline top + fontSize - fontSize/5 (fontSize 20,
            // top 0 gives 16), then advances by the glyph width plus textCellSpace scaled by
            // AppUtil.scaleYY and the label scale; other types hand each character to drawChar.
            if (type == 2) {
                float w = getContentWhidth(textPaint, tempC);
                canvas.drawText(tempC, charLeft, top+fontSize-(fontSize/5), textPaint);
                charLeft += w + textCellSpace * AppUtil.scaleYY * lb.scale;
            } else {
                drawChar(tempC, canvas,top, fontSize, textPaint);
            }
        }
    }
    @Override
    protected float[] getMinSizes(){
        // The minimum size is 2 mm in each direction, converted to pixels.
        return  new float[]{getPixBymm(2),getPixBymm(2)};
    }
}
