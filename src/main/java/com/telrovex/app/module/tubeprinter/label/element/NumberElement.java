/*
 * Adds no behaviour of its own: a TextElementYY whose constructor arguments pass straight through
 * to the parent.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;

import com.telrovex.app.module.tubeprinter.label.Label;

public class NumberElement extends TextElementYY {


    public NumberElement(Context context, String content, float sourceWidth, float sourceHeight, float left, float top, Label lb) {
        super(context, content, sourceWidth, sourceHeight, left, top, lb);
    }

}
