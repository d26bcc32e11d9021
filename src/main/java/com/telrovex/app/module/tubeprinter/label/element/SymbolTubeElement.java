/*
 * Behaves like LogoTubeElement in everything shown, except that each of its two constructors marks
 * the element with type 17 after the parent constructor runs.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;

import java.io.Serializable;

public class SymbolTubeElement extends LogoTubeElement implements Serializable {

	public SymbolTubeElement(Context context, Bitmap bm, float width, float height, String _imageUrlString, TubeLabel lb) {
		super(context, bm, width, height, _imageUrlString, lb);
		type=17;
	}
	
	public SymbolTubeElement(Context context, Bitmap bm, float width, float height,TubeLabel lb) {
		super(context, bm, width, height,lb);
		type=17;
	}

}
