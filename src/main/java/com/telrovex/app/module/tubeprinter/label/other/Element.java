/*
 * Supplies the shared on-canvas behaviour of label elements: a selection outline, hit tests for
 * the handles drawn at an element's corners, character-by-character text drawing and copying of
 * table elements. The first constructor that takes a context decodes four handle icons into static
 * bitmaps scaled to 70 by 70. It then sets scaleImageWidth from the delete icon, so hit tests made
 * on an element built with the no-argument constructor use the default of 25. ImageElement draws
 * these icons centred on the same points that isscale and isDelete test.
 */
package com.telrovex.app.module.tubeprinter.label.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

public class Element extends BaseElement {
    /**
     * Shared by every instance and filled lazily by the context constructor; once set, an icon is
     * not decoded again.
     */
    public static Bitmap puBitmap,puvBitmap,puhBitmap,deleteBitmap;

    /**
     * Side in pixels of the square hit area around each handle: 25 until the context constructor
     * replaces it with the delete icon's width, which is 70.
     */
    public int scaleImageWidth= 25;

    public float renderScale=1.0f;


    public Element() {
        super();
    }

    public Element(Context c, Label b){
        super(c,b);

        if(puBitmap==null){
            puBitmap = zoomImage(c, R.mipmap.pu, 70, 70);
        }
        if(puvBitmap==null){
            puvBitmap= zoomImage(c, R.mipmap.puv, 70, 70);
        }
        if(puhBitmap==null){
            puhBitmap= zoomImage(c, R.mipmap.puh, 70, 70);
        }

        if(deleteBitmap==null){
            deleteBitmap = zoomImage(c, R.mipmap.delete, 70, 70);
        }
        // Runs on every construction, so the field matches the cached icon even when an earlier
        // instance loaded the statics.
        scaleImageWidth= deleteBitmap.getWidth();
    }

    /**
     * Decodes the resource at its native size and returns a filtered copy scaled to exactly
     * newWidth by newHeigth, so the aspect ratio is not kept.
     */
    public Bitmap zoomImage(Context c ,int resId, int newWidth, int newHeigth) {
        Bitmap bgimage= BitmapFactory.decodeResource(c.getResources(), resId);
        return Bitmap.createScaledBitmap(bgimage, newWidth, newHeigth, true);
    }

    /**
     * Records b in copyLabel before cloning; the table copy built by clone() is still constructed
     * with lb.
     */
    public Element clone(Label b) throws CloneNotSupportedException {
        this.copyLabel = b;
        return clone();
    }

    public Element clone() throws CloneNotSupportedException{
        super.clone();
        // A TableElement of type 1 to 5 is rebuilt as a new TableElement. addAll and putAll give
        // the copy its own lists and maps, but the entries themselves are shared with the
        // original.
        if(this instanceof TableElement && (this.type==1||this.type==2|| this.type==3|| this.type==4 || this.type==5)){
            TableElement tb = new TableElement(_context,((TableElement)this).width,
                    ((TableElement)this).height ,lb,true);
            TableElement tbN=(TableElement)this;
            tb.entityId = tbN.entityId;
            tb.scale =tbN.scale;
            tb.isShow = tbN.isShow;
            tb.type = tbN.type;
            tb.isBWDisplay = tbN.isBWDisplay;
            tb.rowcount = tbN.rowcount;
            tb.cellcount = tbN.cellcount;
            tb.rowHeights.addAll(tbN.rowHeights);
            tb.columWidths.addAll(tbN.columWidths);
            tb.isPrinter = tbN.isPrinter;
            tb.left = tbN.left;
            tb.top = tbN.top;
            tb.strokeWidth = tbN.strokeWidth;
            tb.rate = tbN.rate;
            tb.isMirror = tbN.isMirror;
            tb.rowmap.putAll(tbN.rowmap);
            tb.colummap.putAll(tbN.colummap);
            tb.mergeList.addAll(tbN.mergeList);
            tb.contentmap.putAll(tbN.contentmap);
            tb.textsizemap.putAll(tbN.textsizemap);
            tb.textRowmap.putAll(tbN.textRowmap);
            tb.textlinemap.putAll(tbN.textlinemap);
            tb.textModemap.putAll(tbN.textModemap);
            tb.textBmap.putAll(tbN.textBmap);
            tb.textImap.putAll(tbN.textImap);
            tb.textUmap.putAll(tbN.textUmap);
            tb.textDmap.putAll(tbN.textDmap);
            tb.textDdStep.putAll(tbN.textDdStep);
            tb.textInputMode.putAll(tbN.textInputMode);
            tb.textExcelRowIndex.putAll(tbN.textExcelRowIndex);
            tb.textExcelColIndex.putAll(tbN.textExcelColIndex);
            tb.textExcelSourceColName.putAll(tbN.textExcelSourceColName);
            tb.textCellSpace = tbN.textCellSpace;

            return tb;
        }
       return this;
    }

       public void SetRenderScalce(float v){
        renderScale=v;
       }

    /**
     * Draws only the selection outline, a pink 5-pixel stroke pushed out by the stroke width on
     * every side: left 10, top 20, width 100 and height 40 give a rectangle from (5,15) to
     * (115,65).
     */
    public  void draw(Canvas canvas){
            if(isselected){
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor("#f790c0"));
                paint.setStyle(Paint.Style.STROKE);
                float w = 5;
                paint.setStrokeWidth(w);
                canvas.drawRect(left-w, top-w, left+width+w,top+height+w, paint);
            }
    }

    /**
     * Lighter copy than clone(): the new table is built with b and receives only position,
     * rotation, stroke width, the isPrinter flag and the row and cell counts, and none of the cell
     * maps or lists.
     */
    public Element cloneElement(Label b){
        if(this instanceof TableElement && (type==1||type==2|| type==3|| type==4 || type==5)){
            TableElement tb = new TableElement(_context,((TableElement)this).width,((TableElement)this).height ,b,true);
            TableElement tbN=(TableElement)this;
            tb.rowcount = tbN.rowcount;
            tb.isPrinter = tbN.isPrinter;
            tb.left = tbN.left;
            tb.top = tbN.top;
            tb.strokeWidth = tbN.strokeWidth;
            tb.cellcount = tbN.cellcount;
            tb.rate = tbN.rate;

            return tb;
        }
       return this;
    }

    public BaseElement isscale(float x ,float y){
        // Square of side scaleImageWidth centred on the bottom-right corner, using integer
        // halving: with scaleImageWidth 70, left 0 and width 100, x from 65 to 135 is accepted.
        if( (x>=(left+width-scaleImageWidth/2)&&x<=(left+width+scaleImageWidth/2)) && (y>=(top+height-scaleImageWidth/2)&&y<=(top+height+scaleImageWidth/2))){
            return this;
        }
        return null;
    }


    public BaseElement isDelete(float x ,float y){
        // The same square test, centred on the top-left corner.
        if( (x>=(left-scaleImageWidth/2)&&x<=(left+scaleImageWidth/2)) && y>=(top-scaleImageWidth/2) && y<=(top+scaleImageWidth/2)){
            return this;
        }
        return null;
    }

    /**
     *绘制左对齐 文字
     */
    protected void textalignLeft(float x,float rh,float shwHeight,String text, Paint paint,Canvas canvas){
        // Black text with no background fill.
        textalignLeft(x, rh, shwHeight, text, paint, canvas, false, false);
    }

    /**
     * 可选背景底：fillBlackBackground=true 时先画黑底再画白字；否则按 whiteForeground 用白字或黑字。
     */
    protected void textalignLeft(float x, float rh, float shwHeight, String text, Paint paint, Canvas canvas,
            boolean fillBlackBackground, boolean whiteForeground) {
        char c[] = text.toCharArray();
        int s = c.length;
        // The box is width and height divided by compressionRatio, swapped at 90 or 270 degrees so
        // it follows the rotated text.
        float w = width / compressionRatio;
        float h = height / compressionRatio;
        if (rate == 90 || rate == 270) {
            w = height / compressionRatio;
            h = width / compressionRatio;
        }
        if (fillBlackBackground) {
            // The text is forced to white so it shows on the black box drawn next.
            paint.setColor(Color.WHITE);
            Paint blackFill = new Paint();
            blackFill.setColor(Color.BLACK);
            blackFill.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, rh, x + w, rh + h, blackFill);
        } else {
            if (whiteForeground) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(Color.BLACK);
            }
        }
        // For right-to-left locales, or Khmer text in a type 1 element, the string is drawn whole,
        // since drawing it one character at a time would split shaped or reordered glyphs.
        if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == 1) {
            // The baseline sits one fifth of shwHeight above the row bottom: rh 0 and shwHeight 50
            // draw at y 40.
            float matrixY = rh + shwHeight - shwHeight / 5;
            canvas.drawText(text, x, matrixY, paint);
            return;
        }
        for (int i = 0; i < s; i++) {
            String str = String.valueOf(c[i]);
            float sw = getContentWhidth(paint, str);
            float matrixY = rh + shwHeight - shwHeight / 5;
            canvas.drawText(str, x, matrixY, paint);
            // Each character advances by its measured width plus 8 × textCellSpace × lb.scale: a
            // 20-pixel glyph with textCellSpace 1 and scale 0.5 moves x by 24.
            x += sw + 8 * textCellSpace * lb.scale;
        }
    }

}
