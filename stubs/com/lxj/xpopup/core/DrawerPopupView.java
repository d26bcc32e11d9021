// Stand-in for XPopup 2.x (not served by any registry): full-height drawer that slides in from the left, or from the right with
// PopupPosition.Right.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupPosition;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    private boolean isRight() {
        return popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                isRight() ? Gravity.RIGHT : Gravity.LEFT);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // This stub only slides the drawer in and out. XPopup's drawer can also be dragged closed.
        return new TranslateAnimator(isRight() ? Gravity.RIGHT : Gravity.LEFT);
    }
}
