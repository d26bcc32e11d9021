/*
 * Base for attribute panels that keep a context, a root layout, a callback and the bound element.
 * The constructor calls initData and then initView, so a subclass builds its data before its
 * views, and both run before the subclass constructor body.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.base.BaseElement;
import com.telrovex.app.uitls.CallbackUtils;

public abstract class BaseAttrYY2 {

    Context context;
    View baseLayoutYY;
    CallbackUtils callback;
    BaseElement element;

    private ImageView jia_x_dibian;

    private ImageView jian_x_dibian;

    public BaseAttrYY2(Context context, View baseLayoutYY, CallbackUtils callbackUtils) {
        this.context = context;
        this.baseLayoutYY = baseLayoutYY;
        this.callback = callbackUtils;
        initData();
        initView();
    }

    abstract void bindElement(BaseElement element);

    /**
     * init 数据
     */
    abstract void initData();

    /**
     * init ui
     */
    abstract void initView();

    public void unBindElement() {
        if (baseLayoutYY != null) baseLayoutYY.setVisibility(View.GONE);
    }

    public void refreshPage() {
        // Each step is skipped when its target is null, so calling this before an element is bound
        // or a draw view exists does nothing.
        if (element != null) element.init();
        if (DrawAreaYY.dragView != null) DrawAreaYY.dragView.invalidate();
    }
}
