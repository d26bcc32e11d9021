/*
 * Shows a bitmap as a logo element, keeping the source in tempBitmap and a rotated, optionally
 * two-tone copy in img. Both constructors size the element and call init, which calls rate. rate
 * rebuilds img from tempBitmap on every call and swaps width and height on quarter turns. draw
 * stretches img to the element's rectangle, and isLockScale always returns true.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;

public class LogoIndustryElement extends IndustryElement
{
	public Bitmap img;
	public  LogoIndustryElement( Context context, Bitmap img,Label lb)
	{
		super( context,lb );
		Title = "Logo属性";
		type=8;
		this.img = img;
		tempBitmap = img;
		width = img.getWidth();
		height = img.getHeight();
		init();
	}
	public LogoIndustryElement( Context context, Bitmap img,Label lb ,float zoomWidth,float zoomHeight)
	{
		super( context,lb );
		Title = "Logo属性";
		type=8;
		this.img = img;
		tempBitmap = img;
		// Fits the image inside half the zoom box, using the smaller of the two scales. E.g. a 200
		// by 100 image in a 400 by 400 box uses scale 2, giving 200 by 100.
		float widthScale = zoomWidth/img.getWidth();
		float heightScale = zoomHeight/img.getHeight();

		if(widthScale>heightScale){
			width = img.getWidth()*heightScale/2;
			height = zoomHeight/2;
		}
		else{
			width = zoomWidth/2;
			height = img.getHeight()*widthScale/2;
		}
		// Then raises each side to its minimum independently, which can change the ratio of very
		// small results.
		float[] miniWH = getMinSizes();
		width = Math.max(width,miniWH[0]);
		height = Math.max(height,miniWH[1]);
		init();
	}



	/**
	 * Computes grey = 0.3 R + 0.59 G + 0.11 B. Pixels with grey at or below 192 become 255 in
	 * every channel, except fully transparent ones with grey 0. All other pixels become 0, and
	 * alpha is forced to 255. The result is then fitted to nWidth by nHeight.
	 */
	Bitmap convertToBMW(Bitmap bmp,int nWidth,int nHeight)
	{
		// 得到图像的宽和高
		int w = bmp.getWidth(), h = bmp.getHeight();
		int[] pix = new int[w * h];
		bmp.getPixels(pix, 0, w, 0, 0, w, h);
		int alpha = 0xFF << 24;
		for(int i=0; i<h; i++)
		{
			for(int j=0; j<w; j++)
			{
				// 获得像素的颜色
				int grey = pix[w * i + j];
				int alphacolor = Color.alpha(grey);
				int red = Color.red(grey);
				int green = Color.green(grey);
				int blue = Color.blue(grey);
				grey = (int)((float) red * 0.3 + (float)green * 0.59 + (float)blue * 0.11);
				// 较暗的像素设为白色
				int r = 0;
				if(((alphacolor>1) && ( (int)((float)grey ) == 0)) 
						|| (((alphacolor != 0) || ((int)((float)grey ) != 0))
						&& ((int)((float)grey ) <= 192)))
				{
					r = 255;
				}
				else {
					r = 0;
				}
				// 新的ARGB
				int newColor = alpha | (r << 16) | (r << 8) | r;
				// 像素
				pix[w * i + j] = newColor;
			}
		}

		int bw = w > 0 ? w : 1;
		int bh = h > 0 ? h : 1;
		bmp = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_4444);
		bmp.setPixels(pix, 0, bw, 0, 0, bw, bh);
		bmp= ThumbnailUtils.extractThumbnail(bmp, nWidth, nHeight);
		return bmp;
	}
	@Override
	public void init()
	{
		super.init( );
		rate( rate );
	}
	



	@Override
	public void zoom( float ox, float oy, float w, float h )
	{
		super.zoom(ox,oy,w,h);
	}
	@Override
	public void draw( Canvas canvas, boolean isPrinting )
	{
		Rect src=new Rect(0,0, img.getWidth(),img.getHeight());
		canvas.drawBitmap( img,src,new RectF(left,top,left+width,top+height),null);
		super.draw( canvas, isPrinting );

	}

	@Override
	public void rate( int rate )
	{
		// Starting from tempBitmap each time lets isblack be toggled and the rotation reapplied
		// without loss.
		img = tempBitmap;
		if(isblack==1) {
			int h = img.getHeight();
			int w = img.getWidth();
			img = convertToBMW(img, w, h);
		}
		Matrix matrix = new Matrix();
		float centerX = img.getWidth()/2;
		float centerY = img.getHeight()/2;
		matrix.setRotate(rate, centerX, centerY); // 顺时针旋转
		img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

		// this.rate still holds the old angle, which is overwritten only at the end.
		int rateCha = Math.abs( (rate - this.rate) );
		if( rateCha == 90 || rateCha == 270 ) //如果是90度和270，宽度和高度互换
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
	public float[] getMinSizes() //最小宽高
	{
		// Same minimum for both sides: getPixBymm(3f).
		return new float[]{ getPixBymm(3f), getPixBymm(3f) };
	}

	public int isscale = 1;


	@Override
    protected boolean isLockScale(){//是否始终锁定比例
    	return true;
    }
}
