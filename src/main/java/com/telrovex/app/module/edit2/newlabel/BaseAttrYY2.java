/*
 * Keeps the context, the inflated panel view, the callback and the edited element for panels that
 * manage their own views, and offers a redraw and an undo record. Subclasses set element in
 * bindElement; refreshPage and the inherited edit actions then act on it.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.View;

import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.view.stv.core.Element;

/**
 * Base of the family panels built from an inflated view (barcode text, background, logo, time).
 * initData() runs before initView(), both before the subclass constructor body.
 */
public abstract class BaseAttrYY2 extends SuperAttribute {
    Context context;
    View baseLayoutYY;
    CallbackUtils callback;
    Element element;

    public BaseAttrYY2(Context context, View baseLayoutYY, CallbackUtils callbackUtils) {
        this.context = context;
        this.baseLayoutYY = baseLayoutYY;
        this.callback = callbackUtils;
        // These hooks are called from the base constructor, so they run before the subclass's own
        // field initializers and see those fields at their defaults.
        initData();
        initView();
    }

    public abstract void bindElement(Element element);

    abstract void initData();

    abstract void initView();

    /**
     * Re-lays out the bound element and redraws; either step is skipped when its target is null.
     */
    public void refreshPage() {
        if (element != null) element.init();
        if (DrawAreaYY.dragView != null) DrawAreaYY.dragView.invalidate();
    }

    @Override
    protected void addOperateRecord() {
        // A context that is not the editor activity records nothing.
        if (context instanceof NewActivityYY) {
            ((NewActivityYY) context).addOperateRecord();
        }
    }
}
