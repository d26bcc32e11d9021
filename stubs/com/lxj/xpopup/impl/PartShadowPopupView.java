// Stand-in for XPopup 2.x (not served by any registry): full-width popup that drops down below PopupInfo.atView; only the area
// below the anchor is dimmed and covered, so the anchor and what is above it stay usable.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP);
    }

    @Override
    protected FrameLayout.LayoutParams createHostLayoutParams(ViewGroup host) {
        FrameLayout.LayoutParams lp = super.createHostLayoutParams(host);
        if (popupInfo.atView != null) {
            int[] anchor = new int[2];
            int[] parent = new int[2];
            popupInfo.atView.getLocationInWindow(anchor);
            host.getLocationInWindow(parent);
            // This stub always opens the popup below the anchor. XPopup can also open it above the
            // anchor.
            lp.topMargin = Math.max(0, anchor[1] - parent[1] + popupInfo.atView.getHeight() + popupInfo.offsetY);
        }
        return lp;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(Gravity.TOP);
    }
}
