/*
 * Draws a frame shape (rectangle, rounded rectangle, ellipse, circle or regular polygon), outlined
 * or filled and solid or dashed, into a cached bitmap and stretches it over the element box. init
 * draws the unrotated shape into tempimg and calls rate, which rotates it into img and swaps sizes
 * on quarter turns. zoom resizes through the base class and reruns init. draw reads img, so init
 * must have run first.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.view.stv.core.Label;

public class RectFamilyElement extends FamilyElement {

    /**
     * Any lineType other than 0 to 3 draws a polygon with numberEdges sides.
     */
    public int lineType = 1;             //线型（0 直角矩形 1 圆角矩形 2椭圆形 3圆形 其它多边形）
    public float rectRound = 0;         //圆角的圆角半弧
    public int lineStyle = 0;           //线条样式（值：0 实线 1虚线）
    public float lineSpace = 1f;         //虚线间距
    public float lineStrokeWidth = 0.3f;//线宽 单位mm
    public int numberEdges = 3;         //多边形的边数
    public int fillRect = 0;            //填充图形（值：1填充 0非填充）

    private static final String TAG = "rect";
    Bitmap img;
    Bitmap tempimg;


    public RectFamilyElement(Context contex, float left, float top, Label lable) {
        super(contex, lable);

        this.Title = "框属性";
        this.type = 7;
        this.width = left;
        this.height = top;
        // The label scale sets the rounded-corner radius.
        scale = lable.scale;
    }

    @Override
    public void init() {
        // When isShow is false, corner radii use scale 1.
        if (!isShow) scale = 1;

        float bmpWidth = width;
        float bmpHeight = height;

        if (rate == 90 || rate == 270) {
            bmpWidth = height;
            bmpHeight = width;
        }
        // Zero or negative sizes become 1 px so createBitmap gets a valid size.
        float minW = (bmpWidth <= 0f) ? 1f : bmpWidth;
        float minH = (bmpHeight <= 0f) ? 1f : bmpHeight;

        bmpWidth = minW;
        bmpHeight = minH;

        Bitmap bitmap = Bitmap.createBitmap((int) minW, (int) minH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        float lineWidth = (float) Math.ceil(getPixBymm(lineStrokeWidth));

        Paint paint = new Paint();
        paint.setAntiAlias(false);// 关闭抗锯齿
        paint.setColor(Color.BLACK);// 黑色
        paint.setStrokeWidth(lineWidth);
        if (fillRect == 1) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }

        if (lineStyle == 1) {
            // Dash length follows the bitmap width: lineSpace 1 and width 200 give 6 px dashes and
            // gaps.
            float dd = (float) (lineSpace * minW * 0.03);
            PathEffect effect = new DashPathEffect(new float[]{dd, dd, dd, dd}, 1);
            paint.setPathEffect(effect);
        }


        if (lineType == 0) {
            // The rectangle is inset by half the stroke so the stroke stays inside the bitmap; the
            // extra 1 px keeps the right and bottom edges within the last pixel.
            float f = lineWidth / 2;
            canvas.drawRoundRect(new RectF(f, f, minW - 1 - f, minH - 1 - f), 0, 0, paint);
        } else if (lineType == 1) {
            float f = lineWidth / 2;
            canvas.drawRoundRect(new RectF(f, f, minW - 1 - f, minH - 1 - f), rectRound * scale, rectRound * scale, paint);
        } else if (lineType == 2) {
            float f = lineWidth / 2;
            canvas.drawOval(new RectF(f, f, minW - f, minH - f), paint);
        } else if (lineType == 3) {

            float cx = 0, cy = 0;
            // The radius is half the shorter side less the stroke width: 100x60 with a 4 px line
            // gives radius 28 at (50, 30), with the outer edge at 30.
            float cw = ((minW > minH ? minH : minW) - lineWidth) / 2;

            cx = cx + minW / 2;
            cy = cy + minH / 2;

            canvas.drawCircle(cx, cy, cw, paint);
        } else {
            // The polygon radius is half the shorter side less a full stroke width: 100x60 with a
            // 4 px line gives 26.
            float minrule = Math.min(width, height);

            float scW = minrule / 2 - lineWidth;
            drawMultShape(canvas, bmpWidth, bmpHeight, numberEdges, scW, paint);
        }

        this.tempimg = bitmap;
        this.rate(rate);
    }

    /**
     * 绘制多边形
     *
     * @param bx     画布宽度，平移到其一半处作为中心点
     * @param by     画布高度，平移到其一半处作为中心点
     * @param edge   多边形边数
     * @param radius 边离中心点距离
     * @param paint  画笔
     */
    public void drawMultShape(Canvas canvas, float bx, float by, int edge, float radius, Paint paint) {
        // Fewer than 3 edges draws nothing and leaves the bitmap blank.
        if (edge < 3) return;

        canvas.translate(bx / 2, by / 2);
        Path path = new Path();
        // Vertices start at the top (-90 degrees) and step by 360/edge degrees; the last pass
        // returns to the start, so 4 edges visit -90, 0, 90, 180 and 270.
        for (int i = 0; i <= edge; i++) {//循环次数根据边数而定
            if (i == 0) {
                float x = radius * cos(-90);
                float y = radius * sin(-90);
                path.moveTo(x, y);//设置起始顶点
            } else {
                float x = radius * cos(360f / edge * i - 90);
                float y = radius * sin(360f / edge * i - 90);
                path.lineTo(x, y);//直线连到下一个顶点
            }
        }
        path.close();// 首尾连接
        canvas.drawPath(path, paint);// 最后绘制一下
    }

    /**
     * Degree-based sine and cosine for the polygon vertices.
     */
    float sin(float num) {
        return (float) Math.sin(num * Math.PI / 180);
    }

    float cos(float num) {
        return (float) Math.cos(num * Math.PI / 180);
    }

    @Override
    public void rate(int rate) {

        /* 旋转图像 */
        Matrix m = new Matrix();
        // Rotation always starts from tempimg, so angles never accumulate; init must have built
        // tempimg before this runs.
        img = tempimg;
        m.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);// 旋转angle度
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);// 从新生成图片

        // Quarter-turn changes swap width and height about the centre, which keeps the shape in
        // place.
        int deltaRate = Math.abs(rate - this.rate);
        if (deltaRate == 90 || deltaRate == 270) {
            PointF pointF = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            this.width = height;
            this.height = temp;
            left = pointF.x - width / 2;
            top = pointF.y - height / 2;
        }
        this.rate = rate;
    }


    @Override
    public void zoom(float deltaX, float deltaY, float windowWidth, float windowHeight) {
        super.zoom(deltaX, deltaY, windowWidth, windowHeight);
        // Rebuilds the bitmap for the new size.
        init();
    }

    @Override
    public void draw(Canvas canvas, boolean printing) {
        super.draw(canvas, printing);

        Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
        // img is stretched onto the current box.
        RectF rectF = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img, rect, rectF, null);

        drawExpansionBitmap(canvas);

    }


}
