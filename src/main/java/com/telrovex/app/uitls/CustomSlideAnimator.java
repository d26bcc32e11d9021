/*
 * Slides an XPopup content view up from one view height below on show, over 300 ms, and back down
 * on dismiss, over 650 ms, easing in and out.
 */
package com.telrovex.app.uitls;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.lxj.xpopup.animator.PopupAnimator;

public class CustomSlideAnimator extends PopupAnimator {

    @Override
    public void initAnimator() {
        // Starts one view height down so the first show rises from below; getHeight is 0 if the
        // view has not been laid out yet.
        targetView.setTranslationY(targetView.getHeight());
    }

    @Override
    public void animateShow() {
        targetView.animate()
                .translationY(0)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(300)
                .start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate()
                .translationY(targetView.getHeight())
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(650)
                .start();
    }
}
