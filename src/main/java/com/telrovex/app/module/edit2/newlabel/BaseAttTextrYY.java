/*
 * Connects a text panel to the shared content-source logic. The constructor stores the activity in
 * both context fields, keeps the panel view and callback, wires the source controls and then calls
 * the subclass hooks. The inherited source actions act on the element field through
 * getBoundElement.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.content.Context;
import android.view.View;

import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.view.stv.core.Element;

/**
 * Base of the family text panel: the panel view, the callback and the bound element, plus the
 * Excel content source. initData() and initView() run in the constructor, in that order.
 */
public abstract class BaseAttTextrYY extends BaseDataSourceAttrYY {
    Context context;
    View baseLayoutYY;
    CallbackUtils callback;
    Element element;

    public BaseAttTextrYY(NewActivityYY context, View baseLayoutYY, CallbackUtils callbackUtils) {
        this.context = context;
        this._context = context;
        this.baseLayoutYY = baseLayoutYY;
        this.callback = callbackUtils;
        // The source views are looked up first, so initData and initView can already use them.
        initDataSource(baseLayoutYY);
        initData();
        initView();
    }

    abstract void initData();

    abstract void initView();

    @Override
    protected Element getBoundElement() {
        return element;
    }
}
