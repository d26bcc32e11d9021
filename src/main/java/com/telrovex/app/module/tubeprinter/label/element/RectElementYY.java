/*
 * Draws an outline or filled shape (rectangle, rounded rectangle, ellipse, circle or regular
 * polygon) as a label element. init() paints the shape unrotated into tempimg, with stroke width,
 * dashes and corner radius converted from millimetres, then calls rate(). rate() rotates tempimg
 * into img and swaps the box sides on quarter turns. draw() stretches img over
 * left/top/width/height, so init() must have run before the first draw. zoom() sets zoomType 0 and
 * defers to the parent.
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

import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;

public class RectElementYY extends ElementYY {
    /**
     * Size limits are millimetres; line limits match the 0.3 to 3 stroke range.
     */
    public static final int RECTANGLE_LENGTH = 15;
    public static final int RECTANGLE_LENGTH_MAX = 50; // 毫米
    public static final int RECTANGLE_LENGTH_MIN = 5; // 毫米
    public static final int ROUND_DIAMETER = 15;
    public static final int ROUND_DIAMETER_MAX = 50; // 毫米
    public static final int ROUND_DIAMETER_MIN = 5; // 毫米
    public static final int LINE_SIZE_MAX = 3;
    public static final float LINE_SIZE_MIN = 0.3f;
    public static final int POLYGON_SIDE_MAX = 10;
    public static final int POLYGON_SIDE_MIN = 3;
    private static final String TAG = "rect";
    public int lineType = 1; // 0: 直角矩形 1：圆角矩形  2：椭圆 3:圆形 4 多边形
    public float rectRound = 0; // 矩形圆角 毫米
    public int lineStyle = 0; // 线型样式 0-实线  1-虚线
    /**
     * Millimetre length used for both dash and gap when lineStyle is 1.
     */
    public float lineSpace = 1; // 长度
    public float lineStrokeWidth = 0.3f; // 0.3-3 线宽
    public int numberEdges = 3;    //多边形边数
    public int fillRect = 0;    //是否填充
    Bitmap img;
    public RectElementYY(Context context, float width, float height, float _baseWidth, float _baseHeight, Label lb) {
        super(context, lb);
        Title = "框属性";
        type = 7;
        this.width = width;
        this.height = height;
        this.baseWidth = _baseWidth;
        this.baseHeight = _baseHeight;
        // This scale only multiplies the corner radius in init().
        scale = lb.scale;
    }

    @Override
    public void init() {
        // When isShow is false the corner radius rectRound is used unscaled.
        if (!isShow) {
            scale = 1;
        }
        float _width = width;
        float _height = height;
        // Swaps the sides back so the shape is drawn unrotated and rate() adds the turn.
        if (rate == 90 || rate == 270) {
            _width = height;
            _height = width;
        }
        // Each side is held at least 1 pixel, since Bitmap.createBitmap rejects zero or negative
        // sizes.
        if (_width <= 0) {
            _width = 1;
        }
        if (_height <= 0) {
            _height = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) _width, (int) _height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float lineWidth = LabelViewConfig.getPx(lineStrokeWidth, lb.scale);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(lineWidth);
        if (fillRect == 1) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        if (lineStyle == 1) {
            float l = LabelViewConfig.getPx(lineSpace, lb.scale);
            PathEffect effects = new DashPathEffect(new float[]{l, l, l, l}, 1);
            paint.setPathEffect(effects);
        }
        if (lineType == 0) { // 矩形
            // Insets by half the stroke so the outline stays inside the bitmap, plus one pixel off
            // the right and bottom edges.
            float lineW = lineWidth / 2;
            RectF re = new RectF(lineW, lineW, _width - 1 - lineW, _height - 1 - lineW);
            canvas.drawRoundRect(re, 0, 0, paint);
        } else if (lineType == 1) {// 圆角矩形
            float lineW = lineWidth / 2;
            RectF re = new RectF(lineW, lineW, _width - 1 - lineW, _height - 1 - lineW);
            canvas.drawRoundRect(re, rectRound * scale, rectRound * scale, paint);
        } else if (lineType == 2) { // ellipse
            float lineW = lineWidth / 2;
            RectF re = new RectF(lineW, lineW, _width - lineW, _height - lineW);
            canvas.drawOval(re, paint);
        } else if (lineType == 3) { // circle
            float _x = 0;
            float _y = 0;
            // The circle uses the shorter side: a 100x60 bitmap with a 4-pixel line gives centre
            // (50,30) and radius (60-4)/2 = 28.
            float _rx = (_width > _height ? _height : _width);
            _x = _x + _width / 2;
            _y = _y + _height / 2;
            _rx = (_rx - lineWidth) / 2;

            canvas.drawCircle(_x, _y, _rx, paint);
        } else { // 多边形
            // The radius takes half the shorter side minus a full line width; the min is the same
            // at any angle because only the sides swap.
            drawMultShape(canvas, _width, _height, numberEdges, Math.min(width, height) / 2 - lineWidth, paint);
        }
        tempimg=bitmap;
        rate(rate);
    }

    public void drawMultShape(Canvas canvas, float width, float height, int edges, float multiShapeRadius, Paint paint) {
        // Fewer than 3 edges draws nothing; the radius is held at least one line width wide so the
        // shape never collapses into a line.
        if (edges < 3) return;
        // 避免半径过小成为线
        multiShapeRadius = Math.max(multiShapeRadius, LabelViewConfig.getPx(lineStrokeWidth, lb.scale));

        // 中心点居中
        canvas.translate(width / 2, height / 2);
        Path path = new Path();
        // Vertices start at the top (-90 degrees) and step by 360/edges: for 4 edges the angles
        // are -90, 0, 90, 180 and 270, the last returning to the first point.
        for (int i = 0; i <= edges; i++) {
            if (i == 0) {
                path.moveTo(cos(-90) * multiShapeRadius, sin(-90) * multiShapeRadius);
            } else {
                float r = -90 + (360F / edges) * i;
                path.lineTo(cos(r) * multiShapeRadius, sin(r) * multiShapeRadius);
            }
        }
        path.close();
        canvas.drawPath(path, paint);

    }

    /**
     * sin and cos take degrees and convert them to radians.
     */
    float sin(float num) {
        return (float) Math.sin(num * Math.PI / 180);
    }

    float cos(float num) {
        return (float) Math.cos(num * Math.PI / 180);
    }

    @Override
    public void rate(int _rate) {
        img = tempimg;
        //创建旋转矩阵
        Matrix matrix = new Matrix();
        // Rotates a fresh copy of tempimg around its centre, so repeated calls never stack turns.
        matrix.setRotate(_rate, this.img.getWidth() / 2, this.img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        // On a quarter-turn change the box sides swap around the fixed centre; 0 to 180 or an
        // unchanged angle keeps them.
        int rateChanges = Math.abs(_rate - rate);
        if (rateChanges == 90 || rateChanges == 270) {
            PointF point = new PointF(left + width / 2, top + height / 2);
            float changeAuxiliaryVariable = width;
            width = height;
            height = changeAuxiliaryVariable;
            left = point.x - width / 2;
            top = point.y - height / 2;
        }
        rate = _rate;
    }
    Bitmap tempimg;

    @Override
    public void zoom(float disX, float disY, float maxW, float maxH) {
        zoomType = 0;
        super.zoom(disX, disY, maxW, maxH);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The rotated bitmap is stretched over the element's current box.
        Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF rectF = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img, rect, rectF, null);
    }
}
