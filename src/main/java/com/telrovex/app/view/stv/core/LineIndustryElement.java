/*
 * Renders a solid or dashed straight line into a bitmap and keeps it rotated to the element's
 * angle. init sets the thickness from lineHeight and draws the unrotated line into tempimg, then
 * calls rate. rate rotates that bitmap into img and swaps width and height on a quarter turn. zoom
 * changes only the length, clamped between the min and max sizes, and re-runs init; draw paints
 * img at left and top.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;

import com.blankj.utilcode.util.ConvertUtils;

public class LineIndustryElement extends IndustryElement{
    public int lineType=0;
    public float lineSpace = 1;
    Bitmap tempimg;
    Bitmap img;
    /**
     * Stores the size only; init must run before draw or rate, since both read bitmaps that init
     * creates.
     */
    public LineIndustryElement(Context context,float _width,float _height,Label lb) {
        super(context,lb);
        Title="线属性";
        type = 6;
        width= _width;
        height = _height;

    }

    @Override
    public void init() {
        super.init();
        float w = 0;
        float h = 0;
        // Thickness follows the rotation: height at 0 or 180 degrees, width at 90 or 270. w and h
        // are always the unrotated length and thickness.
        if(rate%180==0)
        {
            height = (float)Math.ceil(getPixBymm(lineHeight));
            w = width;
            h = height;
        }
        else
        {
            width = (float)Math.ceil(getPixBymm(lineHeight));
            w = height;
            h = width;
        }

        // Bitmap.createBitmap rejects zero sizes, so each side is at least 1 pixel.
        if(w<1)w=1;
        if(h<1)h=1;
        Bitmap newImg = Bitmap.createBitmap((int)w,(int)h, Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas( newImg );

        Paint paint = new Paint();
        paint.setAntiAlias( false );
        paint.setColor( Color.BLACK );
        // The stroke is as thick as the bitmap and is centred at h/2, so it fills the whole bitmap
        // height.
        paint.setStrokeWidth( h );
        paint.setStyle(Paint.Style.FILL);


        long startTime = System.currentTimeMillis();

        // Dash and gap share one length; e.g. lineSpace 1, renderScale 1 and scale 1 give 8 pixels
        // on and 8 off, with phase 1.
        float dashArrayLength = lineSpace*renderScale*8* scale ;
        if(lineType==1) {
            PathEffect effects = new DashPathEffect(new float[]{dashArrayLength, dashArrayLength,dashArrayLength,dashArrayLength}, 1);
            paint.setPathEffect(effects);
        }


        float y =h/2;
        newCanvas.drawLine(0, y, w, y, paint);

        tempimg = newImg;
        rate(rate);
    }

    @Override
    public void rate(int rate)
    {
        // Always rotates from the unrotated tempimg, so repeated rotations do not compound.
        img =  tempimg;

        Matrix matrix = new Matrix();
        float centerX = img.getWidth()/2;
        float centerY = img.getHeight()/2;
        matrix.setRotate(rate, centerX, centerY);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // this.rate still holds the old angle here. A quarter turn keeps the centre, e.g. 100 by 4
        // at (0, 0) becomes 4 by 100 at left 48, top -48. When init calls rate with the unchanged
        // angle, no swap happens.
        int rateCha = Math.abs( (rate - this.rate) );
        if( rateCha == 90 || rateCha == 270 )
        {
            PointF center = new PointF( left + width/2f, top + height/2f );
            float temp = width;
            width = height;
            height = temp;
            left = center.x - width/2f;
            top = center.y - height/2f;
        }
        this.rate = rate;
    }

    @Override
    public void zoom(float ox, float oy, float w, float h )
    {
        // Locked elements, and elements whose right edge already reaches w, ignore zoom.
        if(isLock==1)return;
        if(left+width>=w)return;
        float _left = left;
        float _top = top;
        float _width = width;
        float _height = height;
        // Only the length changes, so both bounds come from the first entry, whichever axis the
        // line runs along.
        float minWidth = getMinSizes()[0];
        float maxWidth = getMaxSizes()[0];
        float nw,nh;

        switch( rate )
        {
            case 0:
                _width = _width+ox;
                nw = _width < minWidth ? minWidth : _width > maxWidth ? maxWidth : _width;
                width = nw;
                break;
            case 90:
                _height = _height+oy;
                nh = _height < minWidth ? minWidth : _height > maxWidth ? maxWidth : _height;
                height = nh;
                break;
            // At 180 and 270 the drag is subtracted, and left or top shifts so the far edge stays
            // put. E.g. width 100 at left 10 with ox -20 becomes 120 at left -10.
            case 180:
                _width -= ox;
                nw = _width < minWidth ? minWidth : _width > maxWidth ? maxWidth : _width;
                _left += width - nw;
                width = nw;
                left = _left;
                break;
            case 270:
                _height -= oy;
                nh = _height < minWidth ? minWidth : _height > maxWidth ? maxWidth : _height;
                _top += height - nh;
                height = nh;
                top = _top;
                break;
        }
        // Re-renders the bitmap to the new length.
        init();
    }
    @Override
    public void draw( Canvas canvas, boolean isPrinting )
    {
        canvas.drawBitmap( img, left, top, null );

        super.draw( canvas, isPrinting );
    }
    @Override
    public float[] getMinSizes() //最小宽高
    {
        return new float[]{ getPixBymm(1f), getPixBymm(0.1f) };
    }

    @Override
    protected RectF getRectF() //当前范例的真实范围（根据旋转、缩放等参数）
    {
        // Lines thinner than 15 dp get a hit rectangle padded equally on both sides of the thin
        // axis; e.g. a 5 px line with fixValue 30 px gains 12.5 px on each side.
        float fixValue = ConvertUtils.dp2px(15);
        if(rate%180==0)
        {
            float off = height<fixValue?(fixValue-height)/2:0;
            RectF rect = new RectF();
            rect.left = left;
            rect.top = top-off;
            rect.right = left + width;
            rect.bottom = top + height+off;
            return rect;
        }
        else
        {
            float off = width<fixValue?(fixValue-width)/2:0;
            RectF rect = new RectF();
            rect.left = left-off;
            rect.top = top;
            rect.right = left + width+off;
            rect.bottom = top + height;
            return rect;
        }
    }
}
