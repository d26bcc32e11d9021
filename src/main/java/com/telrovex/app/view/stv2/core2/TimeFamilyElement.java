/*
 * Text element showing the current date and time. The constructor picks default date and time
 * patterns by language, and changeDateTimeContent builds the text from them. Deviation strings
 * longer than three characters replace the formatted date or time. A prefix with a colon, from
 * timePrefix or the label, may lead, and multi-line text is split again.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.text.TextUtils;

import com.telrovex.app.uitls.DateUtils;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.app.view.stv.core.Label;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFamilyElement extends TextFamilyElement {
	public String[] dateChoice;
	public String[] timeChoice;
	public Date date;
    public boolean isActualTime = true;
	
	public TimeFamilyElement(Context context, String content, float w, float h, Label lb) {
		super(context, content, w, h, lb);
		this.Title = "日期属性";
		this.type = 9;
		date = new Date();
		dateChoice = DateUtils.GetDate_choice(context);
		timeChoice = DateUtils.time_choice;
		//获取默认日期格式
		boolean en = MultiLanguageUtils.isEnglish(context);
		if(en) date_format = 4;
		else date_format = 7;
		time_format = 1;

		changeDateTimeContent();

	}
	
	/**
	 * A format index of 0 leaves that part out; any other value indexes the pattern arrays.
	 */
	public void changeDateTimeContent(){
		SimpleDateFormat sdf=null;
		if(date_format!=0){
			sdf = new SimpleDateFormat(dateChoice[date_format]);
		}
		SimpleDateFormat df2 = null;
		if(time_format!=0){
			df2 = new SimpleDateFormat(timeChoice[time_format]);
		}

		
		//分开解析日期偏差与时间偏差
		if(!TextUtils.isEmpty(datedeviation)&&datedeviation.length()>3
				&&!TextUtils.isEmpty(timedeviation)&&timedeviation.length()>3){
			_content=datedeviation+timedeviation;
		}else if(!TextUtils.isEmpty(datedeviation)&&datedeviation.length()>3){
			_content=datedeviation.trim();
		}else if(!TextUtils.isEmpty(timedeviation)&&timedeviation.length()>3){
			_content=timedeviation;
		}else {
			String sdfStr = sdf == null ? "" : sdf.format(date);
			String df2Str = df2 == null ? "" : df2.format(date);
			sdfStr = TextUtils.isEmpty(sdfStr) ? "" : sdfStr;
			df2Str = TextUtils.isEmpty(df2Str) ? "" : df2Str;
			_content = sdfStr + df2Str;
		}
		String prefix = "";
		// A null timePrefix is copied from the label once; an empty one gives no prefix.
		if (timePrefix == null) {
			if (!TextUtils.isEmpty(lb.timePrefix)) prefix = lb.timePrefix + ":";
			timePrefix = lb.timePrefix;
		} else if (!TextUtils.isEmpty(timePrefix)) {
			prefix = timePrefix + ":";
		}
		_content = prefix + _content;

		// Height is reset only when the line count differs from the previous split.
		if (isSingleLine()) {
			splitedContent = _content;
		} else {//多行的情况需要对比之前的换行数和现在的换行数
			String lastSplitedContent = splitedContent;
			splitedContent = spliteText();
			if (splitedContent.split("\r\n|\r|\n", -1).length != lastSplitedContent.split("\r\n|\r|\n", -1).length)
				resetHeight();
		}

	}
	
}
