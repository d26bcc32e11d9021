/*
 * Text element whose content is a serial value: init takes the text for the current index from
 * numberInfoBean and then runs the text element's rendering.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;

import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;

public class SerialIndustryElement extends TextIndustryElement {

	public NumberInfoBean numberInfoBean;
	public int index = 0;

	public SerialIndustryElement(Context context, String content, Label label, float minHeight, NumberInfoBean numberInfoBean) {
		super(context,content, label, minHeight);
		Title = "序列号属性";
		type = 15;
		this.numberInfoBean = numberInfoBean;
	}


	@Override
	public void init() {
		_content = numberInfoBean.getContentByIndex(index);
		super.init();

	}
}
