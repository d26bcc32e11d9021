// Stand-in for XPopup 2.x (not served by any registry): directions for ScrollScaleAnimator.
package com.lxj.xpopup.enums;

/**
 * This stub has only two values; XPopup's enum lists many more animations.
 */
public enum PopupAnimation {
    ScrollAlphaFromTop,
    ScrollAlphaFromBottom
}
