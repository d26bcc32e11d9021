/*
 * Draws a black outline or filled shape (rectangle, rounded rectangle, oval, circle or regular
 * polygon) as a label element. init() renders the shape into an unrotated bitmap, tempimg. rate()
 * rotates that into img and swaps the box when the orientation flips, and draw() stretches img
 * over the box. rate() reads tempimg, so init() must run before rate() or draw().
 */
package com.telrovex.app.module.tubeprinter.label.element;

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

import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.ElementTube;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;

import java.io.Serializable;

public class RectElementTube extends ElementTube implements Serializable {
    public Bitmap img;
    public Bitmap tempimg;
    public int lineType = 1;//0-矩形，1-圆角矩形，2-椭圆，3-圆形，其他-多边形
    public float rectRound = 0;//矩形圆角
    public int lineStyle = 0;//0-实线，1-虚线
    public float lineSpace = 1;//虚线间距
    public float lineStrokeWidth = 0.3f;//线宽度
    public int numberEdges = 3;//多边形边数(3-10)
    public int fillRect = 0;//填充矩形(1-是,0-否)

    public static final int RECTANGLE_LENGTH = 15;
    public static final int RECTANGLE_LENGTH_MIN = 5;
    public static final int RECTANGLE_LENGTH_MAX = 50;

    public static final int ROUND_DIAMETER = 15;
    public static final int ROUND_DIAMETER_MIN = 5;
    public static final int ROUND_DIAMETER_MAX = 50;

    public static final float LINE_SIZE_MIN = 0.3f;
    public static final int LINE_SIZE_MAX = 3;

    public static final int POLYGON_SIDE_MIN = 3;
    public static final int POLYGON_SIDE_MAX = 10;

    public RectElementTube(Context context, float width, float height, TubeLabel lb) {
        super(context, lb);
        this.Title = "框属性";
        this.type = 7;

        this.width = width;
        this.height = height;
        this.scale = lb.scale;

    }

    @Override
    public void init() {
        // When isShow is false, scale is reset to 1, which changes the corner radius applied
        // below.
        if (!isShow) {
            scale = 1;
        }
        float height = this.height;
        float width = this.width;
        // Swapped for 90 and 270 so the shape is drawn upright; rate() turns it afterwards.
        switch (rate) {
            case 90:
            case 270:
                height = this.width;
                width = this.height;
                break;
        }
        // Bitmap.createBitmap rejects a size of zero or less; these checks raise such a side to 1.
        if (width <= 0) {
            width = 1;
        }
        if (height <= 0) {
            height = 1;
        }
        Bitmap b = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        float strokeWidth = LabelViewConfig.getPx(lineStrokeWidth, lb.scale);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeWidth);
        if (fillRect == 1) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        if (lineStyle == 1) {
            float eff = LabelViewConfig.getPx(lineSpace, lb.scale);
            // Dashes and gaps both have the lineSpace length in pixels, with a phase of 1.
            PathEffect pe1 = new DashPathEffect(new float[]{eff, eff, eff, eff}, 1);
            paint.setPathEffect(pe1);
        }

        if (lineType == 0) {//矩形
            // Insetting by half the stroke keeps the whole stroke inside the bitmap, since a
            // stroke is centred on its path.
            RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, ((width - 1) - strokeWidth / 2), ((height - 1) - strokeWidth / 2));
            c.drawRoundRect(rectF, 0f, 0f, paint);
        } else if (lineType == 1) {//圆角矩形
            RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, ((width - 1) - strokeWidth / 2), ((height - 1) - strokeWidth / 2));
            c.drawRoundRect(rectF, rectRound * scale, rectRound * scale, paint);
        } else if (lineType == 2) {//椭圆
            RectF rectF = new RectF(strokeWidth / 2, strokeWidth / 2, (width - strokeWidth / 2), (height - strokeWidth / 2));
            c.drawOval(rectF, paint);
        } else if (lineType == 3) {//圆形
            // The radius is half of the shorter side minus the stroke: 100×60 with a 4 px stroke
            // gives 28.
            float r = ((width > height ? height : width) - strokeWidth) / 2;
            c.drawCircle(0 + width / 2, 0 + height / 2, r, paint);
        } else {//多边形
            // Uses the element's own sides; their minimum is unchanged by the swap above.
            float radius = Math.min(this.width, this.height) / 2 - strokeWidth;
            drawMultShape(c, width, height, numberEdges, radius, paint);
        }
        tempimg = b;
        rate(this.rate);
    }


    public void drawMultShape(Canvas canvas, float width, float height, int n, float radius, Paint paint) {
        // Fewer than three sides draws nothing.
        if (n < 3) return;
        // A small box or thick stroke can make the radius passed in zero or negative; it is raised
        // to one stroke width.
        radius = Math.max(radius, LabelViewConfig.getPx(lineStrokeWidth, lb.scale));

        canvas.translate(width / 2, height / 2);//平移画布的原点到中间
        Path path = new Path();
        // Vertices sit at 360/n·i − 90 degrees, starting at the top; for n = 4 that is −90, 0, 90,
        // 180, then 270 again at the start point, closing the outline.
        for (int i = 0; i <= n; i++) {
            if (i == 0) {
                float x = radius * cos(-90);
                float y = radius * sin(-90);
                path.moveTo(x, y);//起点在顶部中间
            } else {
                float x = radius * cos(360f / n * i - 90);
                float y = radius * sin(360f / n * i - 90);
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Degree-based helpers: 90 is converted to π/2 before Math.sin.
     */
    float sin(float angle) {
        return (float) (Math.sin(angle * Math.PI / 180));
    }

    float cos(float angle) {
        return (float) (Math.cos(angle * Math.PI / 180));
    }

    @Override
    public void rate(int rate) {
        // Always starts from tempimg, so the angle is absolute rather than added to the previous
        // one.
        img = tempimg;
        Matrix m = new Matrix();
        m.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);// 在中心旋转
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
        // Swaps the box about its centre only when the orientation flips; 0 to 180 keeps the size.
        if (Math.abs(rate - this.rate) == 90 || Math.abs(rate - this.rate) == 270) {
            PointF center = new PointF(left + width / 2, top + height / 2);
            float temp = width;
            width = height;
            height = temp;
            left = center.x - width / 2;
            top = center.y - height / 2;
        }
        this.rate = rate;
    }


    @Override
    public void zoom(float sx, float sy, float dx, float dy) {
        zoomType = 0;
        super.zoom(sx, sy, dx, dy);
    }

    @Override
    public void draw(Canvas canvas) {
        // Stretches the rotated bitmap over the box before the base drawing runs.
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF dst = new RectF(left, top, (left + width), (top + height));
        canvas.drawBitmap(img, src, dst, null);
        super.draw(canvas);
    }
}
