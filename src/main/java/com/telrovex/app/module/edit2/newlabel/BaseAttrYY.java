/*
 * Holds the activity, the panel view and the edited element for panels without a content source,
 * and passes undo records to the activity when one is set. bindElement and updateListener are
 * empty hooks that subclasses override.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.view.View;

import androidx.annotation.IdRes;

import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.view.stv.core.Element;

/**
 * Base of the family panels for images, lines and rectangles: the panel is the view with
 * contentRes in the editor. These panels have no Excel source, so isBindExcel is not used.
 */
public abstract class BaseAttrYY extends SuperAttribute {
    public NewActivityYY _context;
    public Element _element = null;
    public View contentView;

    public BaseAttrYY(NewActivityYY context, @IdRes int contentRes, boolean isBindExcel) {
        _context = context;
        // findViewById returns null when the activity layout has no view with that id, so
        // contentView can be null.
        contentView = context.findViewById(contentRes);
    }

    /**
     * Subclasses show the element's values; the base keeps nothing.
     */
    public void bindElement(Element element) {
    }

    /**
     * Subclasses (re)attach their control listeners.
     */
    public void updateListener() {
    }

    @Override
    protected void addOperateRecord() {
        if (_context != null) {
            _context.addOperateRecord();
        }
    }
}
