/*
 * Base class for label elements that are drawn onto a Canvas. It holds the position, size,
 * rotation, font, barcode and image settings that subclasses share, and gives empty hooks (init,
 * rate, selecting, zoom, draw, setFontSize) for subclasses to fill in. zoomOtherSelected passes
 * one resize delta to every selected element of the owning label, with separate rules for tables,
 * text and 2D codes, and then calls init on each. The text helpers draw a string one character at
 * a time so a scaled letter gap can be added, or draw it whole when the element is type 1 and the
 * text is right-to-left or Khmer. The barcode helpers lay out EAN-13, UPC-A and EAN-8 digits in
 * groups over white bands, all measured with getContentWhidth.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.app.view.stv2.core2.QrCodeElementYY;
import com.telrovex.app.view.stv2.core2.TextElementYY;

import java.util.UUID;

public abstract class BaseElement extends Property implements Cloneable{

	/**
	 * Read by the right-to-left checks in textalignPP and textalignCenter; it stays null when the
	 * constructor returns early.
	 */
	public Context _context;
	public String entityId = UUID.randomUUID().toString();
	/**
	 * Owning label. It supplies scale, which turns textCellSpace and the minimum table cell size
	 * into pixels, and the Elements list and multi-select flag read by zoomOtherSelected.
	 */
	public Label lb;
	public boolean isArab=false;//是否是阿拉伯语

	/**
	 * compressionRatio divides width and height in the text helpers and most barcode helpers to
	 * get the drawing box, so a ratio of 2 halves the box used for alignment.
	 */
	public float left, top,compressionRatio=1;// compressionRatio压缩比
	public int inputMode=0;	//区别是 键盘输入 or 串口输入 0 默认键盘 1串口
	public int ddStep = 0, orientation;
	public Typeface typeface;
	public String familyName="";// typeface字体
	public int fontIndex = 7, fontBlod =0, fontItalic = 0, fontUnderline = 0,
			fontDelete = 0;// 字号
	/**
	 * Set once, from the table entry at the default index 7 multiplied by 8; later changes to
	 * fontIndex do not update this value here.
	 */
	public float fontSize = Global.fontSize[fontIndex] * 8;// 字体大小


	/**
	 * Gap between characters in label units; the text helpers multiply it by 8 and by lb.scale, so
	 * 0.5 at scale 1 adds 4 pixels after each character.
	 */
	public float textCellSpace = 0 ;// 文字间距
	public Bitmap tempBitmap;
	public String timedeviation = "0";// 打印时间偏移量

	public String datedeviation = "0";// 打印日期偏移量


	public float scale = 1;// 伸缩比率

	/**
	 * In the text helpers, type 1 combined with right-to-left or Khmer text switches from drawing
	 * each character to drawing the whole string.
	 */
	public int type=-1;// 类型

	public String Title = "";

	/**
	 * zoomOtherSelected copies this value to every selected element, and it chooses whether tables
	 * and generic elements take the width delta or the height delta.
	 */
	public int zoomdirect = 0;// 伸缩方向标识 0 表示宽的变化；1 表示长的变化

	public boolean ismoving = false;// 移动标识

	public boolean isselected = false;// 选中标识

	public boolean isLastSelected = false;// 是否是最后一个被选中的元素

	public boolean isclicked = false;// 单击标识

	public boolean iszoom = false;// 伸缩变化标识

	public boolean isShow = true;
	public String _content=""; // 内容

	public float    width = 10,// 宽度
					height = 10;// 高度
	public boolean backselected=false; // 控件下层选中元素

	/**
	 * Rotation in degrees. Every switch on it handles 0, 90, 180 and 270; any other value keeps
	 * the width-based defaults set before the switch.
	 */
	public int rate = 0;// 角度

	public boolean isNew=false;

	public int isLock=0;// isLock=0 解锁标识 1 锁定信号
	public int rfidisLock=0;
	public int isPrinter=1;/** 0是选中打印  1是全选打印*/
	public boolean isAntiWhite=false;/**反白标识*/

	public boolean isMirror=false;/** 镜像标识 */

	public boolean foreground=false;//前景背景标识

	public int textMode=1;//单排多排


	public float textRowSpace=0;// 行间距


	public int bformat=3;//条码类型
	public int textPlace = 2;//不显示,显示上方,显示下方;
	public boolean isShowLogo = false;

	public int isblack = 0;//黑白处理模式0为原图 1为 灰度图像  2为抖动
	public int grayYZ = 127;
	public String imageUrlString="";

	public int date_format = 7;// 日期显示格式
	public int time_format = 2;// 时间显示格式
	/**
	 * With a null context or label the constructor returns at once, so _context and lb stay null
	 * and familyName stays empty; later calls that read lb.scale or lb.Elements need a real label.
	 * The font comes from the stored preference, with the string resource used when the preference
	 * is empty.
	 */
	public BaseElement(Context android,Label lb) {
		if(android==null||lb==null)
			return;
		this._context = android;
		this.lb = lb;

		String font=SharePreUtil.getFontUsedName();
		if(TextUtils.isEmpty(font))
			font = android.getString(R.string.fomarcel_store_base_font_name);
		familyName =font;

		isArab= MultiLanguageUtils.isRTL(android);

	}
	public void init() {
	}

	public void rate(int rate) {

	}


	public void selecting() {

	}
	public void selecting(boolean isbool) {
	}

	/* 点击选中 */
	public void selecting(float x, float y) {

	}
	/** 缩放函数 */
	public void zoom(float x, float y, float width, float height){
	}

	/**
	 * Does nothing unless lb.isMunSelect is 1. It then applies the same width or height delta to
	 * every element with isselected set, including this one if it is selected. cellwidth, 8 times
	 * the label scale, is the smallest size a table may give to a row or column.
	 */
	public void zoomOtherSelected(float width,float height){
        float cellwidth=8*lb.scale;
		if (lb.isMunSelect == 1) {
			for (int i = 0; i < lb.Elements.size(); i++) {
				BaseElement e = lb.Elements.get(i);
				if (e.isselected) {
					e.zoomdirect=zoomdirect;
					if (e instanceof TableElement) {
						TableElement ti = (TableElement) e;
						// The table is resized first, with a floor of one cellwidth per column.
						// Each column then keeps its share of the total: old width 200 grown to
						// 300 turns a 50 column into 75, and any column below cellwidth is raised
						// to it.
						if(zoomdirect==0){//水平伸缩
							float oldWidth=ti.width;
							ti.width+=width;
							if (ti.width<=ti.cellcount*cellwidth) {
								ti.width=ti.cellcount*cellwidth;
							}

							for (int j = 0; j < ti.columWidths.size(); j++) {
								Float newVh= (ti.columWidths.get(j)/oldWidth)*ti.width;
								if(newVh<cellwidth)
									newVh=cellwidth;
								ti.columWidths.set(j, newVh);

								// Each rescaled column is passed to the listener so that listener
								// can follow the new width; rows are handled the same way in the
								// branch below.
								if (ti.mZoomWChangedListener != null)
									ti.mZoomWChangedListener.zoomColumW(j, newVh);
							}

						}else{
							float oldHeight=ti.height;
							ti.height+=height;
							if (ti.height<=ti.rowcount*cellwidth) {
								ti.height=ti.rowcount*cellwidth;
							}

							for (int j = 0; j < ti.rowHeights.size(); j++) {
								Float newVh= (ti.rowHeights.get(j)/oldHeight)*ti.height;
								if(newVh<cellwidth)
									newVh=cellwidth;

								ti.rowHeights.set(j, newVh);
								if (ti.mZoomHChangedListener != null)
									ti.mZoomHChangedListener.zoomRowH(j, newVh);
							}

						}
					} else if (e instanceof TextElement) {
						TextElement ti = (TextElement) e;
						// The delta goes to the side that lies along the rotated text. At 180 and
						// 270 the delta is subtracted and the origin moves by the same amount, so
						// left plus width stays fixed: left 100, width 200, delta -30 gives left
						// 70, width 230, sum still 300. The floor of 50 is applied after the
						// origin moves.
						switch (ti.rate) {
						case 0:
							ti.width += width;
							if (ti.width <= 50)
								ti.width = 50;
							break;
						case 90:
							ti.height += height;
							if (ti.height <= 50)
								ti.height = 50;
							break;

						case 180:
							ti.width -= width;
							ti.left += width;
							if (ti.width <= 50)
								ti.width = 50;
							break;
						case 270:
							ti.height -= height;
							ti.top += height;
							if (ti.height <= 50)
								ti.height = 50;
							break;

						}
						// Gives the resized text this element's rotation and then rebuilds its
						// bitmap, so the cached image matches the new size.
						ti.rate(this.rate);
						ti.initBitmap();
					} else if (e instanceof TextElementYY) {
						TextElementYY ti = (TextElementYY) e;
						switch (ti.rate) {
							case 0:
								ti.width += width;
								if (ti.width <= 50)
									ti.width = 50;
								break;
							case 90:
								ti.height += height;
								if (ti.height <= 50)
									ti.height = 50;
								break;

							case 180:
								ti.width -= width;
								ti.left += width;
								if (ti.width <= 50)
									ti.width = 50;
								break;
							case 270:
								ti.height -= height;
								ti.top += height;
								if (ti.height <= 50)
									ti.height = 50;
								break;

						}
						ti.rate(this.rate);
						ti.initBitmap();
					} else if ((Object) e instanceof Barcode2dElement) {
						Barcode2dElement ti = (Barcode2dElement) (Object) e;
						int m = ti.rate;
						ti.width += width;
						ti.height += width;
						if (ti.width <= 50)
							ti.width = 50;
						if (ti.height <= 50)
							ti.height = 50;
					} else if (e instanceof QrCodeElementYY) {
						QrCodeElementYY ti = (QrCodeElementYY) e;
						int m = ti.rate;
						ti.width += width;
						ti.height += width;
						if (ti.width <= 50)
							ti.width = 50;
						if (ti.height <= 50)
							ti.height = 50;
					} else {
						// Any other element type takes only the delta chosen by zoomdirect, again
						// with a floor of 50.
						if(zoomdirect==0){
							e.width += width;
							if (e.width <= 50)
								e.width = 50;
						}else{
							e.height += height;
							if (e.height <= 50)
								e.height = 50;
						}

					}
					// Called after each element's resize so the subclass can recompute its content
					// for the new size.
					e.init();
				}
			}
		}
	}

	public void draw(Canvas canvas,boolean isBlutooth) {	}
	public void draw(Canvas canvas) {
	}

	public void setFontSize() {
	}

	/**
	 * Left-aligned drawing with no reversed colours and no column colouring.
	 */
	protected void textalignPP(float x, float y, float fontSizeHeight, String content, Paint p, Canvas canvas, float wordSpace) {
		textalignPP( x,  y,  fontSizeHeight,  content,  p,  canvas,  wordSpace,  false,  false);
	}
	/**
	 * The baseline is placed four fifths of fontSizeHeight below y, so with fontSizeHeight 40 the
	 * text sits at y + 32. When the content has one character or none it is drawn directly and the
	 * paint keeps its current colour. For longer content the width and height swap at 90 and 270
	 * so the drawing box follows the unrotated text.
	 */
	protected void textalignPP(float x, float y,float fontSizeHeight,String content, Paint p, Canvas canvas, float wordSpace, boolean isAntiWhite, boolean isCol) {

		char[] textCharAt = content.toCharArray();
		float x0, y0;
		x0 = x;
		y0 = y + fontSizeHeight -fontSizeHeight/5;
		int i = textCharAt.length;
		if (i > 1) {
			/** 根据缩放比率转换DotConverter */
			float DotConverterY = height / compressionRatio, DotConverterX = width / compressionRatio;
			switch (rate) {
			case 0:
				DotConverterY = height / compressionRatio;
				DotConverterX = width / compressionRatio;
				break;
			case 90:
				DotConverterY = width / compressionRatio;
				DotConverterX = height / compressionRatio;
				break;
			case 180:
				DotConverterY = height / compressionRatio;
				DotConverterX = width / compressionRatio;
				break;
			case 270:
				DotConverterY = width / compressionRatio;
				DotConverterX = height / compressionRatio;
				break;
			default:
				break;
			}
			// In reversed mode a black rectangle is filled over the element box and the text is
			// painted white on it; otherwise isCol picks white or black text.
			if (isAntiWhite) {
				p.setColor(Color.WHITE);
				Paint pContent = new Paint();
				pContent.setColor(Color.BLACK);// 填充色
				pContent.setStyle(Style.FILL);
				canvas.drawRect(x, y,  x + DotConverterX , y + DotConverterY , pContent);
			} else {
				if (isCol) {
					p.setColor(Color.WHITE);
				} else {
					p.setColor(Color.BLACK);
				}
			}
			// 非从右到左语言且不含高棉文，或不是QR金额时逐字填入canvas，否则整串绘制
			if((!MultiLanguageUtils.isRTL(_context)&&!StringUtils.textContainsKhmer(content))||type!=1){
				for (int j = 0; j < i; j++) {
					String sub = String.valueOf(textCharAt[j]);
					float getContentWhidth = this.getContentWhidth(p, sub);
					canvas.drawText(String.valueOf(sub), x0, y0, p);
					// Each step moves by the character's own width plus the scaled letter gap plus
					// wordSpace: a 20-pixel character with textCellSpace 0.5 at scale 1 moves 24
					// plus wordSpace.
					x0 += getContentWhidth + 8 * textCellSpace * lb.scale + wordSpace;
				}
			}else{
				canvas.drawText(content, x0, y0, p);
			}
		} else {
			canvas.drawText(content, x, y + fontSizeHeight -fontSizeHeight/5, p);
		}

	}

	/**
	 * 功能描述: 右对齐
	 */
	protected void textalignRight(float x, float y, float fontSizeHeight, String content, Paint p, Canvas canvas) {
		textalignRight( x,  y,  fontSizeHeight,  content,  p,  canvas,  false,  false);
	}
		/**
		 * Right alignment starts where the text plus all gaps between characters ends exactly at
		 * the box's right edge. With a 300 box, 120 of text, 5 characters and a 4-pixel gap, x0 is
		 * x + 300 - 120 - 16 = x + 164. This version reads the isArab field instead of asking the
		 * context again, and adds no wordSpace.
		 */
		protected void textalignRight(float x, float y, float fontSizeHeight, String content, Paint p, Canvas canvas, boolean isAntiWhite, boolean isCol) {
		char[] textCharAt = content.toCharArray();
		float x0;
		float y0;
		float contentWhidth = getContentWhidth(p, content);
		y0 = y + fontSizeHeight -fontSizeHeight/5;
		/** 根据缩放比率转换DotConverter */
		float DotConverterY = height / compressionRatio, DotConverterX = width / compressionRatio;
		switch (rate) {
		case 0:
			DotConverterY = height / compressionRatio;
			DotConverterX = width / compressionRatio;
			break;
		case 90:
			DotConverterY = width / compressionRatio;
			DotConverterX = height / compressionRatio;
			break;
		case 180:
			DotConverterY = height / compressionRatio;
			DotConverterX = width / compressionRatio;
			break;
		case 270:
			DotConverterY = width / compressionRatio;
			DotConverterX = height / compressionRatio;
			break;
		default:
			break;
		}
		if (isAntiWhite) {
			p.setColor(Color.WHITE);
			Paint pContent = new Paint();
			pContent.setColor(Color.BLACK);// 填充色
			pContent.setStyle(Style.FILL);
			canvas.drawRect(x, y, x + DotConverterX , y+DotConverterY  , pContent);
		} else {
			if (isCol) {
				p.setColor(Color.WHITE);
				} else {
				p.setColor(Color.BLACK);
			}
		}
		x0 = x + (DotConverterX  - contentWhidth - textCellSpace * 8 * lb.scale * (textCharAt.length -1));
		if((!isArab&&!StringUtils.textContainsKhmer(content))||type!=1){
			/** 逐字打印	*/
		for (int i = 0; i < textCharAt.length; i++) {
			String sub = String.valueOf(textCharAt[i]);
			float getContentWhidth = this.getContentWhidth(p, sub);
				canvas.drawText(String.valueOf(sub), x0, y0, p);
				// The advance here must match the n-1 gaps subtracted when x0 was computed, or the
				// last character would not end at the right edge.
				x0 += getContentWhidth + textCellSpace * 8 * lb.scale;
			}
		}else{
			/** 整排打印	*/
			canvas.drawText(content, x0, y0, p);
		}
		
	}

	/**
	 * 功能描述: 居中
	 */
	protected void textalignCenter(float x, float y, float fontSizeHeight, String content, Paint p, Canvas canvas) {
		 textalignCenter( x,  y,  fontSizeHeight,  content,  p,  canvas,  false,  false);
	}
	/**
	 * Uses the same box, colours and baseline as the other text helpers, but starts at half of the
	 * free space. With the same 300 box, 120 of text and 16 of gaps, drawing starts at x + 82.
	 */
	protected void textalignCenter(float x, float y,float fontSizeHeight,String content,Paint p,Canvas canvas,boolean isAntiWhite,boolean isCol){
		/**文本对齐 */
		/** 根据缩放比率转换DotConverter */
		float DotConverterY = height/compressionRatio, DotConverterX = width/compressionRatio;
		switch (rate) {
		case 0:
			DotConverterY = height/compressionRatio;
			DotConverterX = width/compressionRatio;
			break;
		case 90:
			DotConverterY = width/compressionRatio;
			DotConverterX = height/compressionRatio;
			break;
		case 180:
			DotConverterY = height/compressionRatio;
			DotConverterX = width/compressionRatio;
			break;
		case 270:
			DotConverterY = width/compressionRatio;
			DotConverterX = height/compressionRatio;
			break;
		default:
			break;
		}
		if(isAntiWhite){
			p.setColor(Color.WHITE);
			Paint pContent=new Paint();
			pContent.setColor(Color.BLACK);//填充色
			pContent.setStyle(Style.FILL);
			canvas.drawRect(x, y, x+DotConverterX, y+DotConverterY, pContent);
		}else{
			if(isCol){
				p.setColor(Color.WHITE);
			}else{
				p.setColor(Color.BLACK);
			}
		}
		char[] textCharAt = content.toCharArray();
		int i = textCharAt.length;
		float x0 = x + (DotConverterX- this
				.getContentWhidth(p, content) - textCellSpace * 8 * lb.scale * (i - 1)) / 2;
		float y0 = y + fontSizeHeight - fontSizeHeight / 5;
		/** 非从右到左语言且不含高棉文，或不是QR金额时逐字填入canvas，否则整串绘制 */
		if((!MultiLanguageUtils.isRTL(_context)&&!StringUtils.textContainsKhmer(content))||type!=1){
		for (int j = 0; j < i; j++) {
			String sub = String.valueOf(textCharAt[j]);
            float getContentWhidth = this.getContentWhidth(p, sub);
	        canvas.drawText(sub, x0, y0, p);
	        x0=x0+getContentWhidth+ textCellSpace*8 *lb.scale;
		}
		}else{
			canvas.drawText(content, x0, y0, p);
		}
		
	}

	/**
	 * 功能描述: 获取内容的长度
	 */
	public float getContentWhidth(Paint p, String text) {
		if (p == null || TextUtils.isEmpty(text))
			return 0;
	if(isArab||StringUtils.textContainsKhmer(text)){
		return p.measureText(text);
	}
		float contentWhidth = 0;
		char[] textCharAt = text.toCharArray();
		for (int i = 0; i < textCharAt.length; i++) {
			String str = String.valueOf(textCharAt[i]);
			float measureText = p.measureText(str);
			contentWhidth += measureText;
		}
		return contentWhidth;
	}
	/**
	 * 功能描述: 获取内容的高度
	 */
	public float getContentHeight(Paint p, String content) {
		if (p == null || content == null)
			return 0;
		FontMetrics fm = p.getFontMetrics();
		return fm.descent - fm.ascent;
	}




	/** EAN-13 数字绘制在条码下方 */
	protected void textalignEan_13CenterXia(float x, float y, float fontSizeHeight, String content, Paint p, Canvas canvas) {
		char[] textCharAt = content.toCharArray();
		// 取出条码数字宽度

		float contentWhidth = this.getContentWhidth(p, "5");
		float DotConverterX = width / compressionRatio;// 转换系数
		switch (rate) {
			case 0:
				DotConverterX = width / compressionRatio;
				break;
			case 90:
				// 旋转时直接取高度，不做压缩换算
				DotConverterX = height;
				break;
			case 180:
				DotConverterX = width / compressionRatio;
				break;
			case 270:
				DotConverterX = height;
				break;
			default:
				break;
		}

		float barend = DotConverterX + contentWhidth;// 条码尾部
		float barx = (DotConverterX + contentWhidth) / 2;// 条码中点
		float bared = barx - DotConverterX / 50;// 左侧白底结尾处
		float barmx = x + contentWhidth + DotConverterX / 30;// 左侧数字起点
		float digitsWidth = 6 * contentWhidth;// 一侧6位数字总宽
		float barxend = barx + barend / 50;// 右侧数字起点
		float barsz = DotConverterX - barend / 30;// 右侧白底结尾处
		/** 绘制白色分割线 */
		Paint p2 = new Paint();
		p2.setColor(Color.WHITE);
		float top = fontSizeHeight / 2;
		// The white bands and the baselines in this variant are fixed offsets from the top of the
		// canvas, from half to one and a half times fontSizeHeight, instead of being placed
		// relative to y.
		float bottom = 3 * fontSizeHeight / 2;

		canvas.drawRect(barmx, top, bared, bottom, p2);
		canvas.drawRect(barxend, top, barsz, bottom, p2);
		int lt = 1;// 首位数字个数

		for (int i = 0; i < lt; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), x, fontSizeHeight + fontSizeHeight / 5, p);
		}
		float leftSpace = (bared - barmx - digitsWidth) / 5;
		for (int i = lt; i < 7; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), barmx, fontSizeHeight + fontSizeHeight / 5, p);
			barmx += contentWhidth + leftSpace;
		}

		float rightSpace = (barsz - barxend - digitsWidth) / 5;
		for (int i = 7; i < 13; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), barxend, fontSizeHeight + fontSizeHeight / 5, p);
			barxend += contentWhidth + rightSpace;
		}

	}

	/**
	 * 功能描述: EAN-13 数字绘制在条码中部
	 */
	protected void textalignEan_13Center(float x, float y, float fontSizeHeight, String content, Paint p, Canvas canvas) {
		char[] textCharAt = content.toCharArray();
		// 取出条码数字宽度

		float contentWhidth = this.getContentWhidth(p, "5");
		float DotConverterX = width / compressionRatio;// 转换系数
		switch (rate) {
			case 0:
				DotConverterX = width / compressionRatio;
				break;
			case 90:
				DotConverterX = height / compressionRatio;
				break;
			case 180:
				DotConverterX = width / compressionRatio;
				break;
			case 270:
				DotConverterX = height / compressionRatio;
				break;
			default:
				break;
		}

		float barend = DotConverterX + contentWhidth;// 条码尾部
		float barx = (DotConverterX + contentWhidth) / 2;// 条码中点
		float bared = barx - DotConverterX / 50;// 左侧白底结尾处
		float barmx = x + contentWhidth + DotConverterX / 30;// 左侧数字起点
		float digitsWidth = 6 * contentWhidth;// 一侧6位数字总宽
		float barxend = barx + barend / 50;// 右侧数字起点
		float barsz = DotConverterX - barend / 30;// 右侧白底结尾处
		/** 绘制白色分割线 */
		Paint p2 = new Paint();
		p2.setColor(Color.WHITE);
		float rectTop = y + fontSizeHeight / 2;
		float rectBottom = y - fontSizeHeight / 2;
		canvas.drawRect(barmx, rectTop, bared, rectBottom, p2);
		canvas.drawRect(barxend, rectTop, barsz, rectBottom, p2);
		int lt = 1;// 首位数字个数

		for (int i = 0; i < lt; i++) {

			canvas.drawText(String.valueOf(textCharAt[i]), x, y + fontSizeHeight / 5, p);
		}
		float leftSpace = (bared - barmx - digitsWidth) / 5;
		for (int i = lt; i < 7; i++) {

			canvas.drawText(String.valueOf(textCharAt[i]), barmx, y + fontSizeHeight / 5, p);
			barmx += contentWhidth + leftSpace;
		}

		float rightSpace = (barsz - barxend - digitsWidth) / 5;
		for (int i = 7; i < 13; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), barxend, y + fontSizeHeight / 5, p);
			barxend += contentWhidth + rightSpace;
		}

	}
	/**
	 * Content needs at least 12 characters. The first digit goes at x and the last at x + box
	 * width - digit width, outside the bands. Digits 1 to 5 fill the left band and 6 to 10 the
	 * right band, each with four gaps. With a 300 box, digit width 10 and x 0: bareb 144, barmx
	 * 20, so boxLBit is (144 - 20 - 50) / 4 = 18.5.
	 */
	protected void textalignUpc_ACenter(float x, float y, float fontSizeHeight, String content, Paint p, Canvas canvas) {

		char[] textCharAt = content.toCharArray();

		// 取出条码数字宽度

		float contentWhidth = this.getContentWhidth(p, "5");

		/// 绘制条码数字

		float DotConverterX = width / compressionRatio;// 转换系数
		switch (rate) {
			case 0:
				DotConverterX = width / compressionRatio;
				break;
			case 90:
				DotConverterX = height / compressionRatio;
				break;
			case 180:
				DotConverterX = width / compressionRatio;
				break;
			case 270:
				DotConverterX = height / compressionRatio;
				break;
			default:
				break;
		}
		float barx = DotConverterX / 2;// 条码中点
		float barSpace = DotConverterX / 50;// 中间间隔的一半
		float barend = DotConverterX - contentWhidth;// 条码尾部
		float barmx = x + contentWhidth + DotConverterX / 30;// 左侧数字起点
		float bared = barend - barend / 30;// 右侧白底结尾处
		float barxend = barx + barSpace;// 右侧数字起点
		float bareb = barx - barSpace;// 左侧白底结尾处
		float dmx = contentWhidth * 5;// 一侧5位数字总宽

		/** 绘制白色分割线 */
		Paint p2 = new Paint();
		p2.setColor(Color.WHITE);// 设置白色
		float rectTop = y + fontSizeHeight / 2;
		float rectBottom = y - fontSizeHeight / 2;

		canvas.drawRect(barmx, rectTop, bareb, rectBottom, p2);
		canvas.drawRect(barxend, rectTop, bared, rectBottom, p2);

		int lt = 1;// 首位数字个数

		float k = contentWhidth;//
		int i = 0;

		for (i = 0; i < lt; i++) {
			// The outer digits use a baseline slightly above y, while the inner ten sit a fifth of
			// fontSizeHeight below y.
			canvas.drawText(String.valueOf(textCharAt[i]), x, y - fontSizeHeight / 30, p);
		}

		float boxLBit = (bareb - barmx - dmx) / 4;

		for (i = lt; i < lt + 5; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), barmx, y + fontSizeHeight / 5, p);
			barmx += k + boxLBit;
		}
		float boxRBit = (bared - barxend - dmx) / 4;

		for (i = lt + 5; i < lt + 10; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), barxend, y + fontSizeHeight / 5, p);
			barxend += k + boxRBit;
		}

		for (i = lt + 10; i < lt + 11; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), x + DotConverterX - contentWhidth, y - fontSizeHeight / 30,
					p);

		}

	}

	/** 画 UPCA 数字在条码下方 */
	protected void textalignUpc_ACenterXia(float x, float y, float fontSizeHeight, String content, Paint p, Canvas canvas) {

		char[] textCharAt = content.toCharArray();
		float contentWhidth = this.getContentWhidth(p, "5");

		/// 绘制条码数字
		float DotConverterX = width / compressionRatio;// 转换系数
		switch (rate) {

			case 0:
				DotConverterX = width / compressionRatio;
				break;
			case 90:
				DotConverterX = height / compressionRatio;
				break;
			case 180:
				DotConverterX = width / compressionRatio;
				break;
			case 270:
				DotConverterX = height / compressionRatio;
				break;
			default:
				break;
		}
		float bary = DotConverterX / 2;// 条码中点
		float barSpace = DotConverterX / 50;// 中间间隔的一半
		float barend = DotConverterX - contentWhidth;// 条码尾部
		float barmx = x + contentWhidth + DotConverterX / 30;// 左侧数字起点
		float barxend = bary + barSpace;// 右侧数字起点
		float bareb = bary - barSpace;// 左侧白底结尾处
		float dmx = contentWhidth * 5;// 一侧5位数字总宽
		float bared = barend - barend / 30;// 右侧白底结尾处

		/** 绘制白色分割线 */
		Paint p2 = new Paint();
		p2.setColor(Color.WHITE);
		float ht, ht1;

		ht = fontSizeHeight / 2;
		ht1 = 3 * fontSizeHeight / 2;

		canvas.drawRect(barmx, ht, bareb, ht1, p2);
		canvas.drawRect(barxend, ht, bared, ht1, p2);
		int lt = 1;// 首位数字个数

		float k = contentWhidth;//
		int i = 0;

		for (i = 0; i < lt; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), x, fontSizeHeight + ht, p);
		}

		float boxLBit = (bareb - barmx - dmx) / 4;
		int j = lt;

		for (i = j; i < j + 5; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), barmx, fontSizeHeight + fontSizeHeight / 5, p);
			barmx += k + boxLBit;
		}

		// 右
		float boxRBit = (bared - barxend - dmx) / 4;

		int j2 = lt + 5;
		for (i = j2; i < j2 + 5; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), barxend, fontSizeHeight + fontSizeHeight / 5, p);
			barxend += k + boxRBit;
		}

		int j3 = lt + 10;
		for (i = j3; i < j3 + 1; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), x + DotConverterX - contentWhidth, fontSizeHeight + ht, p);
		}
	}
	/* 画ean_8 */
	protected void textalignEan_8Center(float x, float y, float fontSizeHeight, String content, Paint p, Canvas canvas) {

		char[] textCharAt = content.toCharArray();

		float contentWhidth = this.getContentWhidth(p, "5");

		/// 绘制条码数字

		float DotConverterX = width / compressionRatio;// 转换系数
		switch (rate) {

			case 0:
				DotConverterX = width / compressionRatio;
				break;
			case 90:
				DotConverterX = height / compressionRatio;
				break;
			case 180:
				DotConverterX = width / compressionRatio;
				break;
			case 270:
				DotConverterX = height / compressionRatio;
				break;
			default:
				break;
		}
		float barx = (DotConverterX / 2);// 条码x基点
		float bary = DotConverterX / 20;// 两侧留白
		float barSpace = DotConverterX / 30;// 中间间隔的一半
		float barLeftX = x + bary;// 左侧起始点
		float baresx = barx + barSpace;// 右侧起始点
		float bareb = barx - barSpace;// 左侧结尾点
		float baresx1 = DotConverterX - bary;// 右侧结尾点
		float digitsWidth = 4 * contentWhidth;// 一侧4位数字总宽
		/** 白色条码 */
		Paint p3 = new Paint();
		p3.setColor(Color.WHITE);
		float rectTop = y + fontSizeHeight / 2;
		float rectBottom = y - fontSizeHeight / 2;

		canvas.drawRect(barLeftX, rectTop, bareb, rectBottom, p3);
		canvas.drawRect(baresx, rectTop, baresx1, rectBottom, p3);

		float unit = (bareb - barLeftX - digitsWidth) / 3;
		int i;
		for (i = 0; i < 4; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), barLeftX, y + fontSizeHeight / 5, p);
			barLeftX += contentWhidth + unit;
		}

		float unit2 = (baresx1 - baresx - digitsWidth) / 3;
		for (i = 4; i < 8; i++) {
			canvas.drawText(String.valueOf(textCharAt[i]), baresx, y + fontSizeHeight / 5, p);
			baresx += contentWhidth + unit2;

		}

	}

	/* 画ean_8 数字在条码下方 */
	protected void textalignEan_8CenterXia(float x, float y, float fontSizeHeight, String content, Paint p, Canvas canvas) {

		char[] textCharAt = content.toCharArray();

		float contentWhidth = this.getContentWhidth(p, "5");

		/// 绘制条码数字

		float DotConverterX = width;
		switch (rate) {
			case 90:
			case 270:
				DotConverterX = height;
				break;
			default:
				break;
		}

		float barx = (DotConverterX / 2);
		float bary = DotConverterX / 30;
		float dys = DotConverterX / 20;
		float barxxb = barx + bary;// 右侧起始点
		float barxsz = barx - bary;// 左侧结尾点
		float baresx = x + dys;// 左侧起始点
		float barxend = DotConverterX - dys;// 右侧结尾点
		float digitsWidth = 4 * contentWhidth;// 一侧4位数字总宽
		/** 白色条码 */
		Paint p3 = new Paint();
		p3.setColor(Color.WHITE);

		float rectTop = fontSizeHeight / 2;
		float rectBottom = fontSizeHeight * 3 / 2;
		canvas.drawRect(baresx, rectTop, barxsz, rectBottom, p3);

		canvas.drawRect(barxxb, rectTop, barxend, rectBottom, p3);
		/* 数字startX left */
		int lt = 0;
		/* 数字startX RIGHT */
		int lt2 = 4;

		float bas = (barxsz - baresx - digitsWidth) / 3;
		// lt and lt2 are both the loop counters and the character indices, covering positions 0 to
		// 3 on the left and 4 to 7 on the right.
		for (; lt < 4; lt++) {// 左侧4位数字
			canvas.drawText(String.valueOf(textCharAt[lt]), baresx, fontSizeHeight + fontSizeHeight / 5, p);
			baresx += contentWhidth + bas;
		}

		float bs = (barxend - barxxb - digitsWidth) / 3;

		for (; lt2 < 8; lt2++) {
			canvas.drawText(String.valueOf(textCharAt[lt2]), barxxb, fontSizeHeight + fontSizeHeight / 5, p);
			barxxb += contentWhidth + bs;
		}

	}





}
