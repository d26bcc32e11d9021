/*
 * Renders a label's elements onto a bitmap at print resolution. CreateBitmapYY first converts each
 * element from drag-view coordinates to print coordinates, then sizes a canvas from the label
 * dimensions. It draws an optional background image and border, clips to the content area, and
 * draws the elements marked printable. When the bean's orientation is non-zero, the canvas is
 * built with width and height swapped and the finished bitmap is rotated by -90 degrees.
 */
package com.telrovex.app.module.tubeprinter.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.module.tubeprinter.bean.DragViewBean;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.element.TableElementYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;

public class TubePrintUtils {

    public static Bitmap CreateBitmapYY(DragViewBean dragViewBean,Label label,boolean isCreate,boolean isPreview) throws CloneNotSupportedException {
        // Delegates with both blank offsets set to zero.
        return CreateBitmapYY(dragViewBean,label,isCreate,isPreview,0,0);
    }
    /**
     * 创建标签图片
     * @throws CloneNotSupportedException
     */
    public static Bitmap CreateBitmapYY(DragViewBean dragViewBean,Label label, boolean isCreate,boolean isPreview,float cutBlankX,float cutBlankY) throws CloneNotSupportedException {
        // All later edits, including resetting scale to 1 and rewriting element coordinates, go
        // through this clone.
        Label mlabel = label.clone();

        float scalingRatio = dragViewBean.scalingRatio;//缩放比率
        // Dividing by scalingRatio and then by multiple amounts to dividing by the label's
        // original scale. Example: scale 2 and ratio 0.5 give multiple 4, so a left of 110 with an
        // outer margin of 10 becomes (100 / 0.5) / 4 = 50 = 100 / 2.
        float multiple = mlabel.scale / scalingRatio;
        mlabel.scale =1;


        for (int i = 0; i < mlabel.Elements.size(); i++) {
            //等比率换算元素尺寸
            BaseElement element = mlabel.Elements.get(i);
            element.lb = mlabel;
            element.left = ((element.left - BaseDragYY.OUTER_MARGIN) / scalingRatio) / multiple;
            element.top = ((element.top - BaseDragYY.OUTER_MARGIN) / scalingRatio) / multiple;
            element.width =  (element.width / scalingRatio) / multiple;
            element.height = (element.height / scalingRatio) / multiple;
            element.scale = 1;

            // The blank offsets are multiplied by 8. In direction 0 the axes swap, with Y shifting
            // left and X shifting top, and both are subtracted; other directions add X to left and
            // Y to top.
            if(mlabel.printInfo.PrintDirect==0){
                element.left-=cutBlankY*8;
                element.top-=cutBlankX*8;
            }else{
                element.left+=cutBlankX*8;
                element.top+=cutBlankY*8;
            }
            //圈选框
            element.isselected = false;
            element.iszoom = false;

            if(element.type == 5){
                ((TableElementYY) element).callarray= "";
            }

            // Font size and init run only when creating, or for elements marked printable.
            if (isCreate || 1 == element.isPrinter) {
                element.setFontSize();
                element.init();
            }
        }
        // The bean's margins and paddings are copied into new RectFs first, so the bean stays as
        // it was for the next call.
        RectF dragMargins = new RectF(dragViewBean.contentMargins);
        // As with the elements, the net division is by the original label scale.
        dragMargins.set(dragMargins.left / scalingRatio / multiple, dragMargins.top / scalingRatio / multiple,
                dragMargins.right / scalingRatio / multiple, dragMargins.bottom / scalingRatio / multiple);
        RectF dragPaddings = new RectF(dragViewBean.contentPaddings);
        dragPaddings.set(dragPaddings.left / scalingRatio / multiple, dragPaddings.top / scalingRatio / multiple,
                dragPaddings.right / scalingRatio / multiple, dragPaddings.bottom / scalingRatio / multiple);
        int width,height;
        // Label size times getPrintDip sets the canvas size; a non-zero orientation swaps the
        // axes, and the final -90 degree rotation restores them.
        if (dragViewBean.orientation == 0) {
            width = (int) (mlabel.Width * LabelViewConfig.getPrintDip());
            height = (int) (mlabel.Height * LabelViewConfig.getPrintDip());
        } else {
            width = (int) (mlabel.Height * LabelViewConfig.getPrintDip());
            height = (int) (mlabel.Width * LabelViewConfig.getPrintDip());
        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // A new ARGB_8888 bitmap starts transparent and is filled white only when creating or
        // previewing.
        if (isCreate || isPreview) {
            canvas.drawColor(Color.WHITE);
        }

        Bitmap border = dragViewBean.contentBorderImage;
        Bitmap labelImg = dragViewBean.currentLabelImage;


        if (isCreate && null != labelImg) {
            Rect r ;
            // For page type 1, direction 0 crops the background along X to Width times 8, and
            // other directions rotate it 90 degrees and crop along Y. Other page types only
            // rotate, and only when the direction is non-zero. The result is stretched over the
            // whole canvas.
            if(mlabel.printInfo.PageType==1){
                if(mlabel.printInfo.PrintDirect==0){
                    labelImg = BitmapUtils.cropBitmapX(labelImg,(int)(mlabel.Width*8));
                }else{
                    labelImg = BitmapUtils.rotatingPicture(labelImg,90);
                    labelImg = BitmapUtils.cropBitmapY(labelImg,(int)(mlabel.Width*8));
                }
            }else{
                if(mlabel.printInfo.PrintDirect!=0){
                    labelImg = BitmapUtils.rotatingPicture(labelImg,90);
                }
            }

            int imgHeight = labelImg.getHeight();
            int imgWidth = labelImg.getWidth();
            r = new Rect(0,0,imgWidth,imgHeight);
            canvas.drawBitmap(labelImg, r, new RectF(0, 0, result.getWidth(), result.getHeight()), null);

        }

        if (border != null){
            // The margins were divided by the label scale above; multiplying by multiple and
            // rounding places them in the enlarged nine-patch bitmap.
            int x = (int)Math.rint(dragMargins.left*multiple);
            int y = (int)Math.rint(dragMargins.top*multiple);
            int x1 = (int)Math.rint(dragMargins.right*multiple);
            int y1 = (int)Math.rint(dragMargins.bottom*multiple);

            int ny0 = border.getWidth();
            int ny1 = border.getHeight();

            // Without a valid nine-patch chunk, the whole border image is stretched into the
            // canvas area inside the unscaled margins.
            Rect rect = new Rect(0, 0, ny0, ny1);
            byte[] chunk = border.getNinePatchChunk();
            // A nine-patch border is drawn on a bitmap multiple times the canvas size and then
            // scaled down by 1 / multiple. It is then cropped or rotated exactly like the
            // background image and drawn at the origin.
            if(chunk!=null && NinePatch.isNinePatchChunk(chunk)){
                NinePatch patch = new NinePatch(border,chunk,null);
                int width0=0,height0=0;
                RectF mR = null;
                if(mlabel.printInfo.PrintDirect==0){
                    width0=(int)(result.getWidth()*multiple);
                    height0=(int)(result.getHeight()*multiple);
                    mR = new RectF(x, y, width0-x1, height0-y1);
                }else{
                    // For a non-zero direction the size is swapped and the margins rotate: top
                    // goes to the left, right to the top, bottom to the right, and left to the
                    // bottom.
                    width0=(int)(result.getHeight()*multiple);
                    height0=(int)(result.getWidth()*multiple);
                    mR = new RectF(y, x1, width0-y1, height0 - x);
                }
                Canvas canvas0 = new Canvas();
                Bitmap result0 = Bitmap.createBitmap(width0, height0, Bitmap.Config.ARGB_8888);
                canvas0.setBitmap(result0);
                // Without a background image, the enlarged bitmap is filled white before the patch
                // is drawn.
                if (labelImg == null) canvas0.drawColor(Color.WHITE);
                patch.draw(canvas0,mR);

                Matrix matrix = new Matrix();
                float scaleWidth = 1/multiple;
                float scaleHeight = 1/multiple;
                matrix.postScale(scaleWidth,scaleHeight);
                result0 = Bitmap.createBitmap(result0, 0, 0, result0.getWidth(),result0.getHeight(), matrix, true);

                if(mlabel.printInfo.PrintDirect==0){
                    result0 = BitmapUtils.cropBitmapX(result0,(int)(mlabel.Width*8));
                }else{
                    result0 = BitmapUtils.rotatingPicture(result0,90);
                    result0 = BitmapUtils.cropBitmapY(result0,(int)(mlabel.Width*8));
                }

                canvas.drawBitmap(result0,0,0,null);
            }else{
                canvas.drawBitmap(border, rect, new RectF(dragMargins.left, dragMargins.top,
                        result.getWidth() - dragMargins.right,
                        result.getHeight() - dragMargins.bottom), null);
            }
        }

        // The save and restore around the clip limit it to the element drawing.
        canvas.save();

        RectF borderRect =new RectF();
        // The content rectangle is the canvas minus margins and paddings. In the rotated case the
        // paddings rotate too: bottom padding goes on the left, left on top, top on the right, and
        // right at the bottom.
        if(dragViewBean.orientation == 0){
            borderRect.left = dragMargins.left + dragPaddings.left;
            borderRect.top = dragMargins.top + dragPaddings.top;
            borderRect.right = result.getWidth() - dragMargins.right - dragPaddings.right;
            borderRect.bottom = result.getHeight() - dragMargins.bottom - dragPaddings.bottom;
        }else{
            borderRect.left = dragMargins.left + dragPaddings.bottom;
            borderRect.top = dragMargins.top + dragPaddings.left;
            borderRect.right = result.getWidth() - dragMargins.right - dragPaddings.top;
            borderRect.bottom = result.getHeight() - dragMargins.bottom - dragPaddings.right;
        }
        //设置客户区矩形
        canvas.clipRect(borderRect);

        for (int i = 0; i < mlabel.Elements.size(); i++) {
            BaseElement e = mlabel.Elements.get(i);

            // Only elements with isPrinter 1 are drawn; each has isShow cleared and its rate
            // reapplied first, and type 4 elements also receive the preview flag.
            if (1 == e.isPrinter) {
                e.isShow = false;
                e.rate(e.rate);
                if(e.type == 4){
                    if(!isPreview){
                        e.draw(canvas,false);
                    }else{
                        e.draw(canvas,true);
                    }
                }else{
                    e.draw(canvas);
                }
            }
        }


        canvas.restore();

        // Rotating by -90 degrees undoes the swapped canvas axes.
        if (dragViewBean.orientation != 0) {
            result =BitmapUtils.rotatingPicture(result,-90);
        }

        return result;
    }
}
