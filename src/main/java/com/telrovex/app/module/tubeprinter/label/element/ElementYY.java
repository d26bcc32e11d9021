/*
 * Provides the shared behaviour of editable label elements: a selection border and a bottom-right
 * resize handle drawn over the element, a hit test for that handle, text measuring helpers, and
 * per-character text drawing for subclasses. The handle bitmap is decoded once into a static field
 * by the first constructor call and reused by later instances, whose scaleImageWidth is read from
 * it. clone() picks the concrete subclass from the type code and rebuilds it against copyLabel, so
 * clone(Label) sets copyLabel first when a copy should belong to another label. draw() paints the
 * border, then the handle; ImageElementYY calls it after drawing its bitmap so the decorations sit
 * on top.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.bean.TerminalCellBean;
import com.telrovex.app.module.tubeprinter.label.Label;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 控件父类
 * 
 */
public class ElementYY extends BaseElement implements Serializable{
	
	/**
	 * Side length in pixels of the resize handle, copied from puBitmap in the constructor and used
	 * both by the hit test and by the handle's drawing square.
	 */
	public int scaleImageWidth = 0;//缩放图标的宽度
	/**
	 * Static, so one bitmap serves every instance; it stays null until the first element is
	 * constructed with a Context.
	 */
	public static Bitmap puBitmap;//控件右下角的缩放小图标
	/**
	 * Carried over to line and rectangle copies in clone(); nothing else in this class reads it.
	 */
	public float renderScale = 1;

	/**
	 * Stroke-only anti-aliased paint in the theme colour, 1dp wide, used only for the selection
	 * border.
	 */
	private final Paint mPaint;

	public ElementYY(Context context, Label copyLabel) {
		super(context,copyLabel);
		// The handle is decoded and scaled to the define_element_point_size dimension only on the
		// first construction; later constructors reuse the static bitmap.
		if(puBitmap == null){
			int resize = context.getResources().getDimensionPixelOffset(R.dimen.define_element_point_size);
			puBitmap = zoomImage(context,R.mipmap.big,resize,resize);
		}
		scaleImageWidth = puBitmap.getWidth();
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(context.getResources().getColor(R.color.move_tube_printer_main_color));

		// This stroke width drives the half-width inset in drawElementBorder.
		mPaint.setStrokeWidth(context.getResources().getDimension(R.dimen._1dp));
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
	}

	// 按指定宽高缩放图片资源
	public Bitmap zoomImage(Context context,int id, int newWidth, int newHeight) {
		// Decodes the resource at its own size and returns a filtered copy at the requested size;
		// only the scaled copy is returned.
		Bitmap bgimage = BitmapFactory.decodeResource(context.getResources(), id);
		return Bitmap.createScaledBitmap(bgimage, newWidth, newHeight, true);
	}

	/**
	 * 判断是不是点中了放大缩小图标
	 */
	public BaseElement isscale(float x, float y) {
		// Accepts a square of side scaleImageWidth centred on the bottom-right corner, bounds
		// inclusive; e.g. left 100, width 200 and handle width 20 give x from 290 to 310. Integer
		// division rounds an odd handle width down, so a 21-pixel handle still spans 10 either
		// side. A miss returns null and a hit returns this element.
		if (x < left + width - scaleImageWidth / 2 || x > left + width + scaleImageWidth / 2
				|| y < top+ height - scaleImageWidth / 2 || y > top+ height + scaleImageWidth / 2) {
			return null;
		} else {
			return this;
		}
	}

	public ElementYY clone(Label copyLabel) throws CloneNotSupportedException {
		// copyLabel is set on this element before cloning so the subclass constructors in clone()
		// receive the target label; the source keeps that label in copyLabel afterwards.
		this.copyLabel = copyLabel;
		return this.clone();
	}
	@Override
	public float getContentWhidth(Paint paint, String text) {
		// Returns 0 for a null paint or empty text, otherwise the advance width the paint
		// measures.
		float width = 0;
		if (paint != null && !TextUtils.isEmpty(text)) {
			width = paint.measureText(text);
		}
		return width;
	}
	public float getContentHeight(Paint paint, String text) {
		float height = 0;
		if (paint != null && !TextUtils.isEmpty(text)) {
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Ascent is negative, so e.g. ascent -30 and descent 8 give a height of 38; null paint
			// or empty text gives 0.
			height = fm.descent - fm.ascent;// 计算文字高度
		}
		return height;
	}

	@Override
	public ElementYY clone() throws CloneNotSupportedException {
		// Builds a new instance of the concrete subclass through its constructor with copyLabel as
		// owner, then copies fields one by one. Lists and maps are filled into the copy's own
		// containers while their entries, bitmaps and other objects are shared by reference.
		ElementYY newelm = null;
		Label newlabel = copyLabel;
		// Each case casts to the subclass for its code: 1 text, 2 bar code, 3 QR code, 4 image, 5
		// table, 6 line, 7 rectangle, 8 logo, 9 time, 10 terminal, 11 image frame; a type that
		// does not match the runtime class throws ClassCastException at the cast.
		switch (type) {
			case 6:
				LineElementYY linee = (LineElementYY) this;
				LineElementYY linenew = new LineElementYY(_context,linee.width,linee.height,linee.baseWidth,linee.baseHeight, newlabel);
				linenew.entityId = linee.entityId;
				linenew.scale = linee.scale;
				linenew.isShow = linee.isShow;
				linenew.type = linee.type;
				linenew.isBWDisplay = linee.isBWDisplay;
				linenew.lineSpace = linee.lineSpace;
				linenew.left = linee.left;
				linenew.top = linee.top;
				linenew.rate = linee.rate;
				linenew.isMirror = linee.isMirror;
				linenew.isPrinter = linee.isPrinter;
				linenew.lineType = linee.lineType;
				linenew.img = linee.img;
				linenew.renderScale = linee.renderScale;
				linenew.scaleImageWidth  = linee.scaleImageWidth;
				linenew.lineSpace = linee.lineSpace;
				newelm = linenew;
				break;
			case 4:
				ImageElementYY image = (ImageElementYY) this;
				// Passing tempBitmap lets the copy take its bitmap directly; with a null bitmap
				// the copy's constructor downloads imageUrlString itself.
				ImageElementYY imagenew = new ImageElementYY(_context,image.tempBitmap,image.width,image.height,image.imageUrlString,newlabel);
				imagenew.entityId = image.entityId;
				imagenew.scale = image.scale;
				imagenew.isShow = image.isShow;
				imagenew.type = image.type;
				imagenew.isBWDisplay = image.isBWDisplay;// 是否黑白
				imagenew.isPrinter = image.isPrinter;
				imagenew.tempBitmap = image.tempBitmap;
				imagenew.tempBitmapUrl = image.tempBitmapUrl;
				imagenew.left = image.left;
				imagenew.top = image.top;
				imagenew.rate = image.rate;
				imagenew.isMirror = image.isMirror;
				imagenew.grayYZ = image.grayYZ;
				imagenew.scaleImageWidth = image.scaleImageWidth;
				newelm = imagenew;
				break;
			case 1:
				TextElementYY newtextelm = null;
				TextElementYY mytextelm = (TextElementYY) this;
				// Text copies are built from this element's own content, size and base size, and
				// the rest of the text settings are copied after construction.
				newtextelm = new TextElementYY(_context, _content, width, height,baseWidth,baseHeight, newlabel);
				newtextelm.entityId = entityId;
				newtextelm.type = type;
				newtextelm.inputMode = inputMode;
				newtextelm.textCellSpace = textCellSpace;

				newtextelm.dataSourceColIndex = dataSourceColIndex;
				newtextelm.dataSourceColName = mytextelm.dataSourceColName;
				newtextelm.textMode = mytextelm.textMode;
				newtextelm.top = mytextelm.top;
				newtextelm.left = mytextelm.left;
				newtextelm.scale = mytextelm.scale;
				newtextelm.autoBreak = mytextelm.autoBreak;
				newtextelm.textRowMode = mytextelm.textRowMode;
				newtextelm.textRowSpace = mytextelm.textRowSpace;
				newtextelm.familyName = mytextelm.familyName;
				newtextelm.typeface = mytextelm.typeface;
				newtextelm.fontBlod = mytextelm.fontBlod;
				newtextelm.fontUnderline = mytextelm.fontUnderline;
				newtextelm.fontDelete = mytextelm.fontDelete;
				newtextelm.fontIndex = mytextelm.fontIndex;
				newtextelm.rate = mytextelm.rate;
				newtextelm.fontItalic = mytextelm.fontItalic;
				newtextelm.isPrinter = mytextelm.isPrinter;
				newtextelm.ddStep = mytextelm.ddStep;
				newtextelm.isAntiWhite = mytextelm.isAntiWhite;
				newtextelm.foreground = mytextelm.foreground;
				//重新赋值宽高，保持克隆前的状态
				newtextelm.width = width;
				newtextelm.height = height;
				newtextelm.scaleImageWidth = scaleImageWidth;
				newelm = newtextelm;
				break;
			case 7:
				RectElementYY recte = (RectElementYY) this;
				RectElementYY rectenew = new RectElementYY(_context,recte.width,recte.height,recte.baseWidth,recte.baseHeight, newlabel);
				rectenew.entityId = recte.entityId;
				rectenew.scale = recte.scale;
				rectenew.isShow = recte.isShow;
				rectenew.type = recte.type;
				rectenew.isBWDisplay = recte.isBWDisplay;// 是否黑白
				rectenew.lineStrokeWidth = recte.lineStrokeWidth;
				rectenew.isPrinter = recte.isPrinter;
				rectenew.left = recte.left;
				rectenew.top = recte.top;
				rectenew.lineType = recte.lineType;
				rectenew.lineStyle = recte.lineStyle;
				rectenew.rectRound = recte.rectRound;
				rectenew.fillRect = recte.fillRect;
				rectenew.numberEdges = recte.numberEdges;
				rectenew.rate = this.rate;
				rectenew.isMirror = recte.isMirror;
				rectenew.img = recte.img;
				rectenew.renderScale = recte.renderScale;
				rectenew.scaleImageWidth = recte.scaleImageWidth;
				newelm = rectenew;
				break;
			case 5:
				TableElementYY table = (TableElementYY) this;
				// Rows, columns, merges and per-cell maps are added with addAll and putAll into
				// the new table's containers, so changing the copy's collections leaves the
				// source's collections unchanged while the stored values stay shared.
				TableElementYY newtable = new TableElementYY(_context, table.width, table.height,newlabel,true);
				newtable.entityId = table.entityId;
				newtable.scale = table.scale;
				newtable.isShow = table.isShow;
				newtable.type = table.type;
				newtable.isBWDisplay = table.isBWDisplay;// 是否黑白
				newtable.rowcount = table.rowcount;
				newtable.cellcount = table.cellcount;
				newtable.rowHeights.addAll(table.rowHeights);
				newtable.columWidths.addAll(table.columWidths);
				newtable.isPrinter = table.isPrinter;
				newtable.left = table.left;
				newtable.top = table.top;
				newtable.strokeWidth = table.strokeWidth;
				newtable.rate = this.rate;
				newtable.isMirror = table.isMirror;
				newtable.rowmap.putAll(table.rowmap);
				newtable.colummap.putAll(table.colummap);
				newtable.mergeList.addAll(table.mergeList);
				newtable.dataSourceRowIndex = table.dataSourceRowIndex;
				newtable.contentmap.putAll(table.contentmap);
				newtable.textsizemap.putAll(table.textsizemap);
				newtable.textRowmap.putAll(table.textRowmap);
				newtable.textlinemap.putAll(table.textlinemap);
				newtable.textModemap.putAll(table.textModemap);
				newtable.textBmap.putAll(table.textBmap);
				newtable.textImap.putAll(table.textImap);
				newtable.textUmap.putAll(table.textUmap);
				newtable.textDmap.putAll(table.textDmap);
				newtable.textDdStep.putAll(table.textDdStep);
				newtable.textInputMode.putAll(table.textInputMode);
				newtable.textExcelRowIndex.putAll(table.textExcelRowIndex);
				newtable.textExcelColIndex.putAll(table.textExcelColIndex);
				newtable.textExcelSourceColName.putAll(table.textExcelSourceColName);
				newtable.textCellSpace = table.textCellSpace;
				newtable.tempimg = table.tempimg;
				newtable.width = table.width;
				newtable.height = table.height;
				newtable.textFont = table.textFont;
				newelm = newtable;
				break;
			case 3:
				QrCodeElementYY qrce = (QrCodeElementYY) this;
				// The constructor receives width and height divided by copyLabel's scalingRatio,
				// and the exact width and height are reassigned below, e.g. width 300 with ratio
				// 1.5 passes 200 and is then set back to 300.
				QrCodeElementYY newe = new QrCodeElementYY(_context, qrce._content, qrce.left,qrce.top,qrce.width / copyLabel.scalingRatio,qrce.height / copyLabel.scalingRatio, qrce.baseWidth,qrce.baseHeight, newlabel);

				newe.entityId = qrce.entityId;
				newe.type = qrce.type;
				newe.scale = qrce.scale;
				newe.dataSourceRowIndex = qrce.dataSourceRowIndex;
				newe.ddStep = qrce.ddStep;
				newe.dataSourceColName = qrce.dataSourceColName;
				newe.dataSourceColIndex = qrce.dataSourceColIndex;
				newe.inputMode = qrce.inputMode;
				newe.isPrinter = qrce.isPrinter;
				newe.rate = qrce.rate;
				newe.barcodeType = qrce.barcodeType;
				newe.encoding = qrce.encoding;
				newe.left = qrce.left;
				newe.top = qrce.top;
				newe.width = qrce.width;
				newe.height = qrce.height;
				newe.errorCorrectionLevel = qrce.errorCorrectionLevel;
				newe.datamode = qrce.datamode;
				newe.isShowLogo = qrce.isShowLogo;
				newe.scaleImageWidth = qrce.scaleImageWidth;
				newelm = newe;
				break;
			case 2:
				BarCodeElementYY barce = (BarCodeElementYY) this;
				float barx = barce.left;
				float bary = barce.top;
				float barw = barce.width;
				float barh = barce.height;
				// Same division by scalingRatio as the QR case; the undivided width and height are
				// restored after construction.
				barw = barw / copyLabel.scalingRatio;
				barh = barh / copyLabel.scalingRatio;
				float barbasew = barce.baseWidth;
				float barbaseh = barce.baseHeight;
				// The constructor gets rotation 0; the source's rate is assigned further down.
				int barroat = 0;
				BarCodeElementYY barceall = new BarCodeElementYY(_context, barce._content, barw, barh,barbasew, barbaseh, barroat, newlabel);
				barceall.entityId = barce.entityId;
				barceall.type = barce.type;
				barceall.scale = barce.scale;
				barceall.top = barce.top;
				barceall.left = barce.left;
				barceall.width = barce.width;
				barceall.height = barce.height;
				barceall.bformat = barce.bformat;
				barceall.fontDelete = barce.fontDelete;
				barceall.dataSourceColIndex = barce.dataSourceColIndex;
				barceall.inputMode = barce.inputMode;
				barceall.dataSourceColName = barce.dataSourceColName;
				barceall.textPlace = barce.textPlace;
				barceall.fontBlod = barce.fontBlod;
				barceall.dataSourceRowIndex = barce.dataSourceRowIndex;
				barceall.familyName = barce.familyName;
				barceall.barcodeFormat = barce.barcodeFormat;
				barceall.textMode = barce.textMode;
				barceall.ddStep = barce.ddStep;
				barceall.fontIndex = barce.fontIndex;
				barceall.fontUnderline = barce.fontUnderline;
				barceall.typeface = barce.typeface;
				barceall.rate = barce.rate;
				barceall.fontItalic = barce.fontItalic;
				barceall.isPrinter = barce.isPrinter;
				barceall.textCellSpace = barce.textCellSpace;
				barceall.scaleImageWidth = barce.scaleImageWidth;
				newelm = barceall;
				break;
			case 11:
				ImageFrameYY frame = (ImageFrameYY) this;
				// The frame copy takes the image, URL, this element's size and copyLabel, and only
				// entityId is copied afterwards.
				ImageFrameYY newframe = new ImageFrameYY(_context, frame.img, frame.imageUrlString, width, height, copyLabel);
				newframe.entityId = frame.entityId;
				newelm = newframe;
				break;
			case 8:
				LogoElementYY logo = (LogoElementYY) this;
				float logow = logo.width;
				float logoh = logo.height;
				float basewlogo = logo.baseWidth;
				float basehlogo = logo.baseHeight;
				// The source's tempBitmap and URL go to the constructor, and position, size and
				// rotation are copied after it.
				LogoElementYY logoe = new LogoElementYY(_context, logo.tempBitmap, logow, logoh,basewlogo, basehlogo, logo.imageUrlString, newlabel);
				logoe.entityId = logo.entityId;
				logoe.type = logo.type;
				logoe.scale = logo.scale;
				logoe.isPrinter = logo.isPrinter;
				logoe.tempBitmap = logo.tempBitmap;
				logoe.left = logo.left;
				logoe.top = logo.top;
				logoe.width = logo.width;
				logoe.height = logo.height;
				logoe.rate = logo.rate;
				logoe.isAntiWhite = logo.isAntiWhite;// 是否黑底白字
				logoe.isBWDisplay = logo.isBWDisplay;
				logoe.scaleImageWidth  = logo.scaleImageWidth;
				newelm = logoe;
				break;
			case 9:
				TimeElementYY mytimeelm = (TimeElementYY) this;
				// Built like the text case from this element's content and sizes, then the date
				// and time formats and offsets are copied.
				TimeElementYY newmytimeelm = new TimeElementYY(_context, _content, width, height,baseWidth,baseHeight, newlabel);
				newmytimeelm.entityId = entityId;
				newmytimeelm.type = type;
				newmytimeelm.textCellSpace = textCellSpace;
				newmytimeelm.dataSourceColIndex = dataSourceColIndex;
				newmytimeelm.dataSourceColName = mytimeelm.dataSourceColName;
				newmytimeelm.textMode = mytimeelm.textMode;
				newmytimeelm.top = mytimeelm.top;
				newmytimeelm.left = mytimeelm.left;
				newmytimeelm.scale = mytimeelm.scale;
				newmytimeelm.autoBreak = mytimeelm.autoBreak;
				newmytimeelm.textRowMode = mytimeelm.textRowMode;
				newmytimeelm.textRowSpace = mytimeelm.textRowSpace;
				newmytimeelm.familyName = mytimeelm.familyName;
				newmytimeelm.typeface = mytimeelm.typeface;
				newmytimeelm.fontBlod = mytimeelm.fontBlod;
				newmytimeelm.fontDelete = mytimeelm.fontDelete;
				newmytimeelm.fontIndex = mytimeelm.fontIndex;
				newmytimeelm.fontUnderline = mytimeelm.fontUnderline;
				newmytimeelm.rate = this.rate;
				newmytimeelm.fontItalic = mytimeelm.fontItalic;
				newmytimeelm.isPrinter = mytimeelm.isPrinter;
				newmytimeelm.ddStep = mytimeelm.ddStep;
				newmytimeelm.date_format = mytimeelm.date_format;
				newmytimeelm.timedeviation = mytimeelm.timedeviation;
				newmytimeelm.datedeviation = mytimeelm.datedeviation;
				newmytimeelm.time_format = mytimeelm.time_format;
				newmytimeelm.width = mytimeelm.width;
				newmytimeelm.height = mytimeelm.height;
				newmytimeelm.scaleImageWidth = mytimeelm.scaleImageWidth;
				newelm = newmytimeelm;
				break;
			case 10:
				TerminalElement terminalElement = (TerminalElement) this;
				// Unlike the other cases this starts from super.clone() instead of a constructor,
				// then points lb at copyLabel so the copy belongs to the target label.
				TerminalElement terminalElement1 = (TerminalElement) super.clone();
				terminalElement1.lb = copyLabel;
				// 深克隆列表
				List<TerminalCellBean> clonedList = new ArrayList<>();
				for (TerminalCellBean cellBean : terminalElement.terminalCellBeans) {
					clonedList.add(cellBean.clone());
				}
				// terminalCellBeans引用被修改了，并不影响terminalElement.terminalCellBeans的值与引用
				terminalElement1.terminalCellBeans = clonedList;
				newelm = terminalElement1;
				break;
			default:
				// The same instance is returned, so a caller that edits the result also edits the
				// source.
				TubeToast.debugShow("ElementYY clone()失败");
				newelm = this;
				break;
		}
		return newelm;
	}


	@Override
	public void draw(Canvas canvas) {
		// Border first, then the handle, so the handle bitmap covers the border's corner.
		drawElementBorder(canvas);
		drawZoomIcon(canvas);
	}

	/**
	 * 绘制控件边框 其中有个注意点是 需要根据画笔的宽度来偏移坐标点
	 * @param canvas
	 */
	protected void drawElementBorder(Canvas canvas) {
		if (isselected) {
			// Half the stroke width: with a 3-pixel stroke, sw is 1.5 and the rectangle runs from
			// left+1.5 to left+width-1.5, so the outer edge of the centred stroke lands on the
			// element's bounds.
			float sw = mPaint.getStrokeWidth()/2;
			float ll = sw;
			float tt = sw;
			
			//减去画笔宽度的一半，使边框完整落在控件内
			float rr = left+width-sw;
			float bb = top+height-sw;
			canvas.drawRect(left+ll, top+tt, rr, bb, mPaint);
		}
	}

	/**
	 * 绘制控件上右下角图标
	 * @param canvas
	 */
	protected void drawZoomIcon(Canvas canvas){
		// Drawn only when the element is selected, isLock is 0 and type is not 10, so terminal
		// elements show no handle even when selected.
		if (isselected &&isLock == 0 && type != 10) {
			RectF cpf = new RectF(left+ width - scaleImageWidth/2, top+ height - scaleImageWidth/2,left+ width + scaleImageWidth/2, top+ height + scaleImageWidth/2);
			// The source rectangle covers the whole handle bitmap, which is square because it was
			// scaled to equal sides; the destination square is the same area isscale tests.
			Rect zxRect = new Rect(0, 0, scaleImageWidth,scaleImageWidth);
			canvas.drawBitmap(puBitmap, zxRect, cpf, null);
		}
	}

	
	/**
	 * 逐字左对齐绘制文字
	 * 
	 * @param left
	 * @param top
	 * @param textHeight
	 * @param text
	 * @param textPaint
	 * @param canvas
	 */
	protected void textalignLeft(float left, float top, float textHeight,String text, Paint textPaint, Canvas canvas) {
		// Delegates with isBackWord false, giving black text with no background box.
		textalignLeft(left, top, textHeight, text, textPaint, canvas, false);
	}

	/**
	 * 逐字左对齐绘制文字
	 * 
	 * @param left
	 * @param top
	 * @param textHeight
	 * @param text
	 * @param textPaint
	 * @param canvas
	 * @param isBackWord
	 *            是否反显
	 */
	protected void textalignLeft(float left, float top, float textHeight,String text, Paint textPaint, Canvas canvas, boolean isBackWord) {
		// 拆分text为单个字符，逐字递增绘制

		char[] chars = text.toCharArray();
		int len = chars.length;

		// w and h are the element size divided by compressionRatio and only bound the black box in
		// reverse mode.
		float w = width / compressionRatio;
		float h = height / compressionRatio;

		// Reverse mode fills a black box from the given left to left+w and from y 0 to h, then
		// draws the text in white over it.
		if (isBackWord) {
			textPaint.setColor(0xFFFFFFFF);
			Paint paintrect = new Paint();
			paintrect.setColor(0xFF000000);
			paintrect.setStyle(Paint.Style.FILL);
			canvas.drawRect(left, 0, left + w, h, paintrect);
		} else {
			// Setting black here also undoes a white colour left on the paint by an earlier
			// reverse call.
			textPaint.setColor(0xFF000000);
		}

		// 当前语言是否是从右向左布局或者当前字符串包含Khmer
		if ((MultiLanguageUtils.isRTL(_context)|| StringUtils.textContainsKhmer(text)) && type == 1) {
			// For text elements in right-to-left locales or with Khmer text, the whole string goes
			// to a single drawText so the platform shapes it as one run; the baseline is (height +
			// textHeight) / 2.
			canvas.drawText(text, left, (height + textHeight) / 2f, textPaint);
		} else {

			// Otherwise each character is drawn on its own, with left moving right after every
			// character.
			for (int l = 0; l < len; l++) {
				String primText = String.valueOf(chars[l]);
				float textwidth = getContentWhidth(textPaint, primText);

				Paint.FontMetrics fm = textPaint.getFontMetrics();
				// Half the line box (bottom - top) minus bottom offsets the baseline from the
				// middle; e.g. top -40 and bottom 10 give 25 - 10 = 15, so the glyph box spans
				// height/2 - 25 to height/2 + 25 and is centred in the element's height.
				float tempY = (fm.bottom - fm.top)/2 - fm.bottom;
				float textY = height / 2 + tempY;

				if(type == 2){
					// Bar codes put the baseline at top plus four fifths of textHeight, e.g. top
					// 100 and textHeight 20 give 116.
					canvas.drawText(primText, left, top + textHeight - textHeight / 5f, textPaint);
				}else{
					canvas.drawText(primText, left, textY, textPaint);
				}

				// The advance is the character's measured width plus textCellSpace scaled by
				// AppUtil.scaleYY and lb.scale; e.g. width 10, textCellSpace 2, scaleYY 1.5 and
				// scale 1 move the next character 13 units right.
				left = left + textwidth + textCellSpace * AppUtil.scaleYY * lb.scale;
			}
		}
	}
	
	protected void exchangeWidthHeight() {
		// Swaps the sides without moving left and top, so the box turns about its top-left corner,
		// unlike ImageElementYY.rate, which keeps the centre.
		float temp = width;
		width = height;
		height = temp;
	}
	
	
}
