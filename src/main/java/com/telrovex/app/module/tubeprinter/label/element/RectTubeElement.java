/*
 * Renders a frame shape into an offscreen bitmap, rotates it, and draws it stretched into the
 * element box. lineType selects a rectangle, rounded rectangle, ellipse, circle or regular
 * polygon, and fill, dash and line width set the paint. init draws the shape at the unrotated size
 * into tempimg and then calls rate, which rotates tempimg into img and swaps width and height
 * around the fixed centre on quarter turns. draw reads img, which only rate sets, and rate reads
 * tempimg, which only init sets, so init must run before the first draw.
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
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;

import java.io.Serializable;

public class RectTubeElement extends TubeElement implements Serializable {
	public int lineType=1;						//0：矩形，1：圆角矩形，2：椭圆，3：圆形，其他：多边形
	public float rectRound=0;				//圆角半径
	public int lineStyle=0;						//线条类型：0：实线，1:虚线
	public float lineSpace=1;					//虚线间距
	public float lineStrokeWidth=0.3f;				//边框线宽
	// 1 代表是内部填充
	public int fillRect = 0;

	// 多边形
	public int numberEdges = 3;// 边数（3-10）
	/**
	 * tempimg is the unrotated shape and img is its rotated copy that draw paints.
	 */
	public Bitmap img,tempimg;

	public static final int RECTANGLE_LENGTH_MIN = 5;// 长宽最小值：5mm
	public static final int RECTANGLE_LENGTH_MAX = 50;// 长宽最大值：50mm
	public static final int RECTANGLE_LENGTH = 15; // 默认长款
	public static final int ROUND_DIAMETER_MIN = 5;// 长宽最小值：5mm
	public static final int ROUND_DIAMETER_MAX = 50;// 长宽最大值：50mm
	public static final int ROUND_DIAMETER = 15; // 默认长款

	public static final float LINE_SIZE_MIN = 0.3f;// 线宽最小值：0.3mm
	public static final int LINE_SIZE_MAX = 3;// 线宽最大值：3mm
	public static final int POLYGON_SIDE_MIN = 3;// 边数最小值
	public static final int POLYGON_SIDE_MAX = 10;// 边数最大值
	public RectTubeElement(Context context ,float width,float height,TubeLabel lb) {
		super(context,lb);
		Title="框属性";
		type=7;
		this.width=width;
		this.height=height;
		// The label scale is kept here for the corner radius; line widths always use lb.scale
		// directly.
		scale=lb.scale;

	}

	@Override
	public void init() {
		// A hidden element renders with scale 1, which only affects the rounded-corner radius.
		if(!isShow) scale=1;

		float realWidth = width;
		float realHeight = height;
		// width and height hold the rotated size, so they are swapped back to draw the shape
		// upright; only exactly 90 and 270 count as turned.
		if(rate==90 || rate==270){
			realWidth = height;
			realHeight = width;
		}
		// 初始化picbm
		realWidth = realWidth <= 0 ? 1 : realWidth;
		// Both sides are clamped to at least 1, since Bitmap.createBitmap rejects zero or negative
		// sizes; fractions are dropped by the int cast.
		realHeight = realHeight <= 0 ? 1 : realHeight;
		Bitmap picBitmap = Bitmap.createBitmap((int) realWidth, (int) realHeight, Bitmap.Config.ARGB_8888);
		Canvas tempCanvas = new Canvas(picBitmap);
		float lineStrokeWidthPx = LabelViewConfig.getPx(lineStrokeWidth,lb.scale);
		Paint paint = new Paint();
		paint.setAntiAlias(true); // 抗锯齿
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(lineStrokeWidthPx);
		if(fillRect == 1){
			paint.setStyle(Paint.Style.FILL);
		}else{
			paint.setStyle(Paint.Style.STROKE); // 默认空心
		}
		if(lineStyle == 1){
			float dist = LabelViewConfig.getPx(lineSpace,lb.scale);
			// Equal dash and gap lengths of lineSpace converted to px, with a phase of 1.
			PathEffect effects = new DashPathEffect(new float[] { dist, dist, dist, dist }, 1);
			paint.setPathEffect(effects); // 虚线
		}

		if (lineType == 0) { //矩形
			// The stroke is centred on the path, so the rectangle is inset by half a stroke, plus
			// 1 px on the right and bottom; with a 100x50 bitmap and a 4 px stroke it spans (2,2)
			// to (97,47).
			RectF oval = new RectF(lineStrokeWidthPx/2, lineStrokeWidthPx/2, realWidth-1-lineStrokeWidthPx/2, realHeight-1-lineStrokeWidthPx/2);
			tempCanvas.drawRoundRect(oval, 0, 0, paint);
		} else if (lineType == 1) {  //圆角矩形
			RectF oval = new RectF(lineStrokeWidthPx/2, lineStrokeWidthPx/2, realWidth-1-lineStrokeWidthPx/2, realHeight-1-lineStrokeWidthPx/2);
			tempCanvas.drawRoundRect(oval, rectRound*scale, rectRound*scale, paint);
		} else if (lineType == 2) { //椭圆
			RectF oval = new RectF(lineStrokeWidthPx/2, lineStrokeWidthPx/2, realWidth-lineStrokeWidthPx/2, realHeight-lineStrokeWidthPx/2);
			tempCanvas.drawOval(oval, paint);
		} else if (lineType == 3) { //圆形
			float basePos = 0;
			float cx = basePos+realWidth/2;
			float cy = basePos+realHeight/2;
			// The circle fits the smaller side less one stroke width; for 100x60 and a 4 px stroke
			// it has radius 28 at (50,30).
			float diameter = realWidth > realHeight ? realHeight : realWidth;
			diameter -= lineStrokeWidthPx;
			tempCanvas.drawCircle(cx, cy, diameter/2, paint);
		} else { //多边形
			// Half the smaller side less a full stroke; min is the same whether width and height
			// are swapped or not.
			float mRadius = Math.min(width, height)/2 - lineStrokeWidthPx;
			drawMultShape(tempCanvas, realWidth, realHeight, numberEdges, mRadius, paint);
		}


		tempimg = picBitmap;
		// Called with the current rate, so the difference is 0 and no size swap happens; it only
		// rebuilds img from the new tempimg.
		rate(rate);
	}

	/**
	 * Draws nothing for fewer than 3 sides and keeps the radius at least one stroke width. The
	 * canvas is moved to the centre, and vertices start at the top (-90 degrees) and step
	 * 360/sides; with y pointing down they go clockwise, so 4 sides give top, right, bottom, left.
	 * The loop runs sides+1 times and returns to the first vertex before close.
	 */
	public void drawMultShape(Canvas canvas, float width, float height,int sides, float radius, Paint paint){
		if(sides < 3){
			return;
		}
		float defaultRadius = LabelViewConfig.getPx(lineStrokeWidth,lb.scale);
		radius = Math.max(radius, defaultRadius);
		float perRotationAngle = 360f / sides; //预旋转角度，多边形所有点必须经过该角度旋转
		float rotationAngle = -90f; //多边形起始角度，从最上角为起始角度
		canvas.translate(width / 2, height / 2);
		Path path = new Path();
		for (int i = 0; i <= sides; i++) {
			if (i == 0) {
				path.moveTo(cos(rotationAngle) * radius, sin(rotationAngle) * radius);
			} else {
				rotationAngle = perRotationAngle * i - 90f;
				path.lineTo(cos(rotationAngle) * radius, sin(rotationAngle) * radius);
			}
		}
		path.close();
		canvas.drawPath(path,paint);
	}

	/**
	 * Both helpers take degrees and convert them to radians for Math.
	 */
	float sin(float number) {
		return (float) Math.sin(number * Math.PI / 180);
	}
	float cos(float number) {
		return (float) Math.cos(number * Math.PI / 180);
	}
	@Override
	public void rate(int rate){
		// Each rotation starts from the upright tempimg, so repeated calls don't stack rotations.
		img=tempimg;
		Matrix matrix = new Matrix();
		float cx=((float) img.getWidth())/2;
		float cy=((float) img.getHeight())/2;
		matrix.setRotate((float) rate,(int)cx,(int)cy);
		img=img.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

		// On a quarter-turn change the size swaps around the old centre; a 100x40 box at left 10,
		// top 20 (centre 60,40) becomes 40x100 at left 40, top -10.
		if(Math.abs(rate - this.rate) == 90 || Math.abs(rate - this.rate) == 270){
			PointF p = new PointF(left + width / 2, top + height / 2);
			float tempValue = width;
			width =  height;
			height = tempValue;
			left = p.x - width/2;
			top = p.y - height / 2;
		}
		this.rate=rate;
	}
	@Override
	public void zoom(float a, float b, float c, float d) {
		zoomType=0;
		super.zoom(a, b, c, d);
	}
	
	@Override
	public void draw(Canvas c, boolean isSaveing) {
		// The rotated image is stretched to the box, which now has the rotated size.
		Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
		RectF dst = new RectF(left, top, left + width, top + height);
		c.drawBitmap(img, src, dst, null);
		super.draw(c, isSaveing);
	}


}
