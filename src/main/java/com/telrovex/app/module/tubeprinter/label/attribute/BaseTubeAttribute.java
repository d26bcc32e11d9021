/*
 * Base for attribute panels bound to one TubeElement. bindElement stores the element and enables
 * or disables the whole panel from the element's lock flag. lockStatusChanged reapplies that flag
 * after it changes. Subclasses supply the panel root through getLayoutRoot.
 */
package com.telrovex.app.module.tubeprinter.label.attribute;

import android.view.View;
import android.view.ViewGroup;

import com.telrovex.app.module.TubeTFBaseActivity;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;

public abstract class BaseTubeAttribute<T extends TubeElement> {

    protected  TubeTFBaseActivity activity;
    protected T element;

    public BaseTubeAttribute(TubeTFBaseActivity activity) {
        this.activity = activity;
    }

    //锁状态通用属性改变操作
    public void lockStatusChanged() {
        // isLock 0 enables the panel and any other value disables it. bindElement must have run
        // first, or element is null.
        boolean b = element.isLock == 0;
        setAllViewsEnable(getLayoutRoot(), b);
    }

    public void bindElement(T element){
        this.element = element;
        boolean bEnable = element.isLock == 0;
        setAllViewsEnable(getLayoutRoot(), bEnable);
    }

    private void setAllViewsEnable(View v, boolean bEnable) {
        // Recurses through view groups and sets enabled only on leaf views; the groups themselves
        // are left unchanged.
        if (v instanceof ViewGroup) {
            ViewGroup vGroup = (ViewGroup) v;
            for (int i = 0; i < vGroup.getChildCount(); i++) {
                setAllViewsEnable(vGroup.getChildAt(i), bEnable);
            }
        } else {
            v.setEnabled(bEnable);
        }
    }

    protected abstract View getLayoutRoot();

}
