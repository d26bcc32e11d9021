/*
 * Holds one label template: its size, print settings in a PrintInfo, RFID and data-source
 * settings, and its content in two copy-on-write element lists. Elements are added through
 * AddElement, looked up by entity id and counted when selected. clone gives each copy its own
 * lists and its own PrintInfo. The geometry helpers read the selected machine from shared
 * preferences and combine it with the label height, scale and print direction to produce side-line
 * offsets, nine-patch paddings or pixel margins.
 */
package com.telrovex.app.view.stv.core;

import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.utils.RandomUtils;
import com.telrovex.app.printer.BaseFamilyPrinter;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.NinePatchChunk;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Label implements Cloneable, Serializable
{
	//高频打印
	public int rfidMode = 0;
	public int rfidDataMode=0;//RFID数据模式
	public String rfidContent="";//RFID内容
	public String timePrefix ;
	public long rfidDataStep = 0;//自动累加步长
	public int rfidDataSourceColIndex = -1;//数据源列序号
	public List<List<String>> excelDataSource= new ArrayList<>();//excel数据
	public int mirrorLabelType;//镜像打印
	public float labelHeight;//模板高

	public String consumableIdentification;//耗材标识
	public String machineName;//模板机型
	public String templateVersion;//模板版本
	public String updateTime;//模板更新时间
	public String preview_image;
	public String backGroundImageUrl2;
	public float oldHeight = 0;
	public String LabelName = "";
	public int isLock = 0;
	public int rfidisLock = 0;
	public int isMunSelect = 0;
	
	public float scale = 1;
	public float dpih=0;
	public float dpihscale=0;
	public float share_againscale = 1;
	
	public float Width = 70;
	public float Height = 50;
	public double offsetX = 0;
	public double offsetY = 0;
	
	public int fixedLength = 0;//固定长度
	public int alignment = 0;//对齐模式
	public String upDownBlank = "";//上下空白

    public float leftMargin = 0;
    public float topMargin = 0;

	public String backGroundImageUrl = "";
    
	public String LabelId;


	public Bitmap currentEditAreaImage = null;//当前编辑区域bitmap
	public Bitmap currentLabelImage = null;//原图bitmap


	public PrintInfo printInfo = new PrintInfo();
	public boolean isNotSave = false;
	
	public String DataSourcePath = "";//数据源本地路径
	public int ElementCount = 0;

	/**
	 * Multiplies each nine-patch padding in getPaddingsForFamily; the default 1 leaves the
	 * paddings unchanged.
	 */
	public float scalingRatio = 1;//模板与bitmap的缩放比例，用于还原bitmap大小
	public boolean isUse690Line = false;


	/**
	 * Taken only around the add in AddElement; readers iterate elements without it, and the
	 * copy-on-write list gives each of them a snapshot.
	 */
	protected Lock lock = new ReentrantLock( );
	/**
	 * The list that clone copies element by element and that getElement and getSelectedElementSize
	 * scan.
	 */
	public List<Element> elements = new CopyOnWriteArrayList<Element>( );
	/**
	 * clone copies this list but not the BaseElement objects in it.
	 */
	public List<BaseElement> Elements = new CopyOnWriteArrayList<BaseElement>( );//BaseElement系元素
	
	
	/**
	 * Fixed prefix plus RandomUtils.randomId(); the constructor calls it so each new label gets a
	 * fresh LabelId.
	 */
	public static String randomLabelId() {
		return "new_puty"+ RandomUtils.randomId();
	}
	public static String randomTemplateId() {
		return "t_id" + RandomUtils.randomId();
	}
	/**
	 * Sets only the id, name and size; everything else keeps its field default, such as
	 * PrintDirect 1 from a fresh PrintInfo.
	 */
	public Label(String lbname, float width, float height) {
		this.LabelId = randomLabelId();
		LabelName = lbname;
		Width = width;
		Height = height;
	}
	
	@Override
    public Label clone() throws CloneNotSupportedException {
		// super.clone copies fields shallowly, so the next lines replace the lists and PrintInfo;
		// the bitmaps stay shared with the source.
		Label label = (Label) super.clone();
		label.elements = new CopyOnWriteArrayList<Element>( );
		for ( Element element : elements )
		{
			// Passes the new label to each element's clone.
			label.elements.add( element.clone( label ) );
		}
		// A new list holding the same BaseElement objects: adding or removing in one label does
		// not affect the other, but the elements themselves are shared.
		label.Elements = new CopyOnWriteArrayList<BaseElement>( Elements );
		label.printInfo = printInfo.clone( );
        return label;
    }
	
	
	/**
	 * Appends under the lock, then refreshes ElementCount from the list size.
	 */
	public void AddElement(String id, Element el) {
		lock.lock();
		elements.add(el);
		lock.unlock();
		ElementCount = elements.size();
	}

	/**
	 * Linear scan that returns the first element whose entityId equals the argument, or null when
	 * none matches.
	 */
	public Element getElement(String entityId ) {
		for ( Element element : elements )
		{
			if (element.entityId.equals( entityId ))
				return element;
		}
		return null;
	}

	//是否是线缆标
	public int isCableLabelInt = 0;
	public int tailDirectionInt = 1;
	public double tailLengthDouble = 0;

	/**
	 * Returns the {x, y} print-head offsets for the selected machine, or {0, 0} when no machine id
	 * is stored.
	 */
	public float[] getSideLineDistance() {
		float[] sideLineDistance = { 0, 0 };
		ModelBase modelBase = null;
		String ModelId = SharePreUtil.getMachineId();
		if (TextUtils.isEmpty(ModelId)) {
			LogUtils.e("Label getSideLineDistance()查询当前选择机型为空");
			return sideLineDistance;
		} else
			modelBase = StaticVariable.getModelBase(Integer.parseInt(ModelId));
		ModelBase mdbase = modelBase;
		// Network data uses the model's own print-head X and Y, swapped when PrintDirect is
		// anything other than 0 or 2.
		if (AppConst.isNetworkData) {
			if (printInfo.PrintDirect == 0 || printInfo.PrintDirect == 2) {
				sideLineDistance[0] = mdbase.getPrintHeadX();
				sideLineDistance[1] = mdbase.getPrintHeadY();
			} else {
				sideLineDistance[0] = mdbase.getPrintHeadY();
				sideLineDistance[1] = mdbase.getPrintHeadX();
			}
		} else {
			// Otherwise one offset, picked by model-name prefix and by whether Width exceeds 48,
			// is used for both sides. E.g. a 65DC name gives 2 at Width 50 and 1 at Width 40; a
			// name matching no prefix keeps 0.
			float offsets = 0;
			if (mdbase.getName().startsWith("50DC") || mdbase.getName().startsWith("52DC") ||
					mdbase.getName().startsWith("55DC")) {
				offsets = (Width > 48) ? 2 : 0;

			} else if (mdbase.getName().startsWith("56DC") || mdbase.getName().startsWith("51DC")) {
				offsets = (Width > 48) ? 2 : 0;
			} else if (mdbase.getName().startsWith("65DC") || mdbase.getName().startsWith("66DC") ||
					mdbase.getName().startsWith("67DC") || mdbase.getName().startsWith("69DC")
					|| mdbase.getName().startsWith("60DC") || mdbase.getName().startsWith("68DC")
					|| mdbase.getName().startsWith("SP60")
					|| mdbase.getName().startsWith("63DC")
					|| mdbase.getName().startsWith("PUTY-HD61-H")) {
				offsets = (Width > 48) ? 2 : 1;
			} else if (mdbase.getName().startsWith("64DC")) {
				offsets = (Width > 48) ? 2 : 1;
			} else if (mdbase.getName().startsWith("82DC")) {
				offsets = (Width > 48) ? 3 : 2;
			} else if (mdbase.getName().startsWith("KR80")) {
				offsets = (Width > 48) ? 3 : 2;
			} else if (mdbase.getName().startsWith("112DC")) {
				offsets = (Width > 48) ? 3 : 2;
			} else if (mdbase.getName().startsWith("210E") || mdbase.getName().startsWith("Q1")) {
				offsets = (Width > 48) ? 1 : 1;
			}
			sideLineDistance[0] = offsets;
			sideLineDistance[1] = offsets;
		}
		String printHeadOffset = "PrintHeadOffset";

		LogUtils.d(printHeadOffset, "machineName=" + (mdbase != null ? mdbase.getName() : "未知") + "  PrintWidth=" + mdbase.getPrintWidth() + " PrintHeadX="
				+ sideLineDistance[0] + " PrintHeadY=" + sideLineDistance[1] );
		LogUtils.d(printHeadOffset, " labelWidth=" + this.Width + " labelHeight=" + this.Height+" PrintDirect="+ this.printInfo.PrintDirect);
		return sideLineDistance;
	}

	/**
	 * Prefers the live drag view's paddings. Otherwise it scales the nine-patch paddings of
	 * currentEditAreaImage, truncated to int (left 10 with scalingRatio 0.5 gives 5). The Rect
	 * stays empty when there is no image or no valid chunk.
	 */
	public Rect getPaddingsForFamily(){
		//获取可调节区域大小
		if(DrawAreaYY.dragView!=null){
			return  DrawAreaYY.dragView.getPaddings();
		}
		else{
			Rect result = new Rect();
			if(currentEditAreaImage != null) {
				byte[] chunk = currentEditAreaImage.getNinePatchChunk();
				if (NinePatch.isNinePatchChunk(chunk) ) {
					NinePatchChunk chunkObject = NinePatchChunk.deserialize(chunk);
					if (chunkObject != null) {
						result.left = (int) (chunkObject.mPaddings.left*scalingRatio);
						result.top = (int) (chunkObject.mPaddings.top*scalingRatio);
						result.bottom = (int) (chunkObject.mPaddings.bottom*scalingRatio);
						result.right = (int) (chunkObject.mPaddings.right * scalingRatio);
					}
				}
			}
			return result;
		}
	}
	/**
	 * Builds symmetric margins: marginsX from scale, and marginsY from how far Height exceeds a
	 * paper core height (9 unless changed below).
	 */
	public RectF getMarginsForFamily() {
		String modelNames = SharePreUtil.getMachineName().trim().toUpperCase();
		float paperHeigh = 9.0F;//理论纸芯
		float marginsY;
		int marginsX = (int) (this.scale * 8);
		if (SharePreUtil.getTheme() == R.style.Q1Theme) {
			if (modelNames.contains("Q1")) {
				//纸芯9
			} else if (modelNames.contains("U10")) {//纸芯11
				// E.g. Height 8 gives 8 - 1 = 7; any Height above 11 gives 11.
				paperHeigh = Height > 11 ? 11 : Height - 1;
			}else if (modelNames.equals("U20")) {//纸芯11
				// Under 12 gives Height - 2, 12 to under 14 gives 10, otherwise 11; U20 also
				// derives marginsX from leftRightBlank (default 2 at scale 1 gives 16).
				paperHeigh = Height < 12 ? Height - 2 : Height < 14 ? 10 : 11;
				marginsX = (int) (printInfo.leftRightBlank*8*this.scale);
			}else {//纸芯11
				paperHeigh = 11;
			}
			// A Height at or below the core gives 0; e.g. Height 15 with core 11 gives (15 - 11) /
			// 2 * 8 = 16.
			marginsY = ((Math.max(Height, paperHeigh) - paperHeigh) / 2)*8 ;
		}

		else{
			// For 8F printers a non-empty upDownBlank is used directly; a non-numeric value makes
			// parseFloat throw NumberFormatException.
			if(((BaseFamilyPrinter)BasePrinter.getCurrentPrinter()).is8F()) {
				if(upDownBlank!=null&&!"".equals(upDownBlank)){
					//默认
					marginsY = Float.parseFloat(upDownBlank);
				}
				else{
					// E.g. Height 20 gives (20 - 9) / 2 = 5.5; Height 10 gives (10 - 8) / 2 = 1.
					float paddingSum = Height - (Height<12?Height-2:paperHeigh);
					marginsY = paddingSum / 2;
				}

			}
			else{
				// The total is at least 1, or 2 once Height exceeds 9; e.g. Height 6 gives max(-3,
				// 1) / 2 = 0.5, and Height 15 gives 3.
				float paddingSum = Math.max(Height - paperHeigh, Height > paperHeigh ? 2 : 1);
				marginsY = paddingSum / 2;
			}
			// Scaled by 8 here, as the Q1 branch does inside its own formula.
			marginsY*=8;
		}
		// Scale is applied to Y only here because marginsX already includes it.
		int marginsYPx = (int) (marginsY * this.scale);
		// PrintDirect 0 puts marginsX on left and right and marginsY on top and bottom; any other
		// direction swaps them.
		if (this.printInfo.PrintDirect == 0) {
			return new RectF(marginsX, marginsYPx, marginsX, marginsYPx);
		} else {
			return new RectF(marginsYPx, marginsX, marginsYPx, marginsX);
		}


	}

	//选中元素个数
	public int getSelectedElementSize() {
		// Counts only elements in elements with isselected set, not those in Elements.
		int count = 0;
		for(Element ele:elements){
			if(ele.isselected)
				count++;
		}
		return count;
	}
}
