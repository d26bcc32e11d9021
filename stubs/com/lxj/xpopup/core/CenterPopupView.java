// Stand-in for XPopup 2.x (not served by any registry): popup centred over the activity, at most 80 % of the screen wide unless
// getMaxWidth() says otherwise.
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.animator.PopupAnimator;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * .8f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator();
    }
}
