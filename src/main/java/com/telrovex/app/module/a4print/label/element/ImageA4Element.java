/*
 * Holds a picture placed on a label and builds the displayed bitmap img from originalBitmap plus
 * the stored filter, brightness, contrast, saturation and mirror settings. The first rate call
 * applies those settings once and stores the result in tempBitmap. Every rate call then rotates
 * that stored result, so the degree passed is an absolute angle rather than a step. draw maps img
 * onto the left/top/width/height box, switching to a dithered grey copy when printing with isblack
 * 0, and adds the border and the delete and zoom buttons while the element is selected.
 */
package com.telrovex.app.module.a4print.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.a4print.utils.FilterUtils;
import com.telrovex.app.module.a4print.utils.ImageSelectUtils;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.sdk.utils.LogUtils;

import java.io.Serializable;

public class ImageA4Element extends Element implements Serializable {

    private final Paint mPaint;
    public Bitmap img;

    /**
     * Source for the filter and adjustment pass in rate; both constructors set it to the same
     * bitmap as img.
     */
    public Bitmap originalBitmap; // 原始图片
    /**
     * Used as an index into FilterUtils.getFilterList, so it must lie within that list's range.
     */
    public int filterType; // 滤镜类型
    public int brightness; // 亮度
    public int contrast; // 对比度
    public int saturation; // 饱和度

    /**
     * applyMirror treats any nonzero value as a flip, not only 1.
     */
    public int verticalMirror;     //垂直翻转   1:翻转  0:不翻转
    public int horizontalMirror; //水平翻转   1:翻转  0:不翻转

    /**
     * While true, the next rate call rebuilds img from originalBitmap with the filter, adjustments
     * and mirror, then clears this flag so later rotations reuse tempBitmap.
     */
    public boolean isFirstInit = true;


    /**
     * Calls init at the end, which runs rate(rate) and so produces the filtered img right away;
     * the other constructor leaves img unprocessed until init or rate runs.
     */
    public ImageA4Element(Context context, Bitmap img, float left, float top, float width, float height, Label lb) {
        super(context, lb);
        mPaint = initPatin(context);
        Title = "图片属性";
        type = 4;

        this.img = img;
        this.tempBitmap = this.img;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;

        this.originalBitmap = img;
        init();
    }

    public ImageA4Element(Context context, Bitmap img, float width, float height, Label lb) {
        super(context, lb);
        mPaint = initPatin(context);
        Title = "图片属性";
        type = 4;
        this.img = img;
        this.tempBitmap = this.img;
        this.width = width;
        this.height = height;

        this.originalBitmap = img;
    }

    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    @Override
    protected boolean isLockScale() {
        return true;
    }

    @Override
    public void zoom(float minx, float miny, float maxx, float maxy) {
        super.zoom(minx, miny, maxx, maxy);
    }

    @Override
    public void rate(int degree) {
        // Restarts from the unrotated bitmap, so each call rotates from zero rather than adding to
        // the last rotation.
        if (tempBitmap != null) {
            img = tempBitmap;
        }
        if (img == null) {
            LogUtils.e("   _context     " + _context);
            // Falls back to the launcher icon so the rotation below has a bitmap to work on.
            img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_launcher);
        }

        if (isFirstInit) {
            // The filter and adjustments read originalBitmap rather than img, so they always start
            // from the untouched source.
            FilterUtils.FilterItem filterItem = FilterUtils.getFilterList(_context).get(filterType);
            img = FilterUtils.applyFilter(_context, originalBitmap, filterItem.filter);
            img = ImageSelectUtils.applyAdjust(_context, img, brightness, contrast, saturation);


            applyMirror(horizontalMirror, verticalMirror);
            isFirstInit = false;
        }


        Matrix matrix = new Matrix();
        // Rotates about the bitmap centre; createBitmap sizes the output to the rotated bounds, so
        // a 90° turn swaps the bitmap's width and height.
        matrix.setRotate(degree, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // Compares the new angle with the previous one. For example, going from 0 to 90 with a
        // 100×50 box at left 10, top 10 keeps the centre at (60, 35) and gives a 50×100 box at
        // left 35, top -15; a change of 180 keeps the box unchanged.
        int delta = Math.abs(degree - rate);
        if (delta == 90 || delta == 270) {
            PointF center = new PointF(left + width / 2.0f, top + height / 2.0f);
            float temp = width;
            width = height;
            height = temp;
            left = center.x - width / 2.0f;
            top = center.y - height / 2.0f;
        }
        rate = degree;
    }

    @Override
    public void draw(Canvas canvas, boolean isPrinting) {
        if (img == null) return;

        Matrix matrix = new Matrix();
        RectF src = new RectF(0, 0, img.getWidth(), img.getHeight());
        RectF dst = new RectF(left, top, left + width, top + height);

        // FILL stretches img to the exact box, so the box proportions decide the drawn aspect.
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);

        // The grey dithered copy is made only for printing and is recycled right after drawing;
        // img itself stays in colour.
        if (isPrinting && isblack == 0) {
            Bitmap blackWhite = BitmapUtils.convertGreyImgByDither(img);
            canvas.drawBitmap(blackWhite, matrix, null);
            blackWhite.recycle();
        } else {
            canvas.drawBitmap(img, matrix, null);
        }

        if (isselected) {
            drawElementBorder(canvas);
            drawElementDeleteButton(canvas);
            drawElementZoomButton(canvas);
        }
    }

    protected void drawElementBorder(Canvas canvas) {
        // 绘制边框
        if (isselected) {
            // Insets by half the stroke width so the whole border line falls inside the element
            // box.
            float halfStroke = mPaint.getStrokeWidth() / 2;
            canvas.drawRect(left + halfStroke, top + halfStroke, left + width - halfStroke, top + height - halfStroke, mPaint);
        }
    }

    /**
     * 绘制删除按钮
     *
     * @param canvas 画布对象
     */
    private void drawElementDeleteButton(Canvas canvas) {
        // 画删除按钮
        Rect srcRect = new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());
        RectF desRect = getDeleteIconRectF();
        canvas.drawBitmap(deleteBitmap, srcRect, desRect, null);
    }

    private void drawElementZoomButton(Canvas canvas) {
        // 画缩放按钮
        Rect srcRect = new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight());
        RectF desRect = getScaleIconRectF();
        canvas.drawBitmap(puBitmap, srcRect, desRect, null);
    }

    private Paint initPatin(Context context) {
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.theme));
        mPaint.setStrokeWidth(context.getResources().getDimension(R.dimen._1dp));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        return mPaint;
    }

    @Override
    public float[] getMaxSizes() {
        // Size limit in pixels for a 210×297 mm area, converted by getPixBymm.
        return new float[]{getPixBymm(210), getPixBymm(297)};
    }

    private void applyMirror(int horizontalMirror, int verticalMirror) {
        // The flip is about the bitmap centre, so the image stays within the same bounds.
        Matrix matrix = new Matrix();
        // matrix.postScale 参数说明：
        // x轴缩放比例：-1表示水平翻转，1表示不变
        // y轴缩放比例：-1表示垂直翻转，1表示不变
        // 翻转中心点 X 坐标：图像的中心点
        // 翻转中心点 Y 坐标：图像的中心点
        matrix.postScale(
                horizontalMirror != 0 ? -1 : 1,
                verticalMirror != 0 ? -1 : 1,
                img.getWidth() / 2f,
                img.getHeight() / 2f
        );

        // 应用变换并创建新图像
        img = tempBitmap = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

    }

}
