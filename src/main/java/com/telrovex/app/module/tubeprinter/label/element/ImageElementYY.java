/*
 * Image element that keeps the source bitmap in tempBitmap and derives the shown img from it in
 * rate(), with optional black-and-white conversion and rotation. The URL constructor downloads the
 * bitmap when none is given and runs rate() once the response arrives, so img stays null and
 * draw() paints nothing until then. draw() scales img to the current size before painting, then
 * lets ElementYY add the border and the resize handle.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

/**
 * 图片控件
 * 
 */
public class ImageElementYY extends ElementYY {

	/**
	 * Rendered result; rate() rebuilds it from tempBitmap, so bitmap changes must go to tempBitmap
	 * to survive the next rotation.
	 */
	public Bitmap img = null;

	public ImageElementYY(Context context, Bitmap img, float width, float height, float baseWidth, float baseHeight, Label copyLabel) {
		super(context, copyLabel);
		Title = "图片属性";
		type = 4;
		this.img = img;
		this.tempBitmap = img;
		this.width = width;
		this.height = height;
		this.baseHeight = baseHeight;
		this.baseWidth = baseWidth;
		// init() ends in rate(rate) with the current angle, which builds img without swapping the
		// size because the angle change is 0.
		init();
	}

	public ImageElementYY(Context context, Bitmap img, float width, float height, String urlstring, Label copyLabel) {
		super(context, copyLabel);
		Title = "图片属性";
		type = 4;
		this.width = width;
		this.height = height;

		this.imageUrlString = urlstring;
		if (img == null) {
			downloadImage(context, urlstring);
		} else {
			this.img = img;
			this.tempBitmap = this.img;
			rate(rate);
		}
	}


	@Override
	public void init() {
		super.init();
		rate(rate);
	}

	@Override
	public void rate(int rate) {
		// Starting from tempBitmap on every call keeps rotations from adding up: rate 90 followed
		// by rate 180 yields an image turned 180 degrees.
		img = tempBitmap;
		if (img == null) {
			return;
		}
		if (isBWDisplay == 1) {
			img = BitmapUtils.convertToBMW(img, img.getWidth(), img.getHeight(), grayYZ);
		}
		Matrix m = new Matrix();
		// 顺时针旋转
		m.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
		img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
		
		// The size swaps only when the angle changes by 90 or 270, keeping the centre; e.g. going
		// from 0 to 90 turns a 100×40 box at (0,0) with centre (50,20) into 40×100 at (30,-30).
		int delta = Math.abs(rate-this.rate);
		if(delta ==90 || delta==270){
			//此处需要对调宽高
			PointF oldcenter = new PointF(left+width/2,top+height/2);
			
			float temp = width;
			width = height;
			height = temp;
			
			left =oldcenter.x - width/2;
			top =oldcenter.y - height/2;
			
		}
		
		// 更新rate
		this.rate = rate;
	}

	private void downloadImage(Context context, String urlString) {
		OkHttpUtils.get().url(HttpUtil.httpsUrlPhoto + urlString).build().execute(new BitmapCallback() {

			@Override
			public void onError(Call call, Exception e, int id) {
				tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.network);
			}

			@Override
			public void onResponse(Bitmap response, int id) {
				// The response arrives later, so rate() applies whatever angle the element holds
				// at that time.
				img = response;
				tempBitmap = img;
				rate(rate);
			}
		});
	}

	@Override
	public void zoom(float mscale, float zoomPointX, float zoomPointY,	float duration) {
		zoomType = 0;
		super.zoom(mscale, zoomPointX, zoomPointY, duration);
	}

	@Override
	public void draw(Canvas canvas) {
		draw(canvas, false);
		super.draw(canvas);
	}

	@Override
	public void draw(Canvas canvas, boolean isScale) {
		if (img == null) {
			return;
		}
		// Each draw scales a copy of img to the current width and height; img itself is kept.
		Bitmap scaled = BitmapUtils.scaleMatrix(img, width, height);
		Rect src = new Rect(0, 0, scaled.getWidth(), scaled.getHeight());
		RectF dst = new RectF(left, top, left + width, top + height);
		// A dithered grey version of the scaled copy is drawn in place of the colour copy.
		if (isScale) {// 灰阶打印
			canvas.drawBitmap(BitmapUtils.convertGreyImgByDither(scaled), src, dst, null);
		} else {
			canvas.drawBitmap(scaled, src, dst, null);

		}
		

	}
}
