/*
 * Adds nothing of its own: the constructor passes content, position x, y and label straight to
 * TextElementYY.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;

/**
 * Text element placed through BaseElement; it draws and refits like the family text element.
 */
public class TextElement extends com.telrovex.app.view.stv2.core2.TextElementYY {

    public TextElement(Context context, String content, float x, float y, Label lb) {
        super(context, content, x, y, lb);
    }
}
