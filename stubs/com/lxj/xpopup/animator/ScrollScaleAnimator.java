// Stand-in for XPopup 2.x (not served by any registry): fades the view in while it grows from its top or bottom edge.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScrollScaleAnimator extends PopupAnimator {
    private static final float START_SCALE = 0.5f;

    public ScrollScaleAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        int width = targetView.getWidth() > 0 ? targetView.getWidth() : targetView.getMeasuredWidth();
        int height = targetView.getHeight() > 0 ? targetView.getHeight() : targetView.getMeasuredHeight();
        targetView.setPivotX(width / 2f);
        // All values but ScrollAlphaFromBottom pivot top-centre here, while XPopup also pivots on
        // the left or right for its side and corner values.
        targetView.setPivotY(popupAnimation == PopupAnimation.ScrollAlphaFromBottom ? height : 0);
        targetView.setAlpha(0f);
        targetView.setScaleX(START_SCALE);
        targetView.setScaleY(START_SCALE);
    }

    @Override
    public void animateShow() {
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration)
                .setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().alpha(0f).scaleX(START_SCALE).scaleY(START_SCALE).setDuration(animationDuration)
                .setInterpolator(new DecelerateInterpolator()).start();
    }
}
