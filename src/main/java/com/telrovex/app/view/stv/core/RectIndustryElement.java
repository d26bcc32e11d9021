/*
 * Draws a frame shape (rectangle, rounded rectangle, oval, circle or regular polygon) upright into
 * a bitmap, then rotates that bitmap to produce the image that is shown. init renders tempimg from
 * the shape fields and ends by calling rate, which derives img from tempimg. zoom applies the new
 * geometry through the parent and then calls init again. draw reads img, so init must run before
 * the first draw.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectIndustryElement extends IndustryElement {

	private static final String TAG = "rect";

	public int lineType = 1; // 0:矩形; 1:圆角矩形; 2:椭圆; 3:圆形; 其他:多边形
	public float rectRound = 0; //圆角
	public int lineStyle = 0; //0:实线; 1:虚线
	public float lineSpace = 10f; //间距
	public float lineStrokeWidth = 0.3f; //画笔宽度
	/**
	 * Values below 3 make drawMultShape return early, which leaves the bitmap blank.
	 */
	public int numberEdges = 3; //边数
	public int fillRect = 0; //填色

	// 双缓存
	Bitmap tempimg;
	// 显示缓存
	Bitmap img;

	public RectIndustryElement(Context context, float width, float height, Label label) {
		super(context, label);
		Title = "框属性";
		type = 7;
		this.width = width;
		this.height = height;
		this.scale = label.scale;
	}

	/**
	 * Default size is half the view, forced to a 2:1 ratio. Example: an 800x300 view gives
	 * 400x150; 400 > 300, so width becomes 300; then height is raised to at least the minimum, and
	 * width is set to twice the height.
	 */
	public RectIndustryElement(Context context, Label source, float viewWidth, float viewHeight) {
		super(context, source);
		Title = "框属性";
		type = 7;
		this.width = viewWidth/2;
		this.height = viewHeight/2;
		if (this.width > this.height*2) {
			this.width = this.height*2;
		}else{
			this.height = this.width/2;
		}
		this.height = Math.max(this.height, getMinSizes()[1]);
		this.width = this.height*2;
		scale = source.scale;
	}

	@Override
	public void init(){
		if (!isShow) {
			scale = 1.0f;
		}
		float width = this.width;
		float height = this.height;
		// The stored size is in rotated orientation, and the bitmap is drawn upright and turned
		// later by rate, so a quarter turn swaps the sides back.
		if (rate == 90 || rate == 270) {
			float temp = width;
			width = height;
			height = temp;
		}
		
		// Bitmap.createBitmap rejects zero or negative sizes.
		if(width <= 0){
			width = 1;
		}
		if (height <= 0) {
			height = 1;
		}
		Bitmap bm = Bitmap.createBitmap((int)width, (int)height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		Paint paint = new Paint();
		paint.setAntiAlias(false);
		paint.setColor(Color.BLACK);
		//直接传入需要的画笔宽度，放大8倍作为显示画笔宽度
		float strokeWidth = (float) Math.ceil(lineStrokeWidth * 8.0f * scale);
		// A stroke is centred on its path, so insetting by half its width keeps the whole line
		// inside the bitmap.
		float strokeWidth2 = strokeWidth / 2f;
		paint.setStrokeWidth(strokeWidth);
		if (fillRect == 1) {
			paint.setStyle(Paint.Style.FILL);
		}else {
			paint.setStyle(Paint.Style.STROKE);
		}
		if (lineStyle == 1) {
			float pcs = lineSpace*renderScale;
			paint.setPathEffect(new DashPathEffect(new float[]{
					pcs, pcs, pcs, pcs}, 1));
		}
		if (lineType == 0) {
			canvas.drawRoundRect(new RectF(strokeWidth2, strokeWidth2, width-strokeWidth2, height-strokeWidth2), 0, 0, paint);
		}else if (lineType == 1){
		    canvas.drawRoundRect(new RectF(strokeWidth2, strokeWidth2, width-strokeWidth2, height-strokeWidth2), rectRound*scale, rectRound*scale, paint);
		}else if (lineType == 2){
			canvas.drawOval(new RectF(strokeWidth2, strokeWidth2, width-strokeWidth2, height-strokeWidth2), paint);
		}else if (lineType == 3) {
			// The diameter is the shorter side minus one stroke width, so the ring fits inside the
			// bitmap.
			float far = width>height?height:width;
			far -= strokeWidth;
			canvas.drawCircle(0+width/2, 0+height/2, far/2, paint);
		}else{
			{
				// Taking the smaller of the two sides gives the same value whether or not they
				// were swapped above.
				float far = (this.width>this.height?this.height:this.width);
				far /= 2f;
				far -= strokeWidth;
				drawMultShape(canvas, width, height, numberEdges, far, paint);
			}
		}
		tempimg = bm;
		rate(rate);
	}

	/**
	 * Moves the canvas origin to its centre and places n vertices on radius far, starting straight
	 * up at -90 degrees. Example: n = 4 gives angles -90, 0, 90, 180, 270.
	 */
	public void drawMultShape(Canvas canvas, float canvasWidth, float canvasHeight, int numberEdges, float far, Paint paint) {
		// 边数
		int n = numberEdges;
		if (n < 3) {
			return;
		}
		// 半径
		float R = far;
		canvas.translate(canvasWidth/2,canvasHeight/2);

		Path path = new Path();
		// The loop runs to i == n, so the outline returns to the first vertex.
		for (int i = 0; i <= n; i++) {
			if (i == 0) {
				path.moveTo(R * cos(-90), R * sin(-90));// 移动起点到第一点
			} else {
				float angle = 360f / n * i - 90f;
				path.lineTo(R * cos(angle), R * sin(angle));// 将各个顶点相连
			}
		}
		path.close(); // 闭合

		canvas.drawPath(path, paint); // 绘制

	}

	float sin(float num) {
		return (float) Math.sin(num * Math.PI / 180);
	}

	float cos(float num) {
		return (float) Math.cos(num * Math.PI / 180);
	}
	
	/**
	 * Example: left 10, top 20, size 100x40, turned from 0 to 90. The centre stays at (60,40), the
	 * size becomes 40x100, left becomes 40 and top becomes -10.
	 */
	@Override
	public void rate(int rate) {
		img = tempimg;
		Matrix m = new Matrix();
		m.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
		img = Bitmap.createBitmap(img, 0, 0, img.getWidth(),
				img.getHeight(), m, true);

		int distance = Math.abs(rate - this.rate);
		// 如果相差直角，交换宽高并保持中心点
		if (distance == 90 || distance == 270) {
			PointF point = new PointF(left + width / 2, top + height / 2);
			float temp = width;
			width = height;
			height = temp;
			left = point.x - width / 2;
			top = point.y - height / 2;
		}
		this.rate = rate;
	}

	@Override
	public void zoom(float left, float top, float width, float height) {
		super.zoom(left, top, width, height);
		init();
	}

	@Override
	public void draw(Canvas canvas, boolean onPrint) {
		// The whole bitmap is stretched into the element box, with the left edge rounded up and
		// the right edge rounded down and pulled in by 1 px.
		Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
		canvas.drawBitmap(img, rect, new RectF((float)Math.ceil(left), top,
                (float)Math.floor(left+width-1), top + height), null);
		super.draw(canvas, onPrint);
	}

}
