// Stand-in for XPopup 2.x (not served by any registry): full-width popup at the bottom of the activity that slides up.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // This stub only slides the content up and down. XPopup's bottom popup can also be dragged
        // down to close when enableDrag is set.
        return new TranslateAnimator(Gravity.BOTTOM);
    }
}
