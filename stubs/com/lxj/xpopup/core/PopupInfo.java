// Stand-in for XPopup 2.x (not served by any registry): the options a XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * This stub holds fewer options than XPopup's PopupInfo, which also has settings such as maxWidth
 * and moving the popup up above the keyboard.
 */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public View atView;
    public PopupPosition popupPosition;
    public int popupWidth;
    public int offsetX;
    public int offsetY;
    public boolean isCenterHorizontal;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss;
    public boolean isViewMode;
    public boolean isLightStatusBar;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public PopupAnimator customAnimator;
    public XPopupCallback xPopupCallback;
    public int animationDuration = 300;
}
